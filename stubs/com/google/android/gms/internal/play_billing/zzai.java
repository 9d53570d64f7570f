// Stand-in for the Play Billing library's internal immutable list (R8 name zzai); the library is
// not served here. Only its empty-list factory.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzai {
    private zzai() {
    }

    /** The empty immutable list. */
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
