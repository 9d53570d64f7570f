// Stand-in for Firebase Remote Config's entry point (FirebaseRemoteConfig); the SDK is not served
// here. Its "server" is a local properties file (see b_2); defaults come from the app.
package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import configdata.ConfigSnapshot;
import configstore.RemoteConfigDefaults;
import configstore.RemoteConfigValues;
import continuations.ActivationContinuation;

public final class RemoteConfigFetchResult {
    /**
     * Runs the fetch and the continuations of every task this class returns.
     */
    public final Executor executor;
    public final RemoteConfigDefaults fetchedConfigs = new RemoteConfigDefaults();
    public final RemoteConfigDefaults activeConfigs = new RemoteConfigDefaults();
    public final RemoteConfigDefaults defaultConfigs = new RemoteConfigDefaults();
    public final RemoteConfigValues values;
    public final b_2 fetchHandler;

    public RemoteConfigFetchResult(Context context, Executor executor) {
        this.executor = executor;
        this.values = new RemoteConfigValues(executor, activeConfigs, defaultConfigs);
        this.fetchHandler = new b_2(context, executor, fetchedConfigs);
    }

    /**
     * Values used for keys that the active config does not hold; each is kept as its text.
     */
    public Task<Void> setDefaultsAsync(Map<String, ?> defaults) {
        Map<String, String> texts = new HashMap<>();
        for (Map.Entry<String, ?> entry : defaults.entrySet()) {
            texts.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return defaultConfigs.put(new ConfigSnapshot(texts, System.currentTimeMillis()))
                .onSuccessTask(executor, stored -> Tasks.forResult(null));
    }

    /**
     * Fetches into the fetched cache; fails when the source cannot be read.
     */
    public Task<Void> fetch() {
        // Fetches from the source on every call, while Firebase Remote Config's fetch() skips the
        // server while the last fetch is younger than the minimum fetch interval.
        return fetchHandler.fetch().onSuccessTask(executor, response -> Tasks.forResult(null));
    }

    /**
     * Makes the fetched values active; true when they replaced the active ones.
     */
    public Task<Boolean> activate() {
        Task<ConfigSnapshot> fetchedTask = fetchedConfigs.get();
        Task<ConfigSnapshot> activeTask = activeConfigs.get();
        return Tasks.whenAllComplete(fetchedTask, activeTask)
                .continueWithTask(executor, new ActivationContinuation(this, fetchedTask, activeTask));
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }

    public long getLong(String key) {
        return values.getLong(key);
    }
}
