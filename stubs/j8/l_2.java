// Stand-in for the Firebase Realtime Database connection (PersistentConnectionImpl); Firebase is
// not served here and nothing connects anywhere. Only the interrupt and resume calls.
package j8;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the reasons the connection is held interrupted; it may connect only while there are none.
 */
public final class l_2 implements f_2 {
    public final Set<String> interruptReasons = Collections.synchronizedSet(new HashSet<>());

    public l_2() {
    }

    /** Interrupts the connection for the reason. */
    public void c(String reason) {
        interruptReasons.add(reason);
    }

    /** Lifts the interruption for the reason. */
    public void h(String reason) {
        interruptReasons.remove(reason);
    }
}
