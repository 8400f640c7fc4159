/* Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what this library, its example and its tests call. */
package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

/** What the stand-in's interstitial, rewarded, rewarded interstitial and app open ads share. */
public abstract class FullScreenAd {

    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;

    /** Hands the load callback the ad, or the error that its unit id fails with, later. */
    protected static <T extends FullScreenAd> void load(String adUnitId, AdLoadCallback<T> loadCallback, T ad) {
        StandIn.post(() -> {
            LoadAdError error = StandIn.loadError(adUnitId);
            if (error == null) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The callback is read when the events come, so one set right after show() gets them. */
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        StandIn.post(() -> {
            FullScreenContentCallback events = callback != null ? callback : new FullScreenContentCallback() {
            };
            if (activity.isFinishing()) {
                events.onAdFailedToShowFullScreenContent(new AdError(4, "The activity is finishing"));
                return;
            }
            events.onAdShowedFullScreenContent();
            events.onAdImpression();
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem("coins", 10));
            }
            events.onAdDismissedFullScreenContent();
        });
    }
}
