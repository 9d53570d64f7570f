package app.binding;

/**
 * A generic 2-tuple container for paired values.
 */
public final class ObjectPair {
    public final Object first;
    public final Object second;
    /**
     * The contact dialog uses a pair as its view binding, (root, message field); this is the
     * second value under the name that dialog reads.
     */
    public final Object messageInput;

    /**
     * Either value may be null; both are stored as given.
     */
    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.messageInput = second;
    }
}
