package vungle.mediation;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.c_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * App-open ad loader built on the f4.a_2 base class. The constructor passes the configuration,
 * load callback and factory to the superclass and then null-checks them. a returns null for every
 * configuration it is given, and b only null-checks its configuration argument.
 */
public final class VungleAppOpenAdLoader extends f4.a_2 {
    public VungleAppOpenAdLoader(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration, MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback, e4.a_2 vungleFactory) {
        super(mediationAppOpenAdConfiguration, mediationAdLoadCallback, vungleFactory);
        // Java requires super(...) to come first, so these checks run after the superclass has
        // received the arguments; a null argument still fails here, with its parameter name in the
        // exception.
        Intrinsics.checkNotNullParameter(mediationAppOpenAdConfiguration, "mediationAppOpenAdConfiguration");
        Intrinsics.checkNotNullParameter(mediationAdLoadCallback, "mediationAdLoadCallback");
        Intrinsics.checkNotNullParameter(vungleFactory, "vungleFactory");
    }

    @Override
    public final String a(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        Intrinsics.checkNotNullParameter(mediationAppOpenAdConfiguration, "mediationAppOpenAdConfiguration");
        // Any non-null configuration leads to a null result; a null one throws on the line above.
        return null;
    }

    @Override
    public final void b(c_2 vungleAd, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        // Only the configuration is null-checked; vungleAd is not checked here.
        Intrinsics.checkNotNullParameter(mediationAppOpenAdConfiguration, "mediationAppOpenAdConfiguration");
    }
}
