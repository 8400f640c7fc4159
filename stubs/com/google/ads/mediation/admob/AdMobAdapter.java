/* Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what this library, its example and its tests call. */
package com.google.ads.mediation.admob;

/** Names the AdMob network in network extras and in response info. */
public class AdMobAdapter {
}
