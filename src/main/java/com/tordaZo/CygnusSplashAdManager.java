/*
 * Loads and shows one app open ad at a time through Google Mobile Ads, reporting to a
 * CygnusSplashAdListener and, for each show, to a CygnusSplashShowListener. loadAd stores the ad
 * and its load time, and isAdAvailable accepts that ad for under four hours. showAdIfAvailable
 * either reports an error and starts a load, or shows the ad; the dismiss or show-failure callback
 * then clears the ad and loads the next one. isLoadingAd and isShowingAd block overlapping loads
 * and shows.
 */
package com.tordaZo;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class CygnusSplashAdManager {

    private CygnusSplashAdListener cygnusSplashAdListener;

    private String posId = "";
     private AppOpenAd appOpenAd = null;
    /**
     * Set before AppOpenAd.load and cleared in both load callbacks, so loadAd returns early while
     * a request is pending.
     */
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private long loadTime = 0;
    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is under 4 × 3,600,000 =
        // 14,400,000, so the result is true; at exactly 4 hours the strict comparison gives false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * When TordaZoManager's debug flag is on, the passed posId is discarded and
     * CygnusConfig.splash_id is used instead.
     */
    public CygnusSplashAdManager(@NonNull String posId, @NonNull CygnusSplashAdListener cygnusSplashAdListener) {

        if (TordaZoManager.getInstance().getDebug()) {
            this.posId = CygnusConfig.splash_id;
        } else {
            this.posId = posId;
        }
        this.cygnusSplashAdListener = cygnusSplashAdListener;
    }

    public boolean isShowingAd() {
        return isShowingAd;
    }

    public void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        CygnusLog.d("loadSplashAd posId: " + posId);
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous: the callbacks below run later and update the fields, so
        // isLoadingAd stays true until one of them fires. Orientation is fixed to portrait.
        AppOpenAd.load(
                context, posId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        loadTime = (new Date()).getTime();
                        CygnusLog.d("SplashAd onAdLoaded");
                        cygnusSplashAdListener.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the flag is reset and no retry is scheduled, so the next attempt
                        // waits for another loadAd or showAdIfAvailable call.
                        isLoadingAd = false;
                        CygnusLog.d("SplashAd " + loadAdError.getCode() + ":" + loadAdError.getMessage());
                        cygnusSplashAdListener.onAdFailed(new TordaZoError(loadAdError.getCode(), loadAdError.getMessage()));
                    }
                });
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable(
            @NonNull final Activity activity, @NonNull final CygnusSplashShowListener showListener) {

        // A null or blank ID is reported with code 100001 to the show listener only, not to the
        // splash listener.
        if ((this.posId == null) || (this.posId.trim().length() == 0)) {
            showListener.onShowAdError(new TordaZoError(100001, "parameter is null"));
            return;
        }

        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            CygnusLog.d("The app open ad is already showing.");
            cygnusSplashAdListener.onAdFailed(new TordaZoError(100002, "The app open ad is already showing."));
            showListener.onShowAdError(new TordaZoError(100002, "The app open ad is already showing."));
            return;
        }
        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            CygnusLog.d("The app open ad is not ready yet.");
            showListener.onShowAdError(new TordaZoError(100003, "The app open ad is not ready yet."));
            cygnusSplashAdListener.onAdFailed(new TordaZoError(100003, "The app open ad is not ready yet."));
            loadAd(activity);
            return;
        }
        CygnusLog.d("Will show ad.");
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        CygnusSplashAdManager.this.appOpenAd = null;
                        isShowingAd = false;
                        CygnusLog.d("SplashAd onAdClosed");
                        showListener.onShowAdComplete();
                        cygnusSplashAdListener.onAdClosed();
                        // appOpenAd was cleared above, so this preload passes loadAd's
                        // availability check.
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        CygnusSplashAdManager.this.appOpenAd = null;
                        isShowingAd = false;
                        CygnusLog.d("SplashAd onAdFailed: " + adError.getCode());
                        CygnusLog.d("SplashAd onAdFailed: " + adError.getMessage());
                        cygnusSplashAdListener.onAdFailed(new TordaZoError(adError.getCode(), adError.getMessage()));
                        showListener.onShowAdError(new TordaZoError(adError.getCode(), adError.getMessage()));
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        CygnusLog.d("SplashAd onAdOpened.");
                        cygnusSplashAdListener.onAdOpened();
                    }
                });
        // Set before show, so another showAdIfAvailable call during presentation takes the
        // already-showing branch with code 100002.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
