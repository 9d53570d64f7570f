/*
 * Holds the server list screen's views as final fields, each set once by the constructor. Nothing
 * in this class finds the views or checks them for null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of activity_node (the server list screen), built once all its views were found.
 */
public final class ActivityNodeBinding {
    public final LinearLayout root;
    public final RelativeLayout banner;
    public final RecyclerView recyclerView;
    public final ImageView refresh;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;

    /**
     * Stores each view exactly as passed, so a null argument stays null. The caller must find
     * every view first.
     */
    public ActivityNodeBinding(LinearLayout root, RelativeLayout banner, RecyclerView recyclerView, ImageView refresh,
                               SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.root = root;
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
