package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fennemex.vpnplus.R;

import viewlookup.ViewBinder;

/**
 * View binding for the main activity (activity_main): the drawer, its menu entries, the toolbar
 * buttons, the included content and the banner slot.
 *
 * <p>Views kept by this binding:</p>
 * <ul>
 *   <li>{@link #root} — the root DrawerLayout</li>
 *   <li>{@link #content} — the included content</li>
 *   <li>{@link #menuButton}, {@link #actionButton} — toolbar buttons</li>
 *   <li>{@link #banner} — ad banner container</li>
 *   <li>{@link #navServers} … {@link #navContact} — drawer entries</li>
 * </ul>
 */
public final class MainBinding {

    public final DrawerLayout root;
    public final MainContentBinding content;
    public final ImageView menuButton;
    public final ImageView actionButton;
    public final RelativeLayout banner;
    public final TextView navServers;
    public final TextView navLocker;
    public final TextView navSettings;
    public final TextView navPremium;
    public final TextView navContact;

    public MainBinding(DrawerLayout root,
                       MainContentBinding content,
                       ImageView menuButton,
                       ImageView actionButton,
                       RelativeLayout banner,
                       TextView navServers,
                       TextView navLocker,
                       TextView navSettings,
                       TextView navPremium,
                       TextView navContact) {
        this.root = root;
        this.content = content;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.banner = banner;
        this.navServers = navServers;
        this.navLocker = navLocker;
        this.navSettings = navSettings;
        this.navPremium = navPremium;
        this.navContact = navContact;
    }

    /**
     * Inflates with no parent; the caller sets the returned root as the content view.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Binds an inflated activity_main; throws naming the first required view that is missing.
     */
    public static MainBinding bind(View view) {
        // Each id's position must match its index in the constructor call below, so add or move
        // ids in both places together.
        int[] ids = {R.id.mainContent, R.id.menuButton, R.id.actionButton, R.id.banner, R.id.navServers,
                R.id.navLocker, R.id.navSettings, R.id.navPremium, R.id.navContact};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBinder.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Binding stops at the first missing id, so the message names only that one, and
                // no null can reach the casts below.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // views[0] is the root of the included content_main and is bound in turn, so it can also
        // throw for its own missing views. The root view must be a DrawerLayout.
        return new MainBinding((DrawerLayout) view, MainContentBinding.bind(views[0]), (ImageView) views[1],
                (ImageView) views[2], (RelativeLayout) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], (TextView) views[7], (TextView) views[8]);
    }
}
