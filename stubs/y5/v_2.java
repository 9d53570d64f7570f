// Stand-in for material's password-toggle end-icon delegate (com.google.android.material.textfield
// PasswordToggleEndIconDelegate, R8-obfuscated y5.v_2), whose click handler R8 merged into the app's
// ActionClickListener2 (default case). The real class is package-private in material, so it cannot
// be used from here.
package y5;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * The show/hide-password icon of a text field.
 */
public final class v_2 {
    /** The field's text. */
    public EditText f;
    /** The end icon; activated while the password is shown. */
    public final View endIcon;

    public v_2(EditText editText, View endIcon) {
        this.f = editText;
        this.endIcon = endIcon;
    }

    /** Refreshes the end icon to whether the password is currently shown. */
    public void q() {
        endIcon.setActivated(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
