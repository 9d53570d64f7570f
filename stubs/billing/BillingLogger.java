// Stand-in for the Play Billing library's internal event logger interface; the library is not
// served here.
package billing;

/** Receives the client's success and failure events. */
public interface BillingLogger {
    void logSuccess(LogEvents event);

    void logFailure(LogEvents event);
}
