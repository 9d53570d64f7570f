package com.fennemex.vpnplus;

import android.os.Environment;

import keystore.SoftwareKeyStoreProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device the app runs on, for each test: the key store, and a mounted primary storage volume
 * (Robolectric's device has none until one is added).
 */
public final class DeviceRule extends ExternalResource {
    @Override
    protected void before() {
        // Installed before each test and removed after it, so no test sees keys left by another.
        SoftwareKeyStoreProvider.install();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The mounted state alone gives no folder. This adds one for tests to write under.
        ShadowEnvironment.addExternalDir("primary");
    }

    @Override
    protected void after() {
        SoftwareKeyStoreProvider.uninstall();
    }
}
