/*
 * Handles two button clicks selected by taskType. With 0 it shows the decrypt progress bar on an
 * options sheet and invokes the sheet's decrypt callback if one is set. Any other value is the
 * main screen's connect button. If there is at least one server and the network country code is
 * not on a short list, it sends users without premium status who picked a premium server to the
 * subscription screen. Otherwise it disables the button, resets the stored start time and has
 * checkServers probe the list, with a VpnStartHandler to continue. An empty server list or a
 * listed country shows a try-again-later status instead.
 */
package app.locker.work;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;

import app.binding.MainBinding;

import com.fennemex.vpnplus.R;
import com.fennemex.vpnplus.vpn.VpnTunnelStore;
import com.fennemex.vpnplus.ui.locker.OptionsBottomSheetDialog;
import com.fennemex.vpnplus.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;

import app.main.handlers.VpnStartHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import model.ServerDetails;

import org.json.JSONArray;

import kotlin.Unit;

public final class ConnectClickListener implements View.OnClickListener {
    public final int taskType;
    public final Object target;

    public ConnectClickListener(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (taskType) {
            case 0:
                OptionsBottomSheetDialog this$0 = (OptionsBottomSheetDialog) target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ProgressBar progressBar = this$0.getBinding().progressBarDecrypt;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBarDecrypt");
                this$0.showProgress(progressBar);

                Function0<Unit> $action = this$0.onDecryptRequested;
                if ($action != null) {
                    $action.invoke();
                }
                return;

            default:
                MainActivity this$1 = (MainActivity) target;

                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // The array is read once, and the same array feeds both the emptiness check and
                // checkServers.
                JSONArray filteredServers = this$1.getServers();
                if (filteredServers.length() >= 1) {
                    Object systemService = this$1.getSystemService(Context.TELEPHONY_SERVICE);
                    // Without a telephony service this is null, which is treated as not blocked.
                    TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;

                    boolean blockedCountry;
                    if (telephonyManager != null) {
                        String countryCode = telephonyManager.getNetworkCountryIso();

                        // Locale.ROOT keeps lowercasing independent of the device language, so the
                        // code matches the lowercase literals below; an empty code matches none.
                        String country = countryCode.toLowerCase(Locale.ROOT);

                        // The switch jumps on the hash and then confirms with equals, so a
                        // different string that shares a hash still ends as false.
                        switch (country.hashCode()) {
                            case 3138:
                                blockedCountry = country.equals("bd");

                                break;
                            case 3369:
                                blockedCountry = country.equals("ir");

                                break;
                            case 3579:
                                blockedCountry = country.equals("pk");

                                break;
                            case 3730:
                                // If the code is not this one, control falls through into default
                                // and gives false.
                                if (country.equals("ug")) {
                                    blockedCountry = true;

                                    break;
                                }
                            default:
                                blockedCountry = false;
                        }
                    } else {
                        blockedCountry = false;
                    }
                    if (!blockedCountry) {
                        ServerDetails serverDetails = this$1.getSelectedServer();

                        // A null selection or a non-premium server skips the subscription check
                        // and goes straight to connecting.
                        if (serverDetails != null && serverDetails.getPremium()) {
                            VpnTunnelStore vpnTunnelStore = this$1.vpnTunnelStore;
                            if (vpnTunnelStore == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vpnTunnelStore");
                            }
                            if (!vpnTunnelStore.isPremium()) {
                                this$1.openSubscription();
                                return;
                            }
                        }
                        MainBinding binding = this$1.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        // Disabling the button stops further taps from reaching this listener
                        // while the server probe runs.
                        binding.content.connectButton.setEnabled(false);
                        VpnTunnelStore vpnTunnelStore = this$1.vpnTunnelStore;
                        if (vpnTunnelStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vpnTunnelStore");
                        }
                        // The stored start time is reset to 0 before the probe begins.
                        vpnTunnelStore.saveStartTime(0L);
                        this$1.checkServers("isRunning", filteredServers,
                                new VpnStartHandler(this$1, filteredServers));
                        return;
                    }
                }

                // Reached for an empty server list or a listed country; the connect button stays
                // enabled in both cases.
                MainBinding binding = this$1.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                binding.content.statusText.setText(this$1.getString(R.string.try_again_later));
        }
    }
}
