// Stand-in for androidx.databinding.DataBinderMapper of the androidx.databinding runtime, which is
// not served here. The inflate helper (c_2) needs it to turn an inflated layout into its binding;
// the app's generated subclass, androidx.databinding.DataBinderMapperImpl, knows the layouts.
package androidx.databinding;

import android.view.View;

/**
 * Creates the generated binding for a layout's inflated root view.
 */
public abstract class DataBinderMapper {

    /** Returns the binding of layoutId for view, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);
}
