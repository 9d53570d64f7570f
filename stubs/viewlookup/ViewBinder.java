// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), the helper the
// generated view-binding bind() code calls; it is not served here. utils.ViewBinder and a3.v_2 are
// the same helper under other names and call this one.
package viewlookup;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a layout's root view.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    /**
     * Searches the children of rootView (not rootView itself) and their descendants for id; null
     * when rootView has no children or none has the id, so that bind() can report the missing view.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            final View view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
