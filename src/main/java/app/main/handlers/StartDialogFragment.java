/*
 * Shows a bottom sheet that asks whether to start with or without an ad. onCreateView inflates the
 * layout and binds its five child views. onViewCreated fills the two labels from the WITH_ADS and
 * WITHOUT_ADS arguments and wires the clicks. The start buttons pass true or false to onResult and
 * then dismiss, while close only dismisses, so the caller learns of a close only through
 * onDismissed, which onDismiss calls on every dismissal.
 */
package app.main.handlers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.StartDialogBinding;
import utils.ViewBinder;

import com.fennemex.vpnplus.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StartDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set only in onCreateView; getBinding throws if it is read before that.
     */
    public StartDialogBinding binding;
    public Function1<? super Boolean, Unit> onResult;
    public Function0<Unit> onDismissed;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container argument is not used; the layout is inflated with no parent and is not
        // attached.
        View view = inflater.inflate(R.layout.fragment_start_dialog, null, false);

        // id always holds the view being looked up, so the exception below names the first one
        // that is missing. For example, if close is found but start_with_ad is not, id is
        // start_with_ad.
        int id = R.id.close;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, R.id.close);
        if (imageView != null) {
            id = R.id.start_with_ad;
            CardView cardView = (CardView) ViewBinder.findChildViewById(view, R.id.start_with_ad);
            if (cardView != null) {
                id = R.id.start_with_ad_text;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, R.id.start_with_ad_text);
                if (textView != null) {
                    id = R.id.start_without_ad;
                    CardView cardView2 = (CardView) ViewBinder.findChildViewById(view, R.id.start_without_ad);
                    if (cardView2 != null) {
                        id = R.id.start_without_ad_text;
                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, R.id.start_without_ad_text);
                        if (textView2 != null) {
                            this.binding = new StartDialogBinding(
                                    (ConstraintLayout) view,
                                    imageView,
                                    cardView,
                                    textView,
                                    cardView2,
                                    textView2
                            );

                            return this.getBinding().root;
                        }
                    }
                }
            }
        }

        // Reached when any of the five lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final StartDialogBinding getBinding() {
        StartDialogBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }

        // throwUninitializedPropertyAccessException always throws, so the throw null below is
        // never reached and only ends the path for Java's return rule.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Every dismissal comes here, including those from the start buttons, so in those cases
        // onDismissed runs after onResult.
        super.onDismiss(dialog);
        Function0<Unit> onDismissed = this.onDismissed;
        if (onDismissed != null) {
            onDismissed.invoke();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A label keeps the layout's own text when the arguments are absent or lack its key.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String string = arguments.getString("WITH_ADS");
            if (string != null) {
                this.getBinding().startWithAdText.setText(string);
            }
        }

        Bundle arguments2 = this.getArguments();
        if (arguments2 != null) {
            String string = arguments2.getString("WITHOUT_ADS");
            if (string != null) {
                this.getBinding().startWithoutAdText.setText(string);
            }
        }

        this.getBinding().startWithAd.setOnClickListener((view2) -> {
            // onResult is called without a null check, so it must be set before either start
            // button can be tapped.
            onResult.invoke(true);
            dismiss();
        });

        this.getBinding().startWithoutAd.setOnClickListener((view2) -> {
            onResult.invoke(false);
            dismiss();
        });

        this.getBinding().close.setOnClickListener((view0) -> {
            dismiss();
        });
    }

    /**
     * A mutable holder that a builder function fills. VpnStartHandler copies its two strings into
     * the WITH_ADS and WITHOUT_ADS arguments.
     */
    public static final class Labels {

        public String withAdsText;
        public String withoutAdsText;

    }

}
