// Stand-in for the crash reporter's user-metadata background jobs (R8 joins such lambdas into one
// class with a kind); the SDK is not served here. Only the kind the app constructs is kept.
package workers;

import crashreport.CrashlyticsUserState;

public final class CrashlyticsUserTask implements Runnable {
    public final CrashlyticsUserState state;
    public final int kind;

    public CrashlyticsUserTask(CrashlyticsUserState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // Saves the user id if it changed since the last save, and clears the mark.
                String id;
                synchronized (state.userId) {
                    if (!state.userId.isMarked()) {
                        return;
                    }
                    id = state.userId.getReference();
                    state.userId.set(id, false);
                }
                // The id is kept in memory only here. The crash reporter writes it to its metadata
                // store on disk.
                state.savedUserId = id;
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
