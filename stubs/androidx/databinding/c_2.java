// Stand-in for androidx.databinding.DataBindingUtil (obfuscated as c_2) of the androidx.databinding
// runtime, which is not served here. Only the inflate helper the app calls.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a data-binding layout and returns its generated binding.
 */
public final class c_2 {

    /**
     * The data-binding compiler generates this mapper into every app that uses data binding; the
     * runtime is built before the app, so it finds it by this fixed name.
     */
    private static final String GENERATED_MAPPER = "androidx.databinding.DataBinderMapperImpl";

    /**
     * The app never sets a component of its own, and its generated component interface has no
     * getters that the bindings call, so one shared empty instance serves every inflation. The
     * bindings still require a non-null one.
     */
    private static final DataBindingComponent DEFAULT_COMPONENT = new DataBindingComponent() {
    };

    private static DataBinderMapper mapper;

    private c_2() {
    }

    /**
     * DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent): inflates the layout and
     * builds its binding on the layout's own root view, also when it was attached to parent.
     */
    public static ViewDataBinding a(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                    boolean attachToParent) {
        final boolean attached = parent != null && attachToParent;
        final int childrenBefore = attached ? parent.getChildCount() : 0;
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            // inflate returned the parent; the layout's root is the child it added.
            root = parent.getChildAt(childrenBefore);
        }
        final ViewDataBinding binding = mapper().getDataBinder(DEFAULT_COMPONENT, root, layoutId);
        if (binding == null) {
            // The library hands back null for an unknown layout, but this stub throws instead.
            throw new IllegalArgumentException("No data binding for layout "
                    + root.getResources().getResourceName(layoutId));
        }
        return binding;
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName(GENERATED_MAPPER)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's generated " + GENERATED_MAPPER
                        + " is missing", e);
            }
        }
        return mapper;
    }
}
