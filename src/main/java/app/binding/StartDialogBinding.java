package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for the start sheet (fragment_start_dialog) of StartDialogFragment.
 *
 * <p>Views kept by this binding:</p>
 * <ul>
 *   <li>{@link #root} — ConstraintLayout root</li>
 *   <li>{@link #close} — close icon</li>
 *   <li>{@link #startWithAd}, {@link #startWithAdText} — the start-with-ad card and its label</li>
 *   <li>{@link #startWithoutAd}, {@link #startWithoutAdText} — the start-without-ad card and its label</li>
 * </ul>
 */
public final class StartDialogBinding {

    public final ConstraintLayout root;
    public final ImageView close;
    public final CardView startWithAd;
    public final TextView startWithAdText;
    public final CardView startWithoutAd;
    public final TextView startWithoutAdText;

    /**
     * This stores the views exactly as given, with no lookup or null check here. The caller must
     * pass views it already found in fragment_start_dialog, because every field is read without a
     * check.
     */
    public StartDialogBinding(ConstraintLayout root,
                              ImageView close,
                              CardView startWithAd,
                              TextView startWithAdText,
                              CardView startWithoutAd,
                              TextView startWithoutAdText) {
        this.root = root;
        this.close = close;
        this.startWithAd = startWithAd;
        this.startWithAdText = startWithAdText;
        this.startWithoutAd = startWithoutAd;
        this.startWithoutAdText = startWithoutAdText;
    }
}
