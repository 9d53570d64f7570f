/*
 * Drives MainActivity through connecting, its countdown, the rewarded ad and its menu. setUp
 * writes a server list whose server a points at a local ServerSocket, resets MainActivity's static
 * countdown fields and stops the engine, so each test begins from the same state. Tests poll with
 * waitFor while the main looper advances, and closing the socket sends a connect down its failure
 * path.
 */
package com.fennemex.vpnplus.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdsManager;
import app.binding.MainContentBinding;
import app.main.handlers.AdStateHandler;
import app.main.handlers.JsBridgeListener;
import app.main.handlers.OkClickListener;
import app.main.handlers.StartDialogFragment;
import app.main.handlers.VpnStartHandler;

import com.fennemex.vpnplus.R;

import dispatch.IndexedTask;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.fennemex.vpnplus.DeviceRule;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import plugin.LogSink;
import plugin.PluginResult;
import plugin.VpnEngine;

/** Jobs 2 (connect, countdown, rewarded ad) and 3 (menu actions), run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    @Rule
    public final DeviceRule device = new DeviceRule();
    private ServerSocket server;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; server "a" is written with that port, so while
        // the socket is open a connect there reaches it.
        server = new ServerSocket(0);
        dir = Files.createTempDirectory("main").toFile();
        File servers = new File(dir, "servers.json");
        // Server "a" is the loopback socket; "p" is premium and has no host, and it is used only
        // to reach the premium gate.
        Files.write(servers.toPath(), ("{\"servers\":[{\"id\":\"a\",\"host\":\"127.0.0.1\",\"port\":" + server.getLocalPort()
                + "},{\"id\":\"p\",\"premium\":true}]}").getBytes());
        // The screen takes its server list from this path; tearDown clears it so no later test
        // sees the temp file.
        System.setProperty("vpn.servers.file", servers.getPath());
        // A new process: the engine is down and no free time is banked.
        stopEngine();
        for (String name : new String[] {"timeLeftMillis", "countdownStartedAt"}) {
            Field field = MainActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            // The fields are static, so setLong takes a null target. The name test gives 0 to
            // timeLeftMillis and -1 to countdownStartedAt.
            field.setLong(null, name.startsWith("time") ? 0L : -1L);
        }
    }

    @After
    public void tearDown() throws Exception {
        // Closes the socket and stops the engine so that neither carries into the next test.
        server.close();
        stopEngine();
        System.clearProperty("vpn.servers.file");
    }

    @Test
    public void connectsAndRunsDownTheTime() throws Exception {
        MainActivity activity = start();
        MainContentBinding content = activity.binding.content;
        content.connectButton.performClick();
        // The button is disabled while the start sheet is open.
        assertFalse(content.connectButton.isEnabled());
        clickInSheet(activity, R.id.start_without_ad);
        assertStatus(activity, R.string.connecting);
        // The button is hidden while connecting and comes back once the engine has answered.
        assertEquals(View.GONE, content.connectButton.getVisibility());
        waitFor(() -> content.connectButton.isShown());
        assertStatus(activity, R.string.connected_server_state);
        assertEquals(R.drawable.ic_world_locked, iconOf(content.statusIcon));
        // A few real seconds may pass before this check, so both 30:00 and 29:50 through 29:59 are
        // accepted.
        assertTrue(content.timerText.getText().toString().matches("30:00|29:5\\d"));

        // The 30 minutes of a start without an ad run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertStatus(activity, R.string.ready_to_connect);
        assertEquals(View.GONE, content.timerGroup.getVisibility());
        assertEquals("", content.timerText.getText().toString());
        assertEquals(R.drawable.ic_world, iconOf(content.flagImage));
        // No time is left in the saved count once it runs out.
        assertEquals(0L, timeLeft(activity));
    }

    @Test
    public void refusesInBlockedCountriesOrWithoutServersAndGatesPremium() {
        MainActivity activity = start();
        TelephonyManager phone = activity.getSystemService(TelephonyManager.class);
        // A network country of IR is refused before any sheet opens: the status asks to try again
        // later and the button stays usable.
        shadowOf(phone).setNetworkCountryIso("IR");
        activity.binding.content.connectButton.performClick();
        assertStatus(activity, R.string.try_again_later);
        assertTrue(activity.binding.content.connectButton.isEnabled());

        shadowOf(phone).setNetworkCountryIso("de");
        // Picks premium server p through the server list's result; a connect to it then opens the
        // subscription screen instead of connecting.
        activity.binding.actionButton.performClick();
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("id", "p"));
        activity.binding.content.connectButton.performClick();
        assertEquals(".ui.subs.SubsActivity", started(activity));

        System.setProperty("vpn.servers.file", new File(dir, "none.json").getPath());
        // The missing file leaves the list empty; a fresh screen is built after the property
        // change, and its connect is refused too.
        MainActivity empty = start();
        empty.binding.content.connectButton.performClick();
        assertStatus(empty, R.string.try_again_later);
    }

    @Test
    public void startFollowsEngineAndAdSlots() throws Exception {
        MainActivity activity = start();
        MainContentBinding content = activity.binding.content;
        // The manager this test puts ad state into, so the screen's start path sees it.
        AdsManager ads = AdsManager.Companion.getInstance(activity);
        // Not running, slot 2 off: starts at once, no sheet; the engine connects (status 1).
        activity.remoteAfc = 1;
        content.connectButton.performClick();
        assertNull(sheet(activity));
        waitFor(() -> content.connectButton.isShown());
        assertStatus(activity, R.string.connected_server_state);
        // A screen built while the engine runs shows it connected.
        assertStatus(start(), R.string.connected_server_state);

        // Running: the interstitial of slot 1 (loaded as the ads SDK's start does), then a connect
        // to the current server, which is gone now: status 9.
        ads.mainExecutor.execute(new IndexedTask(4, ads, null));
        // Runs the posted load on the main looper so that an interstitial is ready before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        // With the socket closed, the current server "a" can no longer be reached.
        server.close();
        content.connectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(activity));
        // Showing the interstitial uses it up, leaving no loaded ad.
        assertNull(ads.interstitialAd);
        waitFor(() -> content.connectButton.isShown());
        assertStatus(activity, R.string.not_connected);
        // The failed connect also hides the connection details and gives the button back.
        assertFalse(content.connectionDetails.isShown());
        assertTrue(content.connectButton.isEnabled());

        // Not running, slot 2 on: the sheet; closing it gives the button back.
        activity.remoteAfc = 2;
        content.connectButton.performClick();
        // The sheet's close button is pressed instead of a start choice.
        clickInSheet(activity, R.id.close);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(activity));
        assertTrue(content.connectButton.isEnabled());

        // An answer "true" with no json payload counts as running: the screen shows it connected,
        // and a start connects to the current server without the sheet.
        new JsBridgeListener(content, activity).write(new PluginResult(1, "true", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertStatus(activity, R.string.connected_server_state);
        // An empty argument list with a "true" answer takes the running path: no sheet, and a
        // connect to "a", which fails because the socket is closed.
        new VpnStartHandler(activity, new JSONArray()).write(new PluginResult(1, "true", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(activity));
        waitFor(() -> content.connectButton.isShown());
        assertStatus(activity, R.string.not_connected);
    }

    @Test
    public void rewardedAdAddsTimeWhenWatched() throws Exception {
        MainActivity activity = start();
        AdsManager ads = AdsManager.Companion.getInstance(activity);
        // Closed first so that no start below can reach "a"; only the time bookkeeping is checked
        // here.
        server.close();
        // Closed before the reward: a start without an ad, with the default time.
        new AdStateHandler(new Ref.BooleanRef(), activity).invoke(AdsManager.AdEvent.DISMISSED);
        // 30 × 60,000 = 1,800,000 ms, the default grant for a start without an ad.
        assertEquals(30 * 60_000L, timeLeft(activity));

        // With an ad, none loaded yet: please wait, one is loaded and shown, its reward is added
        // up to the limit.
        ads.rewardedAd = null;
        // The limit in minutes: the saved time below comes to 80 × 60,000 = 4,800,000 ms.
        activity.remoteLim = 80;
        activity.binding.content.connectButton.performClick();
        clickInSheet(activity, R.id.start_with_ad);
        // This status shows while no rewarded ad is loaded; idling lets one load and show.
        assertStatus(activity, R.string.please_wait);
        shadowOf(Looper.getMainLooper()).idle();
        assertStatus(activity, R.string.connecting);
        assertEquals(80 * 60_000L, timeLeft(activity));

        // The next ad is loaded by then; told that none was, the handler shows it at once.
        waitFor(() -> activity.binding.content.connectButton.isShown() && ads.rewardedAd != null);
        new AdStateHandler(new Ref.BooleanRef(), activity).invoke(AdsManager.AdEvent.FAILED);
        shadowOf(Looper.getMainLooper()).idle();
        assertStatus(activity, R.string.connecting);
    }

    @Test
    public void menuActions() {
        MainActivity activity = start();
        // OK on the update dialog opens the store page.
        new OkClickListener(activity).onClick(null, AlertDialog.BUTTON_POSITIVE);
        // The store link carries the app's package id.
        assertEquals("market://details?id=com.fennemex.vpnplus", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.binding.menuButton.performClick();
        // The drawer slides in as frames are drawn; Robolectric draws none by itself.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
        // 40 frames of 20 ms looper time each give the drawer 800 ms of animation; each frame is
        // drawn onto a 400 × 800 bitmap canvas.
        for (int i = 0; i < 40; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(activity.binding.root.isOpen());
        activity.binding.navSettings.performClick();
        assertEquals(".ui.settings.SettingsActivity", started(activity));
        activity.binding.navPremium.performClick();
        assertEquals(".ui.subs.SubsActivity", started(activity));
        activity.binding.actionButton.performClick();
        // The list is opened for a result with the current server, the first one in the file.
        assertEquals("a", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("id"));

        activity.binding.navContact.performClick();
        AlertDialog contact = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) contact.findViewById(R.id.messageInput)).setText("Hello");
        clickOk(contact);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser title and the mail subject are both the app name and the contact string
        // joined by a space.
        String subject = activity.getString(R.string.app_name) + " " + activity.getString(R.string.contact);
        assertEquals(subject, chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The mailto body is the message, a blank line, a line of 40 dashes, then a version line;
        // subject and body are URI-encoded.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString().startsWith(
                "mailto:support@contact.example?subject=" + Uri.encode(subject) + "&body="
                        + Uri.encode("Hello\n\n" + "-".repeat(40) + "\nv1.0.27 ")));

        // Nothing can take the mail.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an activity that nothing handles fails, and the
        // screen answers with the unexpected-error toast.
        activity.binding.navContact.performClick();
        clickOk((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.unexpected_error), ShadowToast.getTextOfLatestToast());
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles after setup so that work posted during startup has run before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertStatus(MainActivity activity, int text) {
        assertEquals(activity.getString(text), activity.binding.content.statusText.getText().toString());
    }

    private static String started(MainActivity activity) {
        // The short name is relative to the package, for example ".ui.subs.SubsActivity".
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static long timeLeft(MainActivity activity) {
        // Reads the saved "timeLeft" preference; -1 means it was never written, so a stored 0 and
        // a missing value can be told apart.
        return activity.vpnTunnelStore.prefs.getLong("timeLeft", -1L);
    }

    private static int iconOf(ImageView view) {
        // The resource id the drawable was created from, so icons are compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void clickOk(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so that whatever the button posts has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StartDialogFragment sheet(MainActivity activity) {
        // Returns the first StartDialogFragment in the manager, or null when none is shown.
        return (StartDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof StartDialogFragment).findFirst().orElse(null);
    }

    private static void clickInSheet(MainActivity activity, int id) {
        // Idles first so that a pending sheet commit is done; if there is no sheet, the lookup
        // below throws.
        shadowOf(Looper.getMainLooper()).idle();
        sheet(activity).getDialog().findViewById(id).performClick();
    }

    /** The engine answers on its own thread: lets real and looper time pass until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 20 ms real sleep and 100 ms looper time, which is about 2 s of
        // real time and 10 s on the looper.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    private static void stopEngine() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Sends connect with no arguments and blocks on the latch until the sink receives any
        // result; setUp relies on this to begin with the engine down.
        VpnEngine.getInstance().call("connect", new JSONArray(), new LogSink() {
            public void write(PluginResult result) {
                done.countDown();
            }

            // Level changes and flushes are ignored; only the arrival of a result matters.
            public void setLevel(int level) {
            }

            public void flush() {
            }
        });
        // Fails if the engine sends no result within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
