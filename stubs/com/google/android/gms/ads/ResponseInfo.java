/* Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what this library, its example and its tests call. */
package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

/** Every stand-in ad is served by the AdMob adapter. */
public class ResponseInfo {

    public String getMediationAdapterClassName() {
        return AdMobAdapter.class.getName();
    }
}
