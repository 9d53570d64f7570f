// Stand-in for the crash reporter's breadcrumb handler (Firebase Crashlytics); that SDK is not
// served here. A handler is what a breadcrumb source registers and later hands events to.
package common;

/**
 * Receives the breadcrumbs of the source it is registered with.
 */
public interface EventHandler {
    void handle(String event);
}
