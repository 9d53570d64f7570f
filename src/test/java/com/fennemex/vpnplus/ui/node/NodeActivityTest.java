/*
 * Robolectric tests for NodeActivity, the server-picking screen: how it is opened from
 * MainActivity, how rows are bound and ping, and how a pick is confirmed, cancelled or sent to
 * subscriptions. Most tests open the activity through open(), which passes a server list as "nl",
 * a texts string as "pl" and the current id "a". row() forces a layout of the RecyclerView and
 * returns one position's binding. The premium flag lives in VpnTunnelStore's preferences and is
 * set to false before and after every test, so no test inherits another's premium state.
 */
package com.fennemex.vpnplus.ui.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NodeViewHolder;
import app.ads.ProgressCallback;
import app.binding.ServerItemBinding;
import app.binding.ServerItemBindingImpl;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.main.MainActivity;
import com.fennemex.vpnplus.ui.subs.SubsActivity;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;

import com.fennemex.vpnplus.DeviceRule;

import model.ServerDetails;

import nodes.PingResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NodeActivityTest {
    /**
     * ONE is free and TWO is premium. ONE's id "a" equals the current id that open() passes, so
     * ONE is the selected row.
     */
    private static final ServerDetails ONE = new ServerDetails("a", "One", "LO", false);
    private static final ServerDetails TWO = new ServerDetails("b", "Two", "LO", true);

    @Rule
    public final DeviceRule device = new DeviceRule();

    @Before
    public void notPremium() {
        setPremium(false);
    }

    @After
    public void resetPremium() {
        setPremium(false);
    }

    @Test
    public void opensFromMainPicksTheOtherServerAndConfirms() throws Exception {
        // The backend's list: two local servers, their rows ping this machine.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "servers.json").toPath(),
                ("{\"servers\":[{\"id\":\"a\",\"name\":\"One\",\"country\":\"LO\",\"premium\":false},"
                        + "{\"id\":\"b\",\"name\":\"Two\",\"country\":\"LO\",\"premium\":false}],"
                        + "\"pl\":{\"a\":\"127.0.0.1\",\"b\":\"127.0.0.1\"}}").getBytes(StandardCharsets.UTF_8));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The action button starts NodeActivity for a result. Its intent is replayed into a real
        // NodeActivity, so the result can later be handed back to main.
        main.binding.actionButton.performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        NodeActivity node = Robolectric.buildActivity(NodeActivity.class, request).setup().get();

        ServerItemBinding first = row(node, 0);
        ServerItemBinding second = row(node, 1);
        assertEquals("LO", first.countryText.getText().toString());
        assertEquals("One", first.nameText.getText().toString());
        // Only the row matching the current server is checked and gets the blue background; the
        // other rows keep the white ripple.
        assertTrue(first.selectRadio.isChecked());
        assertFalse(second.selectRadio.isChecked());
        assertEquals(R.drawable.bg_round_blue, shadowOf(first.rootView.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_ripple_white, shadowOf(second.rootView.getBackground()).getCreatedFromResId());
        // Each row's ping answers into its text: "" (hidden) under 1 ms, else a time.
        for (long end = System.currentTimeMillis() + 5000; second.item.getTimeout() == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Accepts either an empty string or digits followed by ms, for example "3ms".
        assertTrue(second.item.getTimeout().matches("(\\d+ms)?"));
        // Rows bound again ping again; each ping's thread ends once its pings are done.
        int threads = pingThreads();
        node.binding.recyclerView.getAdapter().notifyDataSetChanged();
        row(node, 1);
        for (long end = System.currentTimeMillis() + 5000; pingThreads() > threads
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
        }
        assertTrue(pingThreads() <= threads);

        // Tapping a row other than the current one opens a confirm dialog titled with country and
        // name.
        second.rootView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("LO Two", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Confirming finishes with RESULT_OK. The two activities were built separately, so the
        // result intent is handed back to main by hand, and main then shows the new server.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(node.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(node).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(node).getResultIntent());
        assertEquals("LO Two", main.binding.content.serverText.getText().toString());
    }

    @Test
    public void sameServerClosesAndNoKeepsTheList() {
        // The current id is "a", so row 1 ("c") is another server and row 0 is the current one.
        NodeActivity node = open(list(ONE, new ServerDetails("c", "Three", "LO", false)), "{}");
        row(node, 1).selectRadio.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog, keeps the activity open and unchecks row 1 again,
        // so a cancelled pick leaves no mark.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(node.isFinishing());
        assertFalse(row(node, 1).selectRadio.isChecked());

        // Picking the server that is already current finishes at once with RESULT_CANCELED, with
        // no dialog.
        row(node, 0).rootView.performClick();
        assertTrue(node.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(node).getResultCode());
    }

    @Test
    public void premiumServerNeedsPremiumAndPremiumHasNoBanner() {
        NodeActivity node = open(list(ONE, TWO), "{}");
        // A non-premium user gets one child in the banner container; the premium case below gets
        // none.
        assertEquals(1, node.binding.banner.getChildCount());
        assertEquals(View.GONE, row(node, 0).premiumIcon.getVisibility());
        assertEquals(View.VISIBLE, row(node, 1).premiumIcon.getVisibility());
        // A non-premium user who taps a premium server is sent to SubsActivity, and no dialog is
        // shown.
        row(node, 1).rootView.performClick();
        assertEquals(SubsActivity.class.getName(), shadowOf(node).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        setPremium(true);
        node = open(list(ONE, TWO), "{}");
        assertEquals(0, node.binding.banner.getChildCount());
        row(node, 1).rootView.performClick();
        // Once the user is premium, the same tap asks for confirmation instead of opening
        // subscriptions.
        assertNull(shadowOf(node).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingListOrTextsReturnToMain() {
        // Each intent lacks one extra: the first has no "nl" list, the second no "pl" texts. In
        // either case the activity starts MainActivity.
        for (Intent intent : Arrays.asList(new Intent().putExtra("pl", "{}"),
                new Intent().putParcelableArrayListExtra("nl", list(ONE)))) {
            NodeActivity node = Robolectric.buildActivity(NodeActivity.class,
                    intent.setClass(RuntimeEnvironment.getApplication(), NodeActivity.class)).setup().get();
            assertEquals(MainActivity.class.getName(), shadowOf(node).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pingTextShowsTimesAndHidesOnlyAnEmptyText() {
        // No "pl" address: no ping runs, and the row's text stays null, its container shown.
        ServerItemBinding row = row(open(list(ONE), "{}"), 0);
        // The cast gives access to timeoutContainer, whose visibility is what hides or shows the
        // ping text.
        View container = ((ServerItemBindingImpl) row).timeoutContainer;
        assertEquals(View.VISIBLE, container.getVisibility());

        // Drives the ping callback chain by hand. Each result is checked only after idling the
        // main looper, which delivers it.
        ProgressCallback result = new ProgressCallback(new PingResultCallback(row.item, row));
        result.onTimeMeasured(42);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42ms", row.timeoutText.getText().toString());
        assertEquals(View.VISIBLE, container.getVisibility());

        // 0 ms is below the 1 ms floor, so the text becomes "" and the container goes GONE.
        result.onTimeMeasured(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", row.item.getTimeout());
        assertEquals(View.GONE, container.getVisibility());

        // A failed ping also shows "", over an earlier time.
        result.onTimeMeasured(7);
        result.onError(new java.io.IOException("no answer"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", row.item.getTimeout());
    }

    private static NodeActivity open(ArrayList<ServerDetails> servers, String texts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeActivity.class)
                .putParcelableArrayListExtra("nl", servers).putExtra("pl", texts).putExtra("id", "a");
        return Robolectric.buildActivity(NodeActivity.class, intent).setup().get();
    }

    /**
     * Idles first so pending adapter updates apply, then measures and lays out at 480 by 800
     * pixels so view holders exist for the visible positions. A position that is not laid out has
     * no holder, and the cast then fails.
     */
    private static ServerItemBinding row(NodeActivity node, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = node.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return (ServerItemBinding) ((NodeViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Live threads of unnamed executors, as each row's ping gets. */
    private static int pingThreads() {
        // Matches the pool-N-thread-M names given by the default thread factory in Executors. Any
        // other pool that uses default names is counted too.
        return (int) Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().matches("pool-\\d+-thread-\\d+")).count();
    }

    private static ArrayList<ServerDetails> list(ServerDetails... servers) {
        return new ArrayList<>(Arrays.asList(servers));
    }

    /**
     * commit() writes synchronously, so the flag is in place before the next activity is built.
     */
    private static void setPremium(boolean premium) {
        VpnTunnelStore.FACTORY.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putBoolean("premium", premium).commit();
    }
}
