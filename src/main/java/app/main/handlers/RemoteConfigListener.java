/*
 * Copies fetched remote config values into activity fields once the fetch task completes. A failed
 * task leaves every field unchanged. The string and boolean keys are read from the active values
 * first and fall back to the defaults, and a key taken from the active set is reported through
 * notifyActivated. The numeric keys come from getLong and are narrowed to int. Only after every
 * field is set can a config version above 37 post UpdatePromptRunnable to the UI thread.
 */
package app.main.handlers;

import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import configstore.RemoteConfigDefaults;
import configstore.RemoteConfigValues;

import config.RemoteConfigFetchResult;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigListener implements OnCompleteListener {

    public final MainActivity activity;
    public final RemoteConfigFetchResult config;

    public RemoteConfigListener(MainActivity activity, RemoteConfigFetchResult config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final void onComplete(Task task) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        RemoteConfigFetchResult remoteConfig = this.config;

        Intrinsics.checkNotNullParameter(remoteConfig, "$this_apply");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {

            RemoteConfigValues values = remoteConfig.values;

            RemoteConfigDefaults activeConfigs = values.active;

            // The pin resolves in order to the active value, then the default value, then the
            // empty string, and only the active case reports an activation.
            String pin = RemoteConfigValues.getString(activeConfigs, "pin");

            if (pin == null) {

                pin = RemoteConfigValues.getString(values.defaults, "pin");

                if (pin == null) {
                    // A pin missing from both sets reaches the activity as the empty string, never
                    // as null.
                    pin = "";
                    String.format("No value of type '%s' exists for parameter key '%s'.", "String", "pin");
                }

            } else {

                values.notifyActivated(activeConfigs.getContainer(), "pin");

            }

            activity.remotePin = pin;
            // The int cast keeps only the low 32 bits, so a long above Integer.MAX_VALUE wraps
            // around instead of failing.
            activity.remoteExt = (int) remoteConfig.getLong("ext");
            activity.remoteLim = (int) remoteConfig.getLong("lim");
            activity.remoteDef = (int) remoteConfig.getLong("def");

            String srmValue = RemoteConfigValues.getString(activeConfigs, "srm");

            boolean srmEnabled;

            // Fall back to the default config when the active value is missing or not a boolean
            if (srmValue != null && RemoteConfigValues.TRUE_PATTERN.matcher(srmValue).matches()) {
                values.notifyActivated(activeConfigs.getContainer(), "srm");
                srmEnabled = true;
            } else if (srmValue != null && RemoteConfigValues.FALSE_PATTERN.matcher(srmValue).matches()) {
                values.notifyActivated(activeConfigs.getContainer(), "srm");
                srmEnabled = false;
            } else {

                // Example: an active srm of "maybe" matches neither pattern and lands here; a
                // default of "true" then gives true, and a missing or non-boolean default gives
                // false. A value found in the defaults never calls notifyActivated.
                RemoteConfigDefaults defaultConfigs = values.defaults;

                String defaultSrmValue = RemoteConfigValues.getString(defaultConfigs, "srm");

                if (defaultSrmValue != null) {

                    if (RemoteConfigValues.TRUE_PATTERN.matcher(defaultSrmValue).matches()) {
                        srmEnabled = true;
                    } else if (RemoteConfigValues.FALSE_PATTERN.matcher(defaultSrmValue).matches()) {
                        srmEnabled = false;
                    } else {
                        String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "srm");
                        srmEnabled = false;
                    }

                } else {
                    String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "srm");
                    srmEnabled = false;
                }

            }

            activity.remoteSrm = srmEnabled;

            activity.remoteAfc = (int) remoteConfig.getLong("afc");

            // The version is narrowed to int before the compare, so 38 or more shows the prompt
            // and 37 or less does nothing.
            if (((int) remoteConfig.getLong("ver")) > 37) {
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it there.
                activity.runOnUiThread(new UpdatePromptRunnable(activity, 4));
            }

        }

    }

}
