/*
 * Checks that VpnTunnelStore hands out one instance per application and keeps premium and timeLeft
 * in encrypted preferences. A software key store provider is installed before the test and removed
 * after it, so the encryption has a key store to use under Robolectric.
 */
package com.fennemex.vpnplus.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import keystore.SoftwareKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VpnTunnelStoreTest {

    @Before
    public void installKeyStore() {
        SoftwareKeyStoreProvider.install();
    }

    @After
    public void removeKeyStore() {
        SoftwareKeyStoreProvider.uninstall();
    }

    @Test
    public void premiumAndTimeLeftReadBackFromOneEncryptedStore() {
        Application app = RuntimeEnvironment.getApplication();
        VpnTunnelStore store = VpnTunnelStore.FACTORY.getInstance(app);
        // The same Application yields the same store object.
        assertSame(store, VpnTunnelStore.FACTORY.getInstance(app));

        // The premium flag is written as the billing code writes it after a verified purchase.
        store.prefs.edit().putBoolean("premium", true).commit();
        // setTimeLeft stores its value under the key "timeLeft", which is read back straight from
        // prefs below.
        store.setTimeLeft(90_000L);

        assertTrue(store.isPremium());
        assertEquals(90_000L, store.prefs.getLong("timeLeft", -1L));
        // The file on disk holds neither name in the clear.
        Map<String, ?> raw = app.getSharedPreferences(app.getPackageName(), 0).getAll();
        assertFalse(raw.containsKey("premium"));
        assertFalse(raw.containsKey("timeLeft"));
    }
}
