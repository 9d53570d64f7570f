// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), which is not
// served here; the same helper as viewlookup.ViewBinder under the name this caller uses.
package utils;

import android.view.View;

/**
 * Finds a view by id below a layout's root view.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    /** Searches the children of rootView for id; null when none has it. */
    public static View findChildViewById(View rootView, int id) {
        return viewlookup.ViewBinder.findChildViewById(rootView, id);
    }
}
