// Stand-in for an SDK's message channel, whose listener gets each text message; that SDK is not
// served here.
package messaging;

public final class MessageChannel {
    private MessageChannel() {
    }

    public interface Listener {
        void onMessage(String message);
    }
}
