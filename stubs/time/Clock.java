// Stand-in for Firebase App Check's clock; the SDK is not served here.
package time;

public interface Clock {
    long currentTimeMillis();

    /**
     * The wall clock.
     */
    final class DefaultClock implements Clock {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
