/*
 * Turns one click into one of five actions, chosen by the kind code given at construction, acting
 * on the object held in target. Kinds 0 and 2 dismiss a dialog, kind 1 runs a permission dialog's
 * onConfirm callback, kind 3 empties the EditText held by its target, and any other kind switches
 * password masking on a TextView. onClick casts target without checking, so each kind must be
 * paired with a target of the matching type.
 */
package app.locker.work;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennemex.vpnplus.ui.locker.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.main.handlers.StartDialogFragment;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 to 3 falls to the password-toggle
     * branch.
     */
    public final int kind;
    /**
     * Cast in onClick to the type that kind requires; a mismatch throws ClassCastException when
     * the view is clicked.
     */
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj;
                confirmDialog.dismiss();
                return;
            case 1:
                PermissionDialog permissionDialog = (PermissionDialog) obj;
                Function0<Unit> onConfirm = permissionDialog.onConfirm;
                // With no onConfirm set, the click has no effect.
                if (onConfirm != null) {
                    onConfirm.invoke();
                    return;
                }
                return;
            case 2:
                StartDialogFragment startDialogFragment = (StartDialogFragment) obj;
                startDialogFragment.dismiss();
                return;
            case 3:
                y5.f_2 clearTextDelegate = (y5.f_2) obj;
                EditText editText = clearTextDelegate.i;
                // q() runs only when i is present; with a null i the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            default:
                y5.v_2 passwordDelegate = (y5.v_2) obj;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The caret position is read before the transformation changes so it can be
                    // put back afterwards; a negative value, meaning no selection, is skipped at
                    // the restore step.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordDelegate.f;
                    // Toggles between hidden and visible password text
                    if (currentTextView != null && (currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
        }
    }
}
