/*
 * Inflates the subscription layout and finds its three required children by id. It wraps them with
 * the root in one immutable holder. If any child is missing, inflate throws with that view's
 * resource name instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennemex.vpnplus.R;

import viewlookup.ViewBinder;

/**
 * View binding of the subscription screen (activity_subs): its close control, the list the
 * products go into and the text shown while there are none.
 */
public final class ActivitySubsBinding {

    public final LinearLayout root;
    public final ImageView close;
    public final TextView noProducts;
    public final LinearLayout products;

    public ActivitySubsBinding(LinearLayout root, ImageView close, TextView noProducts,
                               LinearLayout products) {
        this.root = root;
        this.close = close;
        this.noProducts = noProducts;
        this.products = products;
    }

    public static ActivitySubsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is left unattached for the caller to place, for example
        // with setContentView.
        View view = inflater.inflate(R.layout.activity_subs, null, false);
        // id is set before each lookup so that the exception below names the view that failed. For
        // example, a missing no_products reports R.id.no_products.
        int id = R.id.close;
        ImageView close = (ImageView) ViewBinder.findChildViewById(view, id);
        if (close != null) {
            id = R.id.no_products;
            TextView noProducts = (TextView) ViewBinder.findChildViewById(view, id);
            if (noProducts != null) {
                id = R.id.products;
                LinearLayout products = (LinearLayout) ViewBinder.findChildViewById(view, id);
                if (products != null) {
                    // The root is cast to LinearLayout, so the layout's root element must be one.
                    return new ActivitySubsBinding((LinearLayout) view, close, noProducts, products);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
