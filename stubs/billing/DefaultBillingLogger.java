// Stand-in for the Play Billing library's internal event logger; the library is not served here.
// The real one reports to the Play Store; this one records what it is given.
package billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultBillingLogger implements BillingLogger {
    // Synchronized: the client's background tasks may log as well as the main thread.
    public final List<LogEvents> successes = Collections.synchronizedList(new ArrayList<>());
    public final List<LogEvents> failures = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void logSuccess(LogEvents event) {
        successes.add(event);
    }

    @Override
    public void logFailure(LogEvents event) {
        failures.add(event);
    }
}
