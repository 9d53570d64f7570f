// Stand-in for the data transport's transformer (Transformer), which turns an event into its
// payload; the SDK is not served here.
package transport;

public interface ValueTransformer<T, U> {
    U apply(T value);
}
