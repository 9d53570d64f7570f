/*
 * Tests VungleAppOpenAdLoader: a load followed by showAd reports opened and then closed to the ad
 * callback, and null arguments to its constructor or to a and b throw a NullPointerException
 * naming the parameter. The load callback is a lambda that records the ad it receives and returns
 * the ad callback, so the loader has somewhere to report open and close events.
 */
package vungle.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VungleAppOpenAdLoaderTest {

    /**
     * A default configuration shared by both tests; because it is not null, it passes the null
     * checks.
     */
    private final MediationAppOpenAdConfiguration config = new MediationAppOpenAdConfiguration();

    @Test
    public void loadsWithoutMarkupAndReportsOpenAndClose() {
        List<String> events = new ArrayList<>();
        MediationAppOpenAdCallback adCallback = new MediationAppOpenAdCallback() {
            @Override
            public void onAdOpened() {
                events.add("opened");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
        List<MediationAppOpenAd> loaded = new ArrayList<>();
        // This lambda is the load callback's success method. The MediationAppOpenAdCallback it
        // returns is where the loader later reports open and close.
        VungleAppOpenAdLoader loader = new VungleAppOpenAdLoader(config, ad -> {
            loaded.add(ad);
            return adCallback;
        }, new e4.a_2());

        // As the mediation caller does: load, wait for success, then show.
        loader.c();
        // Load success is delivered through the main looper, so the looper is idled before
        // checking that the loader reported itself as the loaded ad.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(loader), loaded);
        // The app-open loader loads its placement with no bid markup.
        assertNull(loader.adMarkup);
        loader.showAd(RuntimeEnvironment.getApplication());
        // Both events have been recorded by the time showAd returns, in the order opened, then
        // closed.
        assertEquals(Arrays.asList("opened", "closed"), events);
    }

    @Test
    public void rejectsMissingArgumentsByName() {
        MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback = ad -> null;
        e4.a_2 factory = new e4.a_2();
        // Each call leaves out one argument, and the message must end with that argument's name.
        expectNull("mediationAppOpenAdConfiguration", () -> new VungleAppOpenAdLoader(null, callback, factory));
        expectNull("mediationAdLoadCallback", () -> new VungleAppOpenAdLoader(config, null, factory));
        expectNull("vungleFactory", () -> new VungleAppOpenAdLoader(config, callback, null));
        VungleAppOpenAdLoader loader = new VungleAppOpenAdLoader(config, callback, factory);
        expectNull("mediationAppOpenAdConfiguration", () -> loader.a(null));
        // b receives a c_2 and a null configuration, and its message names
        // mediationAppOpenAdConfiguration.
        expectNull("mediationAppOpenAdConfiguration", () -> loader.b(new c_2(), null));
    }

    /**
     * The test fails if the call returns normally. Any exception other than NullPointerException
     * propagates and also fails it.
     */
    private static void expectNull(String parameter, Runnable call) {
        try {
            call.run();
            fail("no exception for " + parameter);
        } catch (NullPointerException e) {
            // Matches only the suffix, for example a message ending in "parameter vungleFactory";
            // on a mismatch, the message itself is shown as the failure text.
            assertTrue(e.getMessage(), e.getMessage().endsWith("parameter " + parameter));
        }
    }
}
