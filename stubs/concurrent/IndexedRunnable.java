// Stand-in for a merged group of small Firebase App Check runnables (R8 joins such lambdas into one
// class with an index); the SDK is not served here. Only the case the app constructs is kept.
package concurrent;

import tokenapi.Token;
import tokens.TokenManager;

public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (index) {
            case 6:
                // Keeps the new token in the manager's store, off the caller's thread.
                ((TokenManager) first).storeToken((Token) second);
                return;
            default:
                throw new IllegalStateException("No runnable with index " + index);
        }
    }
}
