/*
 * Binds one server row to a ServerListItem. setItem stores the item and raises bit 0x1 of
 * dirtyFlags. k0 takes and clears the flags under the object's lock, then reads the timeout, the
 * selection and the nested ServerDetails to set texts, background, visibilities and the radio's
 * check. The constructor takes seven mapped views by index, passes five to the base class, keeps
 * the root and the timeout container itself, and starts with bit 0x2 pending. l0 reports whether
 * any bit is still pending, and every read or write of the flags is done inside
 * synchronized(this).
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennemex.vpnplus.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import adapters.BindingAdapters;
import model.ServerDetails;
import model.ServerListItem;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binding implementation for a server list row.
 *
 * <p>Tracks bound variable changes using bitmask dirty flags.
 * Applies a blue rounded background when a server is selected, ripple white otherwise.
 * Sets timeout container visibility to GONE when the timeout string is empty.
 * Shows the premium icon only for premium servers.</p>
 */
public final class ServerItemBindingImpl extends ServerItemBinding {

    /**
     * Bit 0x1 marks a changed item, and bit 0x2 is set by the constructor; k0 tests both together
     * with the mask 3.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final LinearLayout timeoutContainer;

    /**
     * Constructs a {@link ServerItemBindingImpl} from an existing {@link View}.
     *
     * @param bindingComponent The data binding component
     * @param root The root view
     */
    public ServerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs inside the this(...) argument because Java requires the delegating call
        // to come first, so the array must be built there.
        this(bindingComponent, root, mapBindings(root));
    }

    /**
     * Constructs a {@link ServerItemBindingImpl} from the views already mapped.
     *
     * @param bindingComponent The data binding component
     * @param root The root view
     * @param bindings Array of mapped views
     */
    private ServerItemBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Indices into the mapped array: 1 country, 2 name, 5 timeout text, 3 premium icon, 6
        // radio; 0 (root layout) and 4 (timeout container) are kept below.
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (MaterialRadioButton) bindings[6]);

        if (o0 == null) {
            throw new IllegalStateException(
                    "Required DataBindingComponent is null in class "
                            + ServerItemBindingImpl.class.getSimpleName()
                            + ". A BindingAdapter in "
                            + BindingAdapters.class.getCanonicalName()
                            + " is not static and requires an object to use, retrieved from the"
                            + " DataBindingComponent. If you don't use an inflation method taking a"
                            + " DataBindingComponent, use DataBindingUtil.setDefaultComponent or"
                            + " make all BindingAdapter methods static.");
        }

        this.countryText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeoutContainer = (LinearLayout) bindings[4];
        this.timeoutContainer.setTag(null);
        this.timeoutText.setTag(null);
        this.premiumIcon.setTag(null);
        this.selectRadio.setTag(null);
        // The root view carries this binding under R.id.dataBinding, so the binding can be found
        // again from its view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 0x2 rather than 0 gives (0x2 & 3) = 2, so the first k0 pass writes every
            // view even if setItem was never called.
            this.dirtyFlags = 0x2L;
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
        // Size 7 covers index 6, the highest one read by the constructor.
        Object[] bindings = new Object[7];
        ViewDataBinding.m0(root, bindings, null, true);
        return bindings;
    }

    @Override
    public final void k0() {
        long dirtyValues;
        ServerDetails serverItem;
        boolean isSelected;
        String timeout;
        boolean isTimeoutEmpty;
        String serverName;
        Drawable bgDrawable;
        String countryName;
        int timeoutVisibility;
        int premiumVisibility;

        // Flags are copied and cleared in one locked step, so a setItem that arrives during this
        // pass raises a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyValues = dirtyFlags;
            dirtyFlags = 0L;
        }

        ServerListItem serverListItem = this.item;

        if ((dirtyValues & 3L) != 0L) {
            // With no item the row shows null texts and a null timeout, and it counts as not
            // selected.
            if (serverListItem != null) {
                timeout = serverListItem.getTimeout();
                serverItem = serverListItem.getItem();
                isSelected = serverListItem.getSelected();
            } else {
                serverItem = null;
                isSelected = false;
                timeout = null;
            }

            if ((dirtyValues & 3L) != 0L) {
                dirtyValues |= isSelected ? 8L : 4L;
            }

            // Only an empty string counts as empty; a null timeout gives false here, so its
            // container stays visible.
            isTimeoutEmpty = timeout != null && timeout.isEmpty();

            if ((dirtyValues & 3L) != 0L) {
                dirtyValues |= isTimeoutEmpty ? 0x80L : 0x40L;
            }

            String serverNameStr = null;
            boolean premiumFlag = false;
            String countryNameStr = null;

            // A null ServerDetails leaves the name and country null and premiumFlag false, so the
            // premium icon becomes GONE.
            if (serverItem != null) {
                premiumFlag = serverItem.getPremium();
                serverNameStr = serverItem.getName();
                countryNameStr = serverItem.getCountry();
            }

            if ((dirtyValues & 3L) != 0L) {
                dirtyValues |= premiumFlag ? 0x20L : 0x10L;
            }

            Context context = this.rootLayout.getContext();

            // Example: isSelected true gives bg_round_blue, and false gives bg_ripple_white, both
            // loaded through the root layout's context.
            int bgRes = isSelected ? R.drawable.bg_round_blue : R.drawable.bg_ripple_white;
            bgDrawable = AppCompatResources.getDrawable(context, bgRes);

            // An empty timeout hides its container, while a null timeout leaves it visible.
            timeoutVisibility = isTimeoutEmpty ? View.GONE : View.VISIBLE;
            premiumVisibility = premiumFlag ? View.VISIBLE : View.GONE;

            serverName = serverNameStr;
            countryName = countryNameStr;
        } else {
            timeout = null;
            serverName = null;
            countryName = null;
            bgDrawable = null;
            timeoutVisibility = View.VISIBLE;
            premiumVisibility = View.VISIBLE;
            isSelected = false;
        }

        // Views are only written when bit 0x1 or 0x2 was pending at the start of the pass, so a
        // pass with nothing pending changes no view.
        if ((dirtyValues & 3L) != 0L) {
            this.countryText.setText(countryName);
            this.nameText.setText(serverName);

            this.rootLayout.setBackground(bgDrawable);

            this.timeoutContainer.setVisibility(timeoutVisibility);

            this.timeoutText.setText(timeout);

            this.premiumIcon.setVisibility(premiumVisibility);

            MaterialRadioButton radioBtn = this.selectRadio;
            // setChecked is only called when the radio's state differs from the item's selection.
            boolean currentChecked = radioBtn.isChecked();
            if (currentChecked != isSelected) {
                radioBtn.setChecked(isSelected);
            }
        }
    }

    @Override
    public final boolean l0() {
        // True while any bit is pending, including the initial 0x2 before the first k0 pass.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(ServerListItem item) {
        // The item is stored before the bit is raised, so the k0 pass that sees the bit reads the
        // new item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        N();
        n0();
    }
}
