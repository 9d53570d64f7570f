package com.fennemex.vpnplus.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.fennemex.vpnplus.R;
import com.google.firebase.auth.FirebaseAuth;

import firebase.analytics.CrashlyticsHolder;

import keystore.SoftwareKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUpDevice() {
        SoftwareKeyStoreProvider.install();
        // A device has a primary storage volume; Robolectric's has none until one is added.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("primary");
    }

    @After
    public void tearDownDevice() {
        SoftwareKeyStoreProvider.uninstall();
    }

    @Test
    public void startsReadyToConnect() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertEquals(activity.getString(R.string.ready_to_connect), activity.binding.content.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.content.connectButton.getVisibility());
        assertTrue(activity.binding.content.connectButton.isEnabled());
        // The anonymous sign-in at start hands the new user's id to analytics.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FirebaseAuth.getInstance().f.getUserId(), CrashlyticsHolder.getAnalytics().userId);
    }
}
