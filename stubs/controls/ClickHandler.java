// Stand-in for the click handler of an SDK view that the app's merged click listener forwards to;
// that SDK is not served here.
package controls;

public interface ClickHandler {
    void handleClick();
}
