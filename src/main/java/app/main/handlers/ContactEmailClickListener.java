/*
 * Builds a support email from the text typed into a dialog and opens a chooser to send it. The
 * subject is the app name plus a contact label. The body appends a dashed separator, the app
 * version, the locale, the device maker and model, and a display name when there is one. Any
 * exception while building or starting the intent shows an unexpected-error toast, using the
 * dialog builder's context, instead of crashing.
 */
package app.main.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import app.auth.credential.UserAccount;

import app.binding.ObjectPair;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.ui.main.MainActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Locale;

public final class ContactEmailClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final ObjectPair binding;
    public final AlertDialog.Builder dialog;

    public ContactEmailClickListener(MainActivity activity, ObjectPair binding, AlertDialog.Builder dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        Intrinsics.checkNotNullParameter(activity, "this$0");

        ObjectPair binding = this.binding;

        Intrinsics.checkNotNullParameter(binding, "$binding");

        AlertDialog.Builder builder = this.dialog;

        Intrinsics.checkNotNullParameter(builder, "$this_with");

        try {

            // The same text serves as the email subject and as the chooser title below.
            String c = activity.getString(R.string.app_name) + " " + activity.getString(R.string.contact);

            TextInputEditText view = (TextInputEditText) binding.messageInput;

            // Forty dashes separate the user's own message from the device details appended after
            // it.
            String str = view.getText() + "\n\n" + StringsKt.repeat("-", 40);
            String withVersion = str + ("\nv" + "1.0.27");
            // Example: a default locale with country US and language en adds " US-en" right after
            // the version.
            String result = withVersion + " " + Locale.getDefault().getCountry() + "-" + Locale.getDefault().getLanguage();
            String device = new StringBuilder()
                    .append("\n")
                    .append(StringsKt.trim((CharSequence) (Build.MANUFACTURER + " " + Build.MODEL)).toString())
                    .toString();
            String deviceInfo = result + device;

            // The display-name line is appended only when this value is not null.
            UserAccount currentUser = FirebaseAuth.getInstance().f;

            if (currentUser != null) {
                deviceInfo = deviceInfo + "\n" + currentUser.getDisplayName();
            }

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // Subject and body both go through Uri.encode, so spaces, newlines and ampersands in
            // the message cannot break the mailto query.
            emailIntent.setData(Uri.parse("mailto:support@contact.example" + "?subject=" + Uri.encode(c) + "&body=" + Uri.encode(deviceInfo)));

            // If no app can take the intent, the thrown exception reaches the catch below and the
            // toast is shown.
            activity.startActivity(Intent.createChooser(emailIntent, c));

        } catch (Exception e) {

            Toast.makeText(builder.getContext(), activity.getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();

        }

    }

}
