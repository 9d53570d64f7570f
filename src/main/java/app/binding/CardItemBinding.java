package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for a card with an image and a label.
 *
 * <p>Views kept by this binding:</p>
 * <ul>
 *   <li>{@link #card} — CardView</li>
 *   <li>{@link #icon} — ImageView</li>
 *   <li>{@link #label} — Text label</li>
 * </ul>
 */
public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    /** Card view. */
    public final CardView card;

    /** Image view. */
    public final ImageView icon;

    /** Label text view. */
    public final TextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The binding component and root go to ViewDataBinding; the three card views are kept as final
     * fields.
     */
    public CardItemBinding(Object bindingComponent,
                           View root,
                           CardView card,
                           ImageView icon,
                           TextView label) {
        super(bindingComponent, root);
        this.card = card;
        this.icon = icon;
        this.label = label;
    }
}
