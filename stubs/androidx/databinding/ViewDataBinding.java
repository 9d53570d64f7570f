// Stand-in for androidx.databinding.ViewDataBinding of the androidx.databinding runtime, which is
// not served here. It keeps the obfuscated member names the app uses: k0() executeBindings,
// l0() hasPendingBindings, m0(...) mapBindings, n0() requestRebind, N() notifyPropertyChanged,
// the field k0 (a pending-bindings run is under way) and o0 (the binding component).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings: holds the root view and component, maps a layout's views into
 * slots and re-runs the generated k0() whenever the binding is marked dirty.
 */
public abstract class ViewDataBinding {

    /** Tag prefix of a non-root bound view; the digits after it are its slot. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Tag prefix of a layout's root view, as in "layout/name_0"; the digits after '_' are its slot. */
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /** The layout's root view (mRoot). */
    public final View rootView;

    /** The component the binding was made with (mBindingComponent); null when none was given. */
    public final DataBindingComponent o0;

    /**
     * True while a pending-bindings run is under way (mIsExecutingPendingBindings), so that a
     * request made during it is posted instead of re-entering k0().
     */
    public boolean k0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** A rebind is already posted and has not run yet. */
    private boolean rebindPosted;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root) {
        this.o0 = (DataBindingComponent) bindingComponent;
        this.rootView = root;
    }

    /** executeBindings(): writes the dirty values into the views. */
    public abstract void k0();

    /** hasPendingBindings(): true while any dirty flag is set. */
    public abstract boolean l0();

    /**
     * requestRebind(): runs the pending bindings on the main thread's next turn. Requests made
     * before that run share it.
     */
    public void n0() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        // Posted to the main looper here, unlike the library, which waits for the next frame
        // through Choreographer.
        mainHandler.post(rebindRunnable);
    }

    /**
     * notifyPropertyChanged(BR.item): tells observers of this binding that its variable changed.
     * Observers are only added through addOnPropertyChangedCallback, which the app never calls, so
     * there is none to tell.
     */
    public void N() {
    }

    /** executePendingBindings(): runs k0() now if anything is dirty, or posts it when re-entered. */
    private void executePendingBindings() {
        if (k0) {
            n0();
            return;
        }
        if (!l0()) {
            return;
        }
        k0 = true;
        try {
            k0();
        } finally {
            k0 = false;
        }
    }

    /**
     * mapBindings: walks view and its descendants and puts each bound view into its slot of
     * bindings. The root (isRoot) is found by its "layout/name_N" tag, other views by their
     * "binding_N" tag, and views without such a tag by their id in viewIds (may be null). A slot
     * already filled keeps its first view.
     */
    public static void m0(View view, Object[] bindings, SparseIntArray viewIds, boolean isRoot) {
        // Unlike the library, this stub neither stops at a view that is already bound nor gives
        // included layouts their own bindings.
        final Object tagObject = view.getTag();
        final String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            slot = parseSlot(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = parseSlot(tag, BINDING_TAG_PREFIX.length());
        }
        if (slot < 0 && viewIds != null && view.getId() != View.NO_ID) {
            slot = viewIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                m0(group.getChildAt(i), bindings, viewIds, false);
            }
        }
    }

    /** The non-negative number that ends tag from start on, or -1 when there is none. */
    private static int parseSlot(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int slot = 0;
        for (int i = start; i < tag.length(); i++) {
            final char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            slot = slot * 10 + (c - '0');
        }
        return slot;
    }
}
