/*
 * Robolectric tests of the ad manager: the one banner moving between containers and stepping down
 * in size when loads fail, rewarded and app-open ads being shown and replaced, and load and
 * dismiss callbacks filling and emptying the ad slots. Loads and their callbacks finish only when
 * idle() drains the main looper, so each step is followed by it. AdRequest.failingLoads is static
 * state shared by every test and counts the coming loads that will fail, so it is zeroed around
 * each test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.RelativeLayout;

import app.ads.AdsManager.AdEvent;
import app.locker.work.DispatchRunnable;
import app.main.handlers.DeferredTask;

import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;

import dispatch.IndexedTask;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.fennemex.vpnplus.DeviceRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import workers.AdLoadRunnable;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * Age limit for a loaded app-open ad, 4 × 3,600,000 = 14,400,000 ms: one minute younger is
     * still available, exactly this old is not.
     */
    private static final long FOUR_HOURS = 4 * 3_600_000L;

    @Rule
    public final DeviceRule device = new DeviceRule();

    @Before
    public void loadsSucceed() {
        // Zeroed before each test so failures left over from another test cannot make the first
        // loads here fail.
        AdRequest.failingLoads = 0;
    }

    @After
    public void resetLoads() {
        AdRequest.failingLoads = 0;
    }

    @Test
    public void mainScreenGetsBannerAndRewardedAdIsShown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Lets SDK start-up and the first loads finish, so the banner holds its view and the
        // rewarded slot is filled.
        idle();
        RelativeLayout banner = activity.binding.banner;
        AdView adView = (AdView) banner.getChildAt(0);
        AdsManager ads = AdsManager.Companion.getInstance(activity);
        assertNotNull(ads.rewardedAd);

        List<Object> events = new ArrayList<>();
        // Kind 1 shows the rewarded ad; the recorder receives REWARDED and then DISMISSED, and no
        // reload has filled the slot by the end of idle.
        new DeferredTask(ads, activity, recorder(events, () -> null), 1).run();
        idle();
        assertEquals(Arrays.asList(AdEvent.REWARDED, AdEvent.DISMISSED), events);
        assertNull(ads.rewardedAd);

        // Another screen takes the one banner; back in the foreground, the main screen has it
        // again and the app-open ad loaded at the start is shown (and a new one loaded).
        RelativeLayout other = new RelativeLayout(activity);
        // A view can have only one parent, so attaching the banner elsewhere takes the same AdView
        // out of the main screen's layout.
        ads.attachBanner(other);
        assertEquals(0, banner.getChildCount());
        assertSame(adView, other.getChildAt(0));
        Object appOpenAd = field("appOpenAd").get(ads.appOpenManager);
        assertNotNull(appOpenAd);
        controller.pause().stop().restart().resume();
        idle();
        assertSame(adView, banner.getChildAt(0));
        assertNotSame(appOpenAd, field("appOpenAd").get(ads.appOpenManager));
    }

    @Test
    public void bannerStepsDownFromLargeToFullToBannerThenStops() throws Exception {
        // Expected size after 0, 1, 2 and 3 failed loads: each failure moves one step down, and
        // after three no view is placed, so the child is null.
        AdSize[] placed = {AdSize.LARGE_BANNER, AdSize.FULL_BANNER, AdSize.BANNER, null};
        for (int failures = 0; failures < placed.length; failures++) {
            Context context = RuntimeEnvironment.getApplication();
            AdsManager ads = fresh(context);
            RelativeLayout container = new RelativeLayout(context);
            AdRequest.failingLoads = failures;
            ads.attachBanner(container);
            idle();
            // Zero means every planned failure was used up by a load attempt; with failures = 2,
            // LARGE_BANNER and FULL_BANNER fail and BANNER is placed.
            assertEquals(0, AdRequest.failingLoads);
            AdView adView = (AdView) container.getChildAt(0);
            assertSame(placed[failures], adView == null ? null : adView.getAdSize());
        }
    }

    @Test
    public void appOpenAdExpiresAfterFourHoursAndShowsOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager.AppOpenManager manager = fresh(activity).new AppOpenManager();
        // closed[0] counts callbacks of the shows made in sequence; closed[1] counts only the show
        // made while another ad is on screen.
        int[] closed = new int[2];
        manager.show(activity, () -> closed[0]++);
        assertEquals(1, closed[0]); // nothing to show: released at once, and a load starts
        idle();
        assertTrue(manager.isAvailable());

        Field loadTime = field("loadTimeMillis");
        // A load time 60,000 ms short of four hours ago keeps the ad available.
        loadTime.setLong(manager, new Date().getTime() - FOUR_HOURS + 60_000L);
        assertTrue(manager.isAvailable());
        loadTime.setLong(manager, new Date().getTime() - FOUR_HOURS);
        assertFalse(manager.isAvailable());
        // An expired ad is treated like no ad: the callback runs at once and a load starts.
        manager.show(activity, () -> closed[0]++);
        assertEquals(2, closed[0]);
        idle();

        Object shown = field("appOpenAd").get(manager);
        // The first show puts the ad on screen and holds its callback; the second, made before the
        // first is dismissed, never runs its callback, as closed[1] stays 0.
        manager.show(activity, () -> closed[0]++);
        manager.show(activity, () -> closed[1]++);
        assertEquals(2, closed[0]);
        // After idle the shown ad has been dismissed, its callback has run once, and a fresh ad
        // fills the slot.
        idle();
        assertEquals(3, closed[0]);
        assertEquals(0, closed[1]);
        assertTrue(manager.isAvailable());
        assertNotSame(shown, field("appOpenAd").get(manager));
    }

    @Test
    public void loadCallbacksStoreBeforeNotifyingAndDismissOrFailureClearsTheSlot() throws Exception {
        AdsManager ads = fresh(RuntimeEnvironment.getApplication());
        // The same check for each slot, with the loader kind that fills it: rewarded, rewarded
        // interstitial and interstitial.
        loadThenFail(listener -> new DispatchRunnable(2, ads, listener), () -> ads.rewardedAd);
        loadThenFail(listener -> new AdLoadRunnable(2, ads, listener), () -> ads.rewardedInterstitialAd);
        loadThenFail(listener -> new IndexedTask(4, ads, listener), () -> ads.interstitialAd);

        List<Object> events = new ArrayList<>();
        new DispatchRunnable(2, ads, null).run();
        new AdLoadRunnable(2, ads, null).run();
        new IndexedTask(4, ads, null).run();
        idle();
        // Each dismiss callback reports DISMISSED once and leaves its slot empty.
        new RewardedDismissCallback(ads, recorder(events, () -> ads.rewardedAd)).onAdDismissedFullScreenContent();
        new RewardedInterstitialDismissCallback(ads, recorder(events, () -> ads.rewardedInterstitialAd)).onAdDismissedFullScreenContent();
        new InterstitialDismissCallback(ads, recorder(events, () -> ads.interstitialAd)).onAdDismissedFullScreenContent();
        assertEquals(Arrays.asList(AdEvent.DISMISSED, AdEvent.DISMISSED, AdEvent.DISMISSED), events);
        assertNull(ads.rewardedAd);
        assertNull(ads.rewardedInterstitialAd);
        assertNull(ads.interstitialAd);
    }

    @Test
    public void initLoadsOnlyEmptySlots() throws Exception {
        AdsManager ads = fresh(RuntimeEnvironment.getApplication());
        Object interstitial = ads.interstitialAd;
        ads.rewardedInterstitialAd = null;
        new AdInitListener(ads).onInitializationComplete(new InitializationStatus());
        idle();
        assertNotNull(ads.rewardedInterstitialAd);
        assertSame(interstitial, ads.interstitialAd);
    }

    /** A LOADED listener finds the ad in its slot; a failed load leaves the slot empty. */
    private static void loadThenFail(Function<Function1<AdEvent, Unit>, Runnable> load, Supplier<Object> slot) {
        List<Object> events = new ArrayList<>();
        load.apply(recorder(events, slot)).run();
        idle();
        AdRequest.failingLoads = 1;
        load.apply(recorder(events, slot)).run();
        idle();
        // true shows the slot was already filled when LOADED reached the listener; the slot that
        // load filled is empty after FAILED, so the failure path clears it.
        assertEquals(Arrays.asList(AdEvent.LOADED, true, AdEvent.FAILED), events);
        assertNull(slot.get());
    }

    /** Records each event, and after LOADED whether the slot held an ad at that moment. */
    private static Function1<AdEvent, Unit> recorder(List<Object> events, Supplier<Object> slot) {
        return event -> {
            events.add(event);
            if (event == AdEvent.LOADED) {
                events.add(slot.get() != null);
            }
            return Unit.INSTANCE;
        };
    }

    /** A manager of its own, once the SDK has initialised and the loads it starts are done. */
    private static AdsManager fresh(Context context) throws Exception {
        Constructor<AdsManager> constructor = AdsManager.class.getDeclaredConstructor(Context.class);
        constructor.setAccessible(true);
        AdsManager ads = constructor.newInstance(context);
        // Polls for up to 500 rounds of 10 ms, about five seconds, until both interstitial slots
        // are filled; if the limit is reached the manager is returned with slots still empty.
        for (int i = 0; i < 500 && (ads.interstitialAd == null || ads.rewardedInterstitialAd == null); i++) {
            Thread.sleep(10);
            idle();
        }
        return ads;
    }

    private static Field field(String name) throws Exception {
        Field field = AdsManager.AppOpenManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void idle() {
        // Runs the tasks due on the main looper, where load and dismiss callbacks are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
