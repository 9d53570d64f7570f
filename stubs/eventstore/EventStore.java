// Stand-in for the data transport's SQLite event store (its row function and metadata pair); the
// SDK is not served here.
package eventstore;

public final class EventStore {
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
