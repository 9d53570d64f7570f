// Stand-in for an operation of the data transport's event store; the SDK is not served here.
package eventstore;

public interface StoreOperation<T> {
    T perform();
}
