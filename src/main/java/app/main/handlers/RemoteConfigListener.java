package app.main.handlers;

import androidx.appcompat.widget.r1_2;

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

        MainActivity this_ = this.activity;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        RemoteConfigFetchResult remoteConfig = this.config;

        Intrinsics.checkNotNullParameter(remoteConfig, "$this_apply");
        Intrinsics.checkNotNullParameter(task, "task");

        if (task.isSuccessful()) {

            RemoteConfigValues values = remoteConfig.values;

            RemoteConfigDefaults activeConfigs = values.active;

            String pin = RemoteConfigValues.getString(activeConfigs, "pin");

            if (pin == null) {

                pin = RemoteConfigValues.getString(values.defaults, "pin");

                if (pin == null) {
                    pin = "";
                    String.format("No value of type '%s' exists for parameter key '%s'.", "String", "pin");
                }

            } else {

                values.notifyActivated(activeConfigs.getContainer(), "pin");

            }

            this_.remotePin = pin;
            this_.remoteExt = (int) remoteConfig.getLong("ext");
            this_.remoteLim = (int) remoteConfig.getLong("lim");
            this_.remoteDef = (int) remoteConfig.getLong("def");

            RemoteConfigDefaults activeConfigs_ = values.active;

            String srmValue = RemoteConfigValues.getString(activeConfigs_, "srm");

            boolean srmEnabled;

            // Fall back to the default config when the active value is missing or not a boolean
            if (srmValue != null && RemoteConfigValues.TRUE_PATTERN.matcher(srmValue).matches()) {
                values.notifyActivated(activeConfigs_.getContainer(), "srm");
                srmEnabled = true;
            } else if (srmValue != null && RemoteConfigValues.FALSE_PATTERN.matcher(srmValue).matches()) {
                values.notifyActivated(activeConfigs_.getContainer(), "srm");
                srmEnabled = false;
            } else {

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

            this_.remoteSrm = srmEnabled;

            this_.remoteAfc = (int) remoteConfig.getLong("afc");

            if (((int) remoteConfig.getLong("ver")) > 37) {
                this_.runOnUiThread(new r1_2(this_, 4));
            }

        }

    }

}
