/*
 * Screen that lists servers for the user to pick. onCreate builds the view binding by hand from
 * the inflated layout and attaches a banner ad only for non-premium users. It then calls init,
 * which needs the binding already stored. init reads the server list, the current server id and a
 * JSON map from the launching intent, and turns them into list rows for ServerNodeAdapter. If the
 * list or the map is absent, it falls back to a fresh MainActivity task. ItemClickHandler reads
 * vpnTunnelStore from this activity when a row is tapped.
 */
package com.fennemex.vpnplus.ui.node;

import a3.v_2;

import app.ads.AdsManager;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;
import com.fennemex.vpnplus.ui.main.MainActivity;

import app.binding.ActivityNodeBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.ServerDetails;
import model.ServerListItem;

import nodes.ServerNodeAdapter;
import nodes.ServerNodeViewFactory;

import org.json.JSONObject;

import kotlin.Unit;

public final class NodeActivity extends AppCompatActivity {
    /**
     * Set in onCreate before init runs; both methods throw the uninitialized-property error if it
     * is still null.
     */
    public ActivityNodeBinding binding;
    public VpnTunnelStore vpnTunnelStore;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The store is fetched before the layout is built so the premium check below can use it.
        this.vpnTunnelStore = VpnTunnelStore.FACTORY.getInstance(this);
        View view = getLayoutInflater().inflate(R.layout.activity_node, null, false);
        // Tracks the view ID reported if a required child view is missing.
        int missingId = R.id.banner;
        RelativeLayout banner = (RelativeLayout) v_2.F(view, R.id.banner);
        // Each view is checked in order, and missingId is advanced before each lookup; for
        // example, if banner is found but recyclerView is not, the exception names the
        // recyclerView resource.
        if (banner != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) v_2.F(view, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.refresh;
                ImageView refresh = (ImageView) v_2.F(view, R.id.refresh);
                if (refresh != null) {
                    missingId = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) v_2.F(view, R.id.swipeRefreshLayout);
                    if (swipeRefreshLayout != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) v_2.F(view, R.id.toolbar);
                        if (toolbar != null) {
                            LinearLayout root = (LinearLayout) view;
                            ActivityNodeBinding nodeBinding = new ActivityNodeBinding(root, banner, recyclerView, refresh, swipeRefreshLayout, toolbar);
                            setContentView(root);
                            setSupportActionBar(toolbar);
                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            this.binding = nodeBinding;
                            VpnTunnelStore store = this.vpnTunnelStore;
                            if (store == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vpnTunnelStore");
                                throw null;
                            }
                            // Premium users get no banner ad; only for non-premium users does
                            // AdsManager attach one to the banner layout.
                            if (!store.isPremium()) {
                                AdsManager adsManager = AdsManager.Companion.getInstance(this);
                                ActivityNodeBinding currentBinding = this.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RelativeLayout bannerView = (RelativeLayout) currentBinding.banner;
                                Intrinsics.checkNotNullExpressionValue(bannerView, "binding.banner");
                                adsManager.attachBanner(bannerView);
                            }
                            // init runs last because it reads binding, which is assigned just
                            // above.
                            init();
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final void init() {
        try {
            // Id of the current server; it may be null, and it is passed to the click handler and
            // used to flag the selected row.
            String stringExtra = getIntent().getStringExtra("id");
            ListAdapter adapter = new ServerNodeAdapter(new ServerNodeViewFactory(), new ItemClickHandler(stringExtra, this));
            ActivityNodeBinding bindingForRefresh = this.binding;
            Unit result = null;
            if (bindingForRefresh == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SwipeRefreshLayout) bindingForRefresh.swipeRefreshLayout).setEnabled(false);
            ActivityNodeBinding bindingForList = this.binding;
            if (bindingForList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) bindingForList.recyclerView).setAdapter(adapter);
            ArrayList arrayList;
            // Android 13 (API 33) added the typed overload of getParcelableArrayListExtra; older
            // versions use the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayList = getIntent().getParcelableArrayListExtra("nl", ServerDetails.class);
            } else {
                arrayList = getIntent().getParcelableArrayListExtra("nl");
            }
            String stringExtra2 = getIntent().getStringExtra("pl");
            if (stringExtra2 != null) {
                JSONObject json = new JSONObject(stringExtra2);
                if (arrayList != null) {
                    ArrayList arrayList2 = new ArrayList<>();
                    for (ServerDetails item : (ArrayList<ServerDetails>) arrayList) {
                        Intrinsics.checkNotNullExpressionValue(item, "item");
                        boolean selected = Intrinsics.areEqual(item.getId(), stringExtra);
                        // The JSON maps server ids to strings, and a missing or empty entry
                        // becomes null; for example, with {"a":"x"} a server with id "b" gets
                        // null.
                        String optString = json.optString(item.getId(), "");
                        if (optString.length() == 0) {
                            optString = null;
                        }
                        arrayList2.add(new ServerListItem(item, selected, optString, null, 8, null));
                    }
                    // result is set only when both the "pl" JSON and the "nl" list were present,
                    // so submitting the rows marks success.
                    adapter.submitList(arrayList2);
                    result = Unit.INSTANCE;
                }
            }
            // If either extra is missing, the screen cannot be filled, so MainActivity is started
            // in a new task with the old task cleared.
            if (result == null) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
