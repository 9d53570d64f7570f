package app.locker.work;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.binding.AllowAccessBinding;

import com.fennemex.vpnplus.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Asks for access to the device's files: the allow card runs onConfirm, the close icon only
 * dismisses. The caller sets onConfirm after building it.
 */
public final class PermissionDialog extends AppCompatDialogFragment {

    /**
     * Left null by build; the caller sets it after building, and the allow card runs it.
     */
    public Function0<Unit> onConfirm;
    public AllowAccessBinding binding;

    /**
     * Builds a dialog configured by init, as the Kotlin builder DSL does.
     */
    public static PermissionDialog build(Function1<? super Builder, Unit> init) {
        Builder builder = new Builder();
        init.invoke(builder);
        return builder.build();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        // binding is assigned only here, and onViewCreated reads it, so it exists only once the
        // view has been created.
        this.binding = new AllowAccessBinding(null, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Case 1 runs onConfirm; case 2 dismisses.
        this.binding.card.setOnClickListener(new ActionClickListener2(this, 1));
        this.binding.icon.setOnClickListener(new RouteClickListener(this, 2));
    }

    /**
     * Receiver of the build lambdas; the dialog has nothing the callers configure yet.
     */
    public static final class Builder {

        public final PermissionDialog build() {
            return new PermissionDialog();
        }
    }
}
