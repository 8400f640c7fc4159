/* Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what this library, its example and its tests call. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
