package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import model.ServerListItem;

/**
 * Data binding base for a single server list row with a selection radio and premium badge.
 *
 * <p>Views kept by this binding:</p>
 * <ul>
 *   <li>{@link #countryText} — Country TextView</li>
 *   <li>{@link #nameText} — Server name TextView</li>
 *   <li>{@link #timeoutText} — Timeout TextView</li>
 *   <li>{@link #premiumIcon} — Premium indicator icon</li>
 *   <li>{@link #selectRadio} — MaterialRadioButton for server selection</li>
 * </ul>
 */
public abstract class ServerItemBinding extends ViewDataBinding {

    /** Country label. */
    public final TextView countryText;

    /** Server name label. */
    public final TextView nameText;

    /** Timeout label. */
    public final TextView timeoutText;

    /** Premium indicator icon. */
    public final ImageView premiumIcon;

    /** Radio button for server selection. */
    public final MaterialRadioButton selectRadio;

    /**
     * Bound server list item data.
     */
    public ServerListItem item;

    /**
     * The binding component and root go to ViewDataBinding. The five row views are kept as final
     * fields for the subclass to update.
     */
    public ServerItemBinding(Object bindingComponent,
                             View root,
                             TextView countryText,
                             TextView nameText,
                             TextView timeoutText,
                             ImageView premiumIcon,
                             MaterialRadioButton selectRadio) {
        super(bindingComponent, root);
        this.countryText = countryText;
        this.nameText = nameText;
        this.timeoutText = timeoutText;
        this.premiumIcon = premiumIcon;
        this.selectRadio = selectRadio;
    }

    /**
     * Sets the backing {@link ServerListItem} data model.
     *
     * @param item The server item to bind
     */
    public abstract void setItem(ServerListItem item);
}
