// Stand-in for the continuation of Firebase Remote Config's activate(), run once the fetched and
// active containers are both read; the SDK is not served here.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import config.RemoteConfigFetchResult;
import configdata.ConfigSnapshot;

public final class ActivationContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final RemoteConfigFetchResult config;
    public final Task<ConfigSnapshot> fetchedTask;
    public final Task<ConfigSnapshot> activeTask;

    public ActivationContinuation(RemoteConfigFetchResult config, Task<ConfigSnapshot> fetchedTask,
            Task<ConfigSnapshot> activeTask) {
        this.config = config;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    /**
     * False when nothing was fetched or the fetched values are not newer than the active ones;
     * otherwise they become active, the fetched cache is emptied, and the answer is true.
     */
    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigSnapshot fetched = fetchedTask.getResult();
        ConfigSnapshot active = activeTask.isSuccessful() ? activeTask.getResult() : null;
        if (active != null && fetched.fetchTime <= active.fetchTime) {
            return Tasks.forResult(false);
        }
        return config.activeConfigs.put(fetched).continueWith(config.executor, put -> {
            if (!put.isSuccessful()) {
                return false;
            }
            // Only the fetched cache is cleared, while Firebase also hands the newly active
            // experiments to A/B Testing here.
            config.fetchedConfigs.clear();
            return true;
        });
    }
}
