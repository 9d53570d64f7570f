// Stand-in for the update an SDK observer is told of; the SDK is not served here. The app only hands
// it on.
package observers;

public class Update {
}
