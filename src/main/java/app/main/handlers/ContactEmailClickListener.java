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

        MainActivity ktorNetworkClient_ = this.activity;

        Intrinsics.checkNotNullParameter(ktorNetworkClient_, "this$0");

        ObjectPair resources = this.binding;

        Intrinsics.checkNotNullParameter(resources, "$binding");

        AlertDialog.Builder builder = this.dialog;

        Intrinsics.checkNotNullParameter(builder, "$this_with");

        try {

            String c = ktorNetworkClient_.getString(R.string.app_name) + " " + ktorNetworkClient_.getString(R.string.contact);

            TextInputEditText view = (TextInputEditText) resources.messageInput;

            String str = view.getText() + "\n\n" + StringsKt.repeat("-", 40);
            String blueprint = str + ("\nv" + "1.0.27");
            String result = blueprint + " " + Locale.getDefault().getCountry() + "-" + Locale.getDefault().getLanguage();
            String device = new StringBuilder()
                    .append("\n")
                    .append(StringsKt.trim((CharSequence) (Build.MANUFACTURER + " " + Build.MODEL)).toString())
                    .toString();
            String deviceInfo = result + device;

            UserAccount currentUser = FirebaseAuth.getInstance().f;

            if (currentUser != null) {
                deviceInfo = deviceInfo + "\n" + currentUser.getDisplayName();
            }

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:support@contact.example" + "?subject=" + Uri.encode(c) + "&body=" + Uri.encode(deviceInfo)));

            ktorNetworkClient_.startActivity(Intent.createChooser(emailIntent, c));

        } catch (Exception e) {

            Toast.makeText(builder.getContext(), ktorNetworkClient_.getString(R.string.unexpected_error), 0).show();

        }

    }

}
