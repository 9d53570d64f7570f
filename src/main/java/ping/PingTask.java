package ping;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Pings a host count times, timeout ms each and interval ms apart, then reports the mean reply
 * time of the tries that were answered, or an error when none was.
 */
public final class PingTask implements Runnable {
    public final String host;
    public final Listener listener;
    /**
     * Defaults: one try, 1000 ms timeout, 1000 ms between tries. A count of 0 reports the
     * no-answer error.
     */
    public int count = 1;
    public int timeout = 1000;
    public int interval = 1000;

    public PingTask(String host, Listener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Name lookup can block. An unknown host reaches onError through the general catch.
            InetAddress address = InetAddress.getByName(host);
            long totalMillis = 0;
            int replies = 0;
            for (int i = 0; i < count; i++) {
                if (i > 0) {
                    // No wait before the first try, so count tries take at least (count - 1) ×
                    // interval ms.
                    Thread.sleep(interval);
                }
                long start = System.nanoTime();
                if (address.isReachable(timeout)) {
                    // Whole milliseconds, truncated. Example: replies of 40 and 45 ms give 85 / 2
                    // = 42 ms.
                    totalMillis += (System.nanoTime() - start) / 1_000_000L;
                    replies++;
                }
            }
            if (replies == 0) {
                listener.onError(new IOException(host + " did not answer in " + timeout + " ms"));
            } else {
                listener.onTimeMeasured(totalMillis / replies);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the thread's owner, then still reports the error.
            Thread.currentThread().interrupt();
            listener.onError(e);
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /** Receives the outcome of one run, on the thread that ran it. */
    public interface Listener {
        void onTimeMeasured(long timeMeasure);

        void onError(Exception ex);
    }
}
