package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennemex.vpnplus.R;

import viewlookup.ViewBinder;

/**
 * View binding for the main screen's content (content_main): status, location, timer and the
 * connect button.
 *
 * <p>Views kept by this binding:</p>
 * <ul>
 *   <li>{@link #statusIcon}, {@link #statusText} — connection state</li>
 *   <li>{@link #flagImage}, {@link #serverText} — the chosen location</li>
 *   <li>{@link #connectionDetails}, {@link #detailsText} — shown while connected</li>
 *   <li>{@link #timerGroup}, {@link #timerText} — time left of a free connection</li>
 *   <li>{@link #connectButton}, {@link #connectAnimation} — start and its progress</li>
 * </ul>
 */
public final class MainContentBinding {

    public final LinearLayout root;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final ImageView flagImage;
    public final TextView serverText;
    public final LinearLayout connectionDetails;
    public final TextView detailsText;
    public final LinearLayout timerGroup;
    public final TextView timerText;
    public final Button connectButton;
    public final LottieAnimationView connectAnimation;
    /**
     * The same view as connectAnimation: the handlers show it while connecting under one name and
     * hide it when the outcome is known under the other.
     */
    public final LottieAnimationView loadingAnimation;

    public MainContentBinding(LinearLayout root,
                              ImageView statusIcon,
                              TextView statusText,
                              ImageView flagImage,
                              TextView serverText,
                              LinearLayout connectionDetails,
                              TextView detailsText,
                              LinearLayout timerGroup,
                              TextView timerText,
                              Button connectButton,
                              LottieAnimationView connectAnimation) {
        this.root = root;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.flagImage = flagImage;
        this.serverText = serverText;
        this.connectionDetails = connectionDetails;
        this.detailsText = detailsText;
        this.timerGroup = timerGroup;
        this.timerText = timerText;
        this.connectButton = connectButton;
        this.connectAnimation = connectAnimation;
        // This is an alias, not a second view: showing or hiding either name changes the same
        // animation.
        this.loadingAnimation = connectAnimation;
    }

    /**
     * Binds an inflated content_main; throws naming the first required view that is missing.
     */
    public static MainContentBinding bind(View view) {
        // Each id's position must match its index in the constructor call below; keep the two in
        // step when adding or moving a view.
        int[] ids = {R.id.statusIcon, R.id.statusText, R.id.flagImage, R.id.serverText, R.id.connectionDetails,
                R.id.detailsText, R.id.timerGroup, R.id.timerText, R.id.connectButton, R.id.connectAnimation};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBinder.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The first missing id ends the bind, and the message names only that view.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // content_main must keep a LinearLayout root, and every other view must keep the listed
        // type, or the casts throw ClassCastException.
        return new MainContentBinding((LinearLayout) view, (ImageView) views[0], (TextView) views[1], (ImageView) views[2],
                (TextView) views[3], (LinearLayout) views[4], (TextView) views[5], (LinearLayout) views[6],
                (TextView) views[7], (Button) views[8], (LottieAnimationView) views[9]);
    }
}
