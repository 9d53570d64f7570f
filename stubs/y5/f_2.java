// Stand-in for material's clear-text end-icon delegate (com.google.android.material.textfield
// ClearTextEndIconDelegate, R8-obfuscated y5.f_2), whose click handler R8 merged into the app's
// ActionClickListener2 (case 3). The real class is package-private in material, so it cannot be
// used from here.
package y5;

import android.view.View;
import android.widget.EditText;

/**
 * The clear-text icon of a text field: clearing the text hides it again.
 */
public final class f_2 {
    /** The field's text. */
    public EditText i;
    /** The end icon. */
    public final View endIcon;

    public f_2(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
    }

    /** Refreshes the end icon: shown only while there is text to clear. */
    public void q() {
        boolean hasText = i != null && i.getText() != null && i.getText().length() > 0;
        endIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
