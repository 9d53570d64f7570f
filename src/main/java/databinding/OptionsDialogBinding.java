/*
 * Holds the views of the file options sheet as final references, all set once by the constructor,
 * with no lookup or logic of its own. The sheet and its row listeners read them; for example, the
 * erase row's listener passes progressBarErase to showProgress.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of fragment_options_dialog: one row per file action, each with its progress bar
 * (share has none).
 */
public final class OptionsDialogBinding {

    public final LinearLayout root;
    public final TextView decryptTextView;
    public final TextView deleteTextView;
    public final TextView encryptTextView;
    public final TextView eraseTextView;
    /**
     * Only the encrypt, decrypt and delete rows have their containers held here. Erase and share
     * are reached only through their text views.
     */
    public final RelativeLayout layoutDecrypt;
    public final RelativeLayout layoutDelete;
    public final RelativeLayout layoutEncrypt;
    /**
     * Each action that runs in the background has its own bar here, so a row can show its own
     * progress.
     */
    public final ProgressBar progressBarDecrypt;
    public final ProgressBar progressBarDelete;
    public final ProgressBar progressBarEncrypt;
    public final ProgressBar progressBarErase;
    public final TextView shareTextView;

    /**
     * Arguments are stored as given, with no null check, so a null view fails only when a caller
     * uses it.
     */
    public OptionsDialogBinding(LinearLayout root, TextView decryptTextView, TextView deleteTextView,
                                TextView encryptTextView, TextView eraseTextView, RelativeLayout layoutDecrypt,
                                RelativeLayout layoutDelete, RelativeLayout layoutEncrypt,
                                ProgressBar progressBarDecrypt, ProgressBar progressBarDelete,
                                ProgressBar progressBarEncrypt, ProgressBar progressBarErase,
                                TextView shareTextView) {
        this.root = root;
        this.decryptTextView = decryptTextView;
        this.deleteTextView = deleteTextView;
        this.encryptTextView = encryptTextView;
        this.eraseTextView = eraseTextView;
        this.layoutDecrypt = layoutDecrypt;
        this.layoutDelete = layoutDelete;
        this.layoutEncrypt = layoutEncrypt;
        this.progressBarDecrypt = progressBarDecrypt;
        this.progressBarDelete = progressBarDelete;
        this.progressBarEncrypt = progressBarEncrypt;
        this.progressBarErase = progressBarErase;
        this.shareTextView = shareTextView;
    }
}
