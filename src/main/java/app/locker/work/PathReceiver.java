/*
 * Runs a callback when a broadcast carries an EXTRA_PATH extra equal to the path given at
 * construction.
 */
package app.locker.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PathReceiver extends BroadcastReceiver {
    public final Function0<Unit> callback;
    public final String path;

    public PathReceiver(String path, Function0<Unit> callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String string = null;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                string = extras.getString("EXTRA_PATH");
            }
        }
        // Case-sensitive comparison. A missing intent, extras bundle or extra leaves string null,
        // which matches only when path is also null.
        if (StringsKt.equals(string, this.path, false)) {
            this.callback.invoke();
        }
    }
}
