/* Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what this library, its example and its tests call. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

/** The stand-in's own rules: every callback comes later on the main looper; which unit ids load. */
public final class StandIn {

    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    private StandIn() {
    }

    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /** Null when an ad of this unit id loads, else the error its load fails with. */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
            return null;
        }
        return new LoadAdError(1, "Invalid ad unit id: " + adUnitId);
    }
}
