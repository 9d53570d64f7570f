// Stand-in for the data transport's SQLite event store (its row function, metadata pair and
// default encoding); the SDK is not served here.
package eventstore;

import transport.PayloadEncoding;

public final class EventStore {
    /**
     * Encoding assumed for stored events that name none.
     */
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    private EventStore() {
    }

    /**
     * Work done on a query result, such as reading the rows of a cursor.
     */
    public interface StoreFunction<T, U> {
        U apply(T input);
    }

    /**
     * One metadata entry of an event.
     */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        // Kept in sets per event, so equal pairs are one entry.
        @Override
        public boolean equals(Object other) {
            if (!(other instanceof KeyValue)) {
                return false;
            }
            KeyValue pair = (KeyValue) other;
            return java.util.Objects.equals(key, pair.key) && java.util.Objects.equals(value, pair.value);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(key, value);
        }
    }
}
