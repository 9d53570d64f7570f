// Stand-in for com.google.android.gms.ads.rewarded.RewardItem of Google Mobile Ads
// (play-services-ads); the real one is not served here. The app only receives it.
package com.google.android.gms.ads.rewarded;

/**
 * The reward a rewarded ad gives.
 */
public final class RewardItem {
}
