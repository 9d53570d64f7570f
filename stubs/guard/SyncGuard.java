// Stand-in for the data transport's synchronization guard (SynchronizationGuard); the SDK is not
// served here. Only its block type is used: code run while the guard is held.
package guard;

public interface SyncGuard {
    interface GuardedBlock<T> {
        T execute();
    }
}
