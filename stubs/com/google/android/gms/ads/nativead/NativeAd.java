/* Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what this library, its example and its tests call. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {

    private final String headline;
    private final ResponseInfo responseInfo = new ResponseInfo();

    public NativeAd(String adUnitId) {
        headline = "Native ad " + adUnitId;
    }

    public String getHeadline() {
        return headline;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Nothing is held for a stand-in ad, so there is nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
