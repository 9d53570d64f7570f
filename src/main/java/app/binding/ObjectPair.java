package app.binding;

/**
 * A generic 2-tuple container for paired values.
 */
public final class ObjectPair {
    public final Object first;
    public final Object second;

    /**
     * Either value may be null; both are stored as given.
     */
    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
