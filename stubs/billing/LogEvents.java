// Stand-in for the Play Billing library's internal log-event builder; the library is not served
// here. An instance is one event.
package billing;

import com.android.billingclient.api.a_2;

/**
 * One logged event: the operation it concerns, and for a failure its reason and response code
 * (both 0 for a success).
 */
public final class LogEvents {
    public final int operation;
    public final int reason;
    public final int responseCode;

    public LogEvents(int operation, int reason, int responseCode) {
        this.operation = operation;
        this.reason = reason;
        this.responseCode = responseCode;
    }

    public static LogEvents success(int operation) {
        return new LogEvents(operation, 0, 0);
    }

    public static LogEvents failure(int reason, int operation, a_2 result) {
        return new LogEvents(operation, reason, result.a);
    }
}
