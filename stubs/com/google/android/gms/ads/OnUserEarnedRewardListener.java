// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener of Google Mobile Ads
// (play-services-ads); the real one is not served here.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Told when the user has earned the reward of a rewarded ad.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
