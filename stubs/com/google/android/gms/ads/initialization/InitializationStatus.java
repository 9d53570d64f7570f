// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of Google Mobile Ads
// (play-services-ads); the real one is not served here. There are no adapters to report on.
package com.google.android.gms.ads.initialization;

/**
 * The state of the ads SDK once it has initialized.
 */
public final class InitializationStatus {
}
