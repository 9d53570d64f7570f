package com.fennemex.vpnplus.ui.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads.AdsManager;
import app.ads.InterstitialDismissCallback;
import app.ads.NoOpListener;
import app.binding.MainBinding;
import app.binding.MainContentBinding;
import app.binding.ObjectPair;
import app.locker.work.ActionClickListener;
import app.locker.work.ConnectClickListener;
import app.locker.work.DispatchRunnable;
import app.locker.work.PermissionDialog;
import app.locker.work.RouteClickListener;
import app.main.handlers.AdStateHandler;
import app.main.handlers.ButtonClickListener;
import app.main.handlers.ConnectCountdownTimer;
import app.main.handlers.ContactEmailClickListener;
import app.main.handlers.DefaultBuilderAction;
import app.main.handlers.DeferredTask;
import app.main.handlers.DelayedStatusHandler;
import app.main.handlers.DelayedUiHandler;
import app.main.handlers.JsBridgeListener;
import app.main.handlers.ManageStorageAction;
import app.main.handlers.NoOpBuilderAction;
import app.main.handlers.RemoteConfigListener;
import app.main.handlers.ReviewFlowListener;
import app.main.handlers.StoragePermissionAction;
import app.main.handlers.UserIdCompleteListener;

import b7.f_2;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.locker.LockerActivity;
import com.fennemex.vpnplus.ui.node.NodeActivity;
import com.fennemex.vpnplus.ui.subs.SubsActivity;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;

import config.RemoteConfigFetchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.internal.Ref;

import model.ServerDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import plugin.LogSink;
import plugin.VpnEngine;

import remote.ApiClient;

import viewlookup.ViewBinder;

/**
 * The main screen: connection status, the connect button, the chosen location, the time left of a
 * free connection, the menu drawer and, for users without premium, an ad banner. It wires the
 * handlers of app.main.handlers to the VPN engine, ads, Remote Config, sign-in and review.
 */
public final class MainActivity extends AppCompatActivity {
    public static final Logger logger = Logger.getLogger(MainActivity.class.getName());

    /** Remote Config fetches and their continuations run here, off the main thread. */
    private static final Executor CONFIG_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        // A daemon thread, so a fetch still waiting never keeps the VM from exiting. Config work
        // runs one task at a time on this single thread.
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });

    public MainBinding binding;
    public VpnTunnelStore vpnTunnelStore;
    /** Set when the user starts without watching the rewarded ad; the start then gets the default time. */
    public boolean skipRewardedAd;
    /** Labels of the start sheet's two choices. */
    public String withAdsLabel;
    public String withoutAdsLabel;

    // Remote Config values; these defaults hold until a fetch succeeds.
    public String remotePin = "";
    /** Minutes a watched rewarded ad adds. */
    public int remoteExt = 60;
    /** Most minutes that can be banked. */
    public int remoteLim = 240;
    /** Minutes a start without an ad gives. */
    public int remoteDef = 30;
    public boolean remoteSrm;
    /** Ad slots switched on, as bits: 1 an interstitial before connecting, 2 the start-with-ad choice. */
    public int remoteAfc = 3;

    /**
     * Registered as fields, so they exist before the activity is started, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> allFilesAccessLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> logger.info("All-files access settings closed"));
    public final ActivityResultLauncher<String[]> storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            granted -> logger.info("Storage permissions: " + granted));
    private final ActivityResultLauncher<Intent> serverListLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onServerListResult);

    /** The backend's servers, as its JSON objects. */
    private JSONArray serverList = new JSONArray();
    /** The backend's address per server id, which the server list's rows ping (the "pl" extra). */
    private JSONObject serverTexts = new JSONObject();
    /** Null until the user picks a server: a start then tries every server in turn. */
    private ServerDetails selectedServer;
    /**
     * Free time banked, running down from countdownStartedAt (-1 when it is not running). It is
     * kept per process, like the engine's connection, so a rebuilt screen goes on with it.
     */
    private static long timeLeftMillis;
    /**
     * -1 means stopped. Any value >= 0 is the elapsedRealtime at which timeLeftMillis began to run
     * down. Both are static, so they outlive this activity but not the process.
     */
    private static long countdownStartedAt = -1L;
    /** This screen's display of the running time. */
    private ConnectCountdownTimer countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_2.initializeApp(this);
        this.vpnTunnelStore = VpnTunnelStore.FACTORY.getInstance(this);
        MainBinding mainBinding = MainBinding.inflate(getLayoutInflater());
        this.binding = mainBinding;
        setContentView(mainBinding.root);
        // The server list must be in place before showCurrentServer and any click read it. When
        // the fetch fails it stays empty, so getServers returns an empty array and
        // getCurrentServer returns null.
        loadServers();

        mainBinding.menuButton.setOnClickListener(new ButtonClickListener(this, 0));
        mainBinding.actionButton.setOnClickListener(new ButtonClickListener(this, 1));
        // The drawer's servers entry uses the same listener as the toolbar's location button.
        mainBinding.navServers.setOnClickListener(fromDrawer(new ButtonClickListener(this, 1)));
        mainBinding.navLocker.setOnClickListener(fromDrawer(view -> startActivity(new Intent(this, LockerActivity.class))));
        mainBinding.navSettings.setOnClickListener(fromDrawer(new RouteClickListener(this, 3)));
        mainBinding.navPremium.setOnClickListener(fromDrawer(new ActionClickListener(this, 1)));
        mainBinding.navContact.setOnClickListener(fromDrawer(view -> showContactDialog()));
        mainBinding.content.connectButton.setOnClickListener(new ConnectClickListener(this, 1));
        // Starts in the ready state; onResume then asks the engine whether a connection runs
        // already.
        updateState(this, 0);
        showCurrentServer();

        if (!vpnTunnelStore.isPremium()) {
            AdsManager ads = AdsManager.Companion.getInstance(this);
            ads.attachBanner(mainBinding.banner);
            // The rewarded ad is loaded ahead, so that a start with an ad need not wait for it.
            ads.mainExecutor.execute(new DispatchRunnable(2, ads, new MainLoadStateListener(this)));
        }

        // The values above are the defaults, for keys the fetched config does not hold; the start
        // sheet's labels follow the values once they are applied.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("pin", remotePin);
        defaults.put("ext", remoteExt);
        defaults.put("lim", remoteLim);
        defaults.put("def", remoteDef);
        defaults.put("srm", remoteSrm);
        defaults.put("afc", remoteAfc);
        // "ver" has no field here; its default is 0.
        defaults.put("ver", 0);
        RemoteConfigFetchResult remoteConfig = new RemoteConfigFetchResult(this, CONFIG_EXECUTOR);
        // Listeners bound to this activity are removed when it stops, so a fetch ending after that
        // leaves the fields as they were. onResume rebuilds the labels from the fields anyway.
        remoteConfig.setDefaultsAsync(defaults)
                .continueWithTask(CONFIG_EXECUTOR, stored -> remoteConfig.fetchAndActivate())
                .addOnCompleteListener(this, new RemoteConfigListener(this, remoteConfig))
                .addOnCompleteListener(this, fetched -> updateLabels());
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(this, new UserIdCompleteListener(this));
        // A recreated activity gets its dialog back from the fragment manager.
        if (savedInstanceState == null) {
            askForStorageAccess();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The one banner moved to the screen opened from here; it comes back with this screen.
        if (!vpnTunnelStore.isPremium()) {
            AdsManager.Companion.getInstance(this).attachBanner(binding.banner);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The app coming to the foreground shows the app-open ad (at the first start one is only
        // loaded); nothing waits for it to close.
        if (!vpnTunnelStore.isPremium()) {
            AdsManager.Companion.getInstance(this).appOpenManager.show(this, new NoOpListener());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLabels();
        // A connection made before this screen was built shows as connected.
        checkServers("isRunning", serverList, new JsBridgeListener(binding.content, this));
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            // The time left stays in the static fields; a later screen resumes the display through
            // refreshConnectedState.
            countdown.cancel();
        }
        super.onDestroy();
    }

    /** Runs one call of the VPN engine; its answers go to sink. */
    public final void checkServers(String method, JSONArray servers, LogSink sink) {
        VpnEngine.getInstance().call(method, servers, sink);
    }

    /** The servers a start tries, in order: the chosen one, else every one this user may use. */
    public final JSONArray getServers() {
        boolean premium = vpnTunnelStore.isPremium();
        JSONArray servers = new JSONArray();
        for (int i = 0; i < serverList.length(); i++) {
            JSONObject server = serverList.optJSONObject(i);
            if (server == null) {
                continue;
            }
            // A chosen server is taken whatever its premium flag. With no choice, a free user gets
            // only servers without "premium": true. A chosen id missing from the list yields an
            // empty array.
            boolean wanted = selectedServer != null
                    ? selectedServer.getId().equals(server.optString("id"))
                    : premium || !server.optBoolean("premium");
            if (wanted) {
                servers.put(server);
            }
        }
        return servers;
    }

    public final ServerDetails getSelectedServer() {
        return selectedServer;
    }

    /** The chosen server, else the first this user may use; null when there is none. */
    public final ServerDetails getCurrentServer() {
        if (selectedServer != null) {
            return selectedServer;
        }
        // optJSONObject gives null on an empty array, so having no usable server means null here.
        JSONObject first = getServers().optJSONObject(0);
        return first == null ? null : details(first);
    }

    public final boolean isAdEnabled(int slot) {
        // slot is one bit of remoteAfc. With the default 3 both slots are on; with 2 only the
        // start-with-ad choice is. Premium users get neither.
        return !vpnTunnelStore.isPremium() && (remoteAfc & slot) != 0;
    }

    /** Shows the interstitial when one is loaded; otherwise the start goes on without it. */
    public final void showInterstitialAd() {
        AdsManager ads = AdsManager.Companion.getInstance(this);
        InterstitialAd ad = ads.interstitialAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(new InterstitialDismissCallback(ads, null));
            ad.show(this);
        }
    }

    /** Minutes a watched rewarded ad adds. */
    public final int getRewardAmount() {
        return remoteExt;
    }

    public final void openSubscription() {
        startActivity(new Intent(this, SubsActivity.class));
    }

    /** The toolbar's location button opens the server list. */
    public final void onActionButtonClick() {
        ArrayList<ServerDetails> servers = new ArrayList<>();
        for (int i = 0; i < serverList.length(); i++) {
            JSONObject server = serverList.optJSONObject(i);
            if (server != null) {
                servers.add(details(server));
            }
        }
        ServerDetails current = getCurrentServer();
        Intent intent = new Intent(this, NodeActivity.class);
        // The picked server comes back under "id" (see onServerListResult). With no usable server,
        // the id sent is null.
        intent.putParcelableArrayListExtra("nl", servers);
        intent.putExtra("pl", serverTexts.toString());
        intent.putExtra("id", current == null ? null : current.getId());
        serverListLauncher.launch(intent);
    }

    /** OK on the update dialog opens the app's store page. */
    public final void onDialogConfirmed() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    /** Once signed in, the user may be asked for a review; Play decides whether it is shown. */
    public final void onUserSignedIn() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(this, new ReviewFlowListener(manager, this));
    }

    /** The rewarded ad loaded at start is ready. */
    public final void onAdsLoaded() {
        logger.info("Rewarded ad loaded");
        updateLabels();
    }

    /** The next rewarded ad, loaded after one was used, is ready. */
    public final void onAdsReady() {
        logger.info("Next rewarded ad loaded");
        updateLabels();
    }

    /**
     * Connects to server (all usable servers in turn when it is null); the result reaches the
     * screen through DelayedStatusHandler.
     */
    public static void connect(MainActivity activity, ServerDetails server) {
        // A null server goes through startConnection, which banks the free time. An id no longer
        // in the list sends the engine an empty array.
        if (server == null) {
            startConnection(activity, activity.getServers());
            return;
        }
        JSONArray target = new JSONArray();
        JSONObject entry = activity.findServer(server.getId());
        if (entry != null) {
            target.put(entry);
        }
        updateState(activity, 2);
        activity.checkServers("connect", target, new DelayedStatusHandler(activity.binding.content, activity));
    }

    /**
     * Starts a connection trying servers in order; a free user with no time banked, or who chose no
     * ad, gets at least the default time.
     */
    public static void startConnection(MainActivity activity, JSONArray servers) {
        if (!activity.vpnTunnelStore.isPremium()) {
            long left = remainingMillis();
            // E.g. with remoteDef 30 and nothing left, 1,800,000 ms is banked. With 45 min left
            // and skipRewardedAd set, the 45 min stay, since max keeps the larger.
            if (activity.skipRewardedAd || left <= 0) {
                left = Math.max(left, activity.remoteDef * 60_000L);
            }
            activity.setTimeLeft(left);
        }
        // Cleared for premium users too, so the next start offers the choice again.
        activity.skipRewardedAd = false;
        updateState(activity, 2);
        activity.checkServers("connect", servers, new DelayedUiHandler(activity.binding.content, activity));
    }

    /** Shows the rewarded ad; AdStateHandler takes it from there (load, reward, dismissal). */
    public static void startWithAd(MainActivity activity) {
        AdsManager ads = AdsManager.Companion.getInstance(activity);
        new DeferredTask(ads, activity, new AdStateHandler(new Ref.BooleanRef(), activity), 1).run();
    }

    /** The engine reports a connection: the start is recorded and a free user's time runs. */
    public static void onConnected(MainActivity activity) {
        // Saved for premium users as well; only the timing below is limited to free users.
        activity.vpnTunnelStore.saveStartTime(System.currentTimeMillis());
        if (activity.vpnTunnelStore.isPremium()) {
            return;
        }
        // A reconnection goes on with what is left, not with the time banked at the first start.
        long left = remainingMillis();
        // Re-anchors the clock at now. remainingMillis returns the same value at once and counts
        // down from here, so time already used is not counted twice.
        timeLeftMillis = left;
        countdownStartedAt = SystemClock.elapsedRealtime();
        activity.startCountdown(left);
    }

    /** Shows the connection's details, and the time left of a free connection. */
    public static void refreshConnectedState(MainActivity activity) {
        MainContentBinding content = activity.binding.content;
        ServerDetails server = activity.getCurrentServer();
        content.detailsText.setText(activity.getString(R.string.connected_to,
                server == null ? activity.getString(R.string.fastest_server) : server.getName()));
        content.connectionDetails.setVisibility(View.VISIBLE);
        content.flagImage.setImageResource(R.drawable.ic_main_flag);
        // Only a running countdown (countdownStartedAt >= 0) shows the timer; time that is banked
        // but stopped does not.
        boolean timed = !activity.vpnTunnelStore.isPremium() && countdownStartedAt >= 0L;
        // A screen rebuilt during a connection takes over the running time.
        if (timed && activity.countdown == null) {
            activity.startCountdown(remainingMillis());
        }
        content.timerGroup.setVisibility(timed ? View.VISIBLE : View.GONE);
    }

    /** 2 shows the connecting state; any other value the ready state. */
    public static void updateState(MainActivity activity, int state) {
        MainContentBinding content = activity.binding.content;
        if (state == 2) {
            new DispatchRunnable(1, content, activity).run();
            content.connectionDetails.setVisibility(View.GONE);
            return;
        }
        content.statusText.setText(activity.getString(R.string.ready_to_connect));
        content.statusIcon.setImageResource(R.drawable.ic_world);
        content.connectAnimation.setVisibility(View.GONE);
        content.connectButton.setVisibility(View.VISIBLE);
        content.connectButton.setEnabled(true);
        content.connectionDetails.setVisibility(View.GONE);
        content.timerGroup.setVisibility(View.GONE);
    }

    /** Adds a watched ad's minutes, up to the limit, loads the next ad and starts connecting. */
    public static void applyReward(MainActivity activity, int minutes) {
        // Longs throughout, so minutes * 60_000 cannot overflow an int. E.g. 200 min left, 60
        // added, limit 240: min(260, 240) gives 240 min, which is 14,400,000 ms.
        long left = Math.min(remainingMillis() + minutes * 60_000L, activity.remoteLim * 60_000L);
        // This stops a running countdown. The banked time runs again only when the engine reports
        // the connection.
        activity.setTimeLeft(left);
        AdsManager ads = AdsManager.Companion.getInstance(activity);
        ads.mainExecutor.execute(new DispatchRunnable(2, ads, new MainLoadedListener(activity)));
        startConnection(activity, activity.getServers());
    }

    /** The rewarded ad, loaded on demand, is there now: show it. */
    public static void onAdLoaded(MainActivity activity) {
        startWithAd(activity);
    }

    /** No ad could be shown or none was watched to the end: start without one. */
    public static void onAdUnavailable(MainActivity activity) {
        activity.skipRewardedAd = true;
        startConnection(activity, activity.getServers());
    }

    /** The rewarded ad loaded at start failed; a start with an ad loads it again. */
    public static void showLoadFailure(MainActivity activity) {
        logger.warning("Rewarded ad failed to load");
    }

    private static long remainingMillis() {
        if (countdownStartedAt < 0L) {
            return timeLeftMillis;
        }
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes. E.g.
        // 30 min banked, started 40 min ago: max(0, -10 min) gives 0.
        return Math.max(0L, timeLeftMillis - (SystemClock.elapsedRealtime() - countdownStartedAt));
    }

    /** Banks millis of free time; it stands still until the next connection. */
    private void setTimeLeft(long millis) {
        // The clock stops first, so the new amount is not reduced by time already run. The amount
        // is also written to vpnTunnelStore.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        countdownStartedAt = -1L;
        timeLeftMillis = millis;
        vpnTunnelStore.setTimeLeft(millis);
    }

    private void startCountdown(long millis) {
        if (countdown != null) {
            countdown.cancel();
        }
        Ref.LongRef remaining = new Ref.LongRef();
        remaining.element = millis;
        countdown = new ConnectCountdownTimer(remaining, this);
        countdown.start();
    }

    private void updateLabels() {
        withAdsLabel = getString(R.string.start_with_ad, remoteExt);
        withoutAdsLabel = getString(R.string.start_without_ad, remoteDef);
    }

    private void loadServers() {
        try {
            JSONObject answer = ApiClient.fetchServers(this);
            JSONArray servers = answer.optJSONArray("servers");
            JSONObject texts = answer.optJSONObject("pl");
            // Missing keys give empty values. On an exception, the earlier list and texts (empty
            // at first) are kept.
            serverList = servers == null ? new JSONArray() : servers;
            serverTexts = texts == null ? new JSONObject() : texts;
        } catch (IOException | JSONException e) {
            logger.log(Level.WARNING, "Server list unavailable", e);
        }
    }

    private JSONObject findServer(String id) {
        for (int i = 0; i < serverList.length(); i++) {
            JSONObject server = serverList.optJSONObject(i);
            // A null id matches nothing, since equals(null) is false. A server without "id"
            // compares as "".
            if (server != null && server.optString("id").equals(id)) {
                return server;
            }
        }
        return null;
    }

    private static ServerDetails details(JSONObject server) {
        return new ServerDetails(server.optString("id"), server.optString("name"),
                server.optString("country"), server.optBoolean("premium"));
    }

    private void showCurrentServer() {
        binding.content.serverText.setText(selectedServer == null
                ? getString(R.string.fastest_server)
                : selectedServer.getCountry() + " " + selectedServer.getName());
    }

    /** The server list returns the picked server's id. */
    private void onServerListResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != RESULT_OK || data == null) {
            return;
        }
        // getStringExtra may give null; findServer then returns null and the choice is left
        // unchanged.
        JSONObject server = findServer(data.getStringExtra("id"));
        if (server != null) {
            selectedServer = details(server);
            showCurrentServer();
        }
    }

    /** A drawer entry closes the drawer, then does its job. */
    private View.OnClickListener fromDrawer(View.OnClickListener action) {
        return view -> {
            binding.root.close();
            action.onClick(view);
        };
    }

    private void showContactDialog() {
        // Inflated without a parent; the dialog takes the view through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_contact, null, false);
        ObjectPair contactBinding = new ObjectPair(view, ViewBinder.findChildViewById(view, R.id.messageInput));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.contact)
                .setView(view)
                .setPositiveButton(R.string.contact_send, new ContactEmailClickListener(this, contactBinding, builder))
                .setNegativeButton(R.string.contact_cancel, null);
        builder.show();
    }

    /** Asks for file access, which the file locker needs, unless it is granted already. */
    private void askForStorageAccess() {
        // All-files access exists from API 30. Environment.isExternalStorageManager is not
        // available below it, so the level is checked before it is called.
        boolean allFiles = Build.VERSION.SDK_INT >= 30;
        boolean granted = allFiles
                ? Environment.isExternalStorageManager()
                : ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            return;
        }
        PermissionDialog dialog;
        if (allFiles) {
            dialog = PermissionDialog.build(DefaultBuilderAction.INSTANCE);
            dialog.onConfirm = new ManageStorageAction(this, dialog);
        } else {
            dialog = PermissionDialog.build(NoOpBuilderAction.INSTANCE);
            dialog.onConfirm = new StoragePermissionAction(this, dialog);
        }
        dialog.show(getSupportFragmentManager(), "storage");
    }
}
