/*
 * Builds MainActivity on the device that DeviceRule prepares and checks the screen it starts on.
 * It then lets the startup sign-in finish and checks that analytics received the same user id the
 * auth instance holds.
 */
package com.fennemex.vpnplus.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.fennemex.vpnplus.R;
import com.google.firebase.auth.FirebaseAuth;

import firebase.analytics.CrashlyticsHolder;

import com.fennemex.vpnplus.DeviceRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final DeviceRule device = new DeviceRule();

    @Test
    public void startsReadyToConnect() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs create, start and resume, so the activity must be at least RESUMED.
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertEquals(activity.getString(R.string.ready_to_connect), activity.binding.content.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.content.connectButton.getVisibility());
        assertTrue(activity.binding.content.connectButton.isEnabled());
        // The anonymous sign-in at start hands the new user's id to analytics.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected id is read from the auth instance, so the test needs no fixed id.
        assertEquals(FirebaseAuth.getInstance().f.getUserId(), CrashlyticsHolder.getAnalytics().userId);
    }
}
