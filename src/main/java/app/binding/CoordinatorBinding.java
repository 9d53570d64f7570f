package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for a coordinator layout that holds a container and a list.
 *
 * <p>Views kept by this binding:
 * <ul>
 *   <li>{@link #container} — FrameLayout container</li>
 *   <li>{@link #coordinatorLayout} — Coordinator layout</li>
 *   <li>{@link #recyclerView} — RecyclerView</li>
 * </ul>
 * </p>
 */
public final class CoordinatorBinding {

    public final FrameLayout container;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;

    /**
     * The rootView and toolbar arguments are accepted but not stored, so only the container,
     * coordinator and list can be reached through this binding.
     */
    public CoordinatorBinding(CoordinatorLayout rootView,
                              FrameLayout container,
                              CoordinatorLayout coordinator,
                              RecyclerView recyclerView,
                              Toolbar toolbar) {
        this.container = container;
        this.coordinatorLayout = coordinator;
        this.recyclerView = recyclerView;
    }
}
