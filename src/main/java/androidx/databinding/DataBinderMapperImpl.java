package androidx.databinding;

import android.view.View;

import app.binding.ServerItemBindingImpl;

import com.fennemex.vpnplus.R;

/**
 * The app's layout-to-binding table, which the data-binding compiler generates and the runtime's
 * inflate helper loads by this name.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.layout_item_node) {
            Object tag = view.getTag();
            // The root tag says which layout (and configuration) the view was inflated from.
            if ("layout/layout_item_node_0".equals(tag)) {
                return new ServerItemBindingImpl(bindingComponent, view);
            }
            // The layout is known but its tag is not, so the view came from a variant this table
            // has no binding for; failing here stops views being bound wrongly.
            throw new IllegalArgumentException("The tag for layout_item_node is invalid. Received: " + tag);
        }
        // Layouts other than layout_item_node have no entry in this table.
        return null;
    }
}
