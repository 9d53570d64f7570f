package app.binding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for a card containing an icon.
 *
 * <p>Views kept by this binding:</p>
 * <ul>
 *   <li>{@link #card} — CardView</li>
 *   <li>{@link #icon} — ImageView icon</li>
 * </ul>
 */
public final class CardIconBinding {

    public final CardView card;
    public final ImageView icon;

    /**
     * The root layout is not stored; only the card and icon are kept.
     */
    public CardIconBinding(ConstraintLayout rootView,
                           CardView card,
                           ImageView icon) {
        this.card = card;
        this.icon = icon;
    }
}
