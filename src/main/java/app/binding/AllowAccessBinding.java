package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennemex.vpnplus.R;

/**
 * Data binding for the allow-access card.
 *
 * <p>Views kept by this binding:</p>
 * <ul>
 *   <li>{@link #card} — {@code allow_access} CardView</li>
 *   <li>{@link #icon} — {@code close} ImageView</li>
 *   <li>{@link #label} — {@code textView} TextView</li>
 * </ul>
 */
public final class AllowAccessBinding extends CardItemBinding {

    /**
     * Maps each view id to its slot in the bindings array: label in slot 1, card in slot 2, icon
     * in slot 3. Slot 0 is left for the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.textView, 1);
        viewIds.put(R.id.allow_access, 2);
        viewIds.put(R.id.close, 3);
    }

    public long dirtyFlags = -1L;

    /**
     * Constructs an {@link AllowAccessBinding} from an existing {@link View}.
     *
     * @param bindingComponent The data binding component
     * @param root The root view
     */
    public AllowAccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(root));
    }

    /**
     * Constructs an {@link AllowAccessBinding} from the views already mapped.
     *
     * @param bindingComponent The data binding component
     * @param root The root view containing all views
     * @param bindings Array of mapped views
     */
    private AllowAccessBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The slot order here must match viewIds, or the casts below fail with a
        // ClassCastException.
        super(bindingComponent, root,
                (CardView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the view can lead back
        // to its binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding dirty so the first n0 call has something to apply.
            this.dirtyFlags = 0x1L;
        }
        this.n0();
    }

    /**
     * Maps all views within the root view into a binding array.
     *
     * @param root The root view to traverse
     * @return Array of mapped views
     */
    private static Object[] mapBindings(View root) {
        // Four slots: the root layout plus the three views listed in viewIds.
        Object[] bindings = new Object[4];
        ViewDataBinding.m0(root, bindings, viewIds, true);
        return bindings;
    }

    @Override
    public final void k0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l0() {
        // Reports pending work while any dirty flag is set, including right after construction.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
