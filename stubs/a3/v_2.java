// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding, obfuscated as
// a3.v_2), which is not served here; the same helper as viewlookup.ViewBinder.
package a3;

import android.view.View;

/**
 * Finds a view by id below a layout's root view.
 */
public final class v_2 {

    private v_2() {
    }

    /** findChildViewById: searches the children of rootView for id; null when none has it. */
    public static View F(View rootView, int id) {
        return viewlookup.ViewBinder.findChildViewById(rootView, id);
    }
}
