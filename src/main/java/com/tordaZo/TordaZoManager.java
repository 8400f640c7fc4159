/*
 * Wraps the Google Mobile Ads SDK in one shared manager that loads and shows banner, collapsible
 * banner, interstitial, rewarded, rewarded interstitial and native ads, passing SDK callbacks on
 * to the app's listener and SDK errors on as TordaZoError. Each full-screen format follows a
 * load-then-show order: the load method marks the ad id not ready, stores the loaded ad in a
 * per-format map keyed by ad id and marks it ready, and the show method checks that flag, shows
 * the stored ad and clears the flag, so one successful load allows one show. Banners are loaded
 * straight into a caller's FrameLayout and kept in a map so destroyBannerAd can release them,
 * while native ads are drawn into the layout as soon as they load. When debug is on, every method
 * that takes an ad id first swaps it for the matching CygnusConfig id, so its load, ready check,
 * show and destroy all use the same key.
 */
package com.tordaZo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import a.a.RewardedAdCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance, made on the first getInstance call, owns every ad map. An ad loaded from one call
 * site can therefore be checked and shown from any other that passes the same ad id.
 */
public class TordaZoManager {

    /**
     * Holds the listener that a.a.RewardedAdCallback forwards a rewarded ad's events to.
     */
    public static class ListenerHolder {
        /**
         * Final, so the holder built in loadRewardedAd keeps the listener given at load time for
         * as long as that holder exists.
         */
        public final TordaZoListener listener;

        public ListenerHolder(TordaZoListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Stays null until the first getInstance call, which builds it.
     */
    private static TordaZoManager instance = null;
    /**
     * When true, each method that takes an ad id ignores the caller's id and uses the CygnusConfig
     * id for that format. The default, false, keeps the caller's ids.
     */
    private boolean debugStatus = false;

    /**
     * static instance
     *
     * @return TordaZoManager
     */
    public static TordaZoManager getInstance() {

        // There is a plain null check and no locking. The first call runs the private constructor,
        // which builds all the maps, and later calls return that same object.
        if (instance == null) {
            instance = new TordaZoManager();
        }
        return instance;
    }

    private TordaZoManager() {
        // All maps are built here, so they exist before any public method can use them.
        // ConcurrentHashMap throws on null keys and values, so the load and show methods check the
        // ad id for null or blank before they put it.
        bannerAdMap = new ConcurrentHashMap<>();

        interstitialAdMap = new ConcurrentHashMap<>();
        interstitialAdMapStatus = new ConcurrentHashMap<>();

        rewardedAdMap = new ConcurrentHashMap<>();
        rewardedAdMapStatus = new ConcurrentHashMap<>();

        nativeAdMap = new ConcurrentHashMap<>();
        nativeAdMapStatus = new ConcurrentHashMap<>();

        rewardInterstitialAdMap = new ConcurrentHashMap<>();
        rewardInterstitialAdMapStatus = new ConcurrentHashMap<>();

    }


    /**
     * get Adaptive Banner Ad Size
     * @param activity
     * @return AdSize
     */
    private AdSize getAdSize(@NonNull Activity activity) {
        // Determine the full screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics in place with the default display's pixel width and density.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width in dp is the pixel width divided by the density. A display 1080 pixels wide at
        // density 3.0 gives 360, and the anchored adaptive size is then computed for 360 dp in the
        // current orientation.
        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidthPixels / density));
    }

    /**
     *  if this value is not blank
     * @param value
     * @return boolean
     */
    private boolean isNotBlank(@NonNull String value) {
        // Returns false for null, empty or whitespace-only ids, since trimming leaves length 0.
        // The null check still runs at runtime even though the parameter is marked @NonNull.
        return value!=null&&value.trim().length()>0;
    }

    /**
     * Renders a loaded native ad into layout using the large or small template. Any previous
     * children are removed first, and a previous native ad is destroyed, so repeated calls leave
     * exactly one ad view in the layout.
     */
    private void fillNativeView(Context context,FrameLayout layout,NativeAd nativeAd,boolean useLargeLayout)
    {
        // Instantiate a NativeTemplateStyle builder.
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder().build();

        // The layout is made visible as soon as an ad is drawn, so a layout the caller kept hidden
        // appears once the ad arrives.
        layout.setVisibility(View.VISIBLE);

        TemplateView templateView ;
        // The flag only picks the large or small template layout. Both results are cast to
        // TemplateView, so the root view of each layout must be one.
        if (useLargeLayout)
        {
         // Inflated with no parent and attachToRoot false, so the view stays detached until
         // addView below puts it into the layout.
         templateView = (TemplateView) LayoutInflater.from(context).inflate(R.layout.ad_native_view, null, false);
        }
        else
        {
            templateView = (TemplateView) LayoutInflater.from(context).inflate(R.layout.ad_native_view_small,null, false);
        }

        // Style and ad are bound to the new view before the old child is touched.
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
        // On an empty layout getChildAt(0) returns null and instanceof is false, so the first call
        // destroys nothing. A child that is not a TemplateView is not destroyed here and is only
        // removed below.
        if (layout.getChildAt(0) instanceof TemplateView) {
            ((TemplateView) layout.getChildAt(0)).destroyNativeAd();
        }
        // Clears every child, including ones that are not templates, so the layout ends with
        // exactly the new template view.
        layout.removeAllViews();
        layout.addView(templateView);
    }

    /**
     * set debug code
     * @param status
     */
    public void setDebug(boolean status)
    {
        // Each ad-id method reads this flag at its start. Turning it on or off between a load and
        // a show makes the two calls use different keys, and the show then reports not ready.
        debugStatus = status;
    }

    /**
     * get debug status
     * @return
     */
    public boolean getDebug(){
        return debugStatus;
    }


    /*********************************************************************************************************
	Banner Ads
     ********************************************************************************************************/

    private ConcurrentHashMap<String, AdView> bannerAdMap;


    /**
     * initialize the Mobile Ads SDK
     * @param context
     */
    public void init(@NonNull Context context) {
        // Initialization runs asynchronously. Its callback only logs each mediation adapter's
        // initialization state, and the load methods do not wait for it.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One log line per adapter entry, with the adapter key and its initialization
                // state.
                for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                    CygnusLog.d(
                            String.format(
                                    "Key = %s, Value = %s",
                                    entry.getKey(), entry.getValue().getInitializationState().toString()));
                }
            }
        });
        try {
            // Reads the manifest meta-data only to log the AdMob application id. A
            // NameNotFoundException is caught and printed, and init then returns normally.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            CygnusLog.d("applicationId: "+value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * show banner
     *
     * @param activity
     * @param layout
     * @param ad_id
     * @param size
     */
    public void showBannerAd(@NonNull Activity activity, @NonNull FrameLayout layout,
                             @NonNull String ad_id, @NonNull CygnusBannerSize size,
                             @NonNull TordaZoListener listener) {
        // The debug swap comes before the checks, so in debug mode a blank caller id still loads
        // with the configured banner id.
        if (debugStatus)
        {
            ad_id = CygnusConfig.banner_id;
        }
        // With no listener there is nowhere to report a failure, so the method only logs and
        // returns.
        if (listener==null)
        {
            CygnusLog.d("listener is null");
            return;
        }
        // Code 100001 is the failure code every method here uses for a missing parameter, and
        // 100003 marks an ad that is not ready.
        if (!isNotBlank(ad_id)) {
            CygnusLog.d("param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }

        CygnusLog.d("BannerAd showBanner posId:" + ad_id);
        // A fresh AdView is created on each call, and the current layout children are removed
        // before it is added.
        AdView adView = new AdView(activity);
        // Each SDK banner event goes one-to-one to the listener. A load error becomes a
        // TordaZoError with the SDK's code and message.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
                CygnusLog.d("BannerAd "+ "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                CygnusLog.d("BannerAd "+loadAdError.getCode()+":"+loadAdError.getMessage());
                listener.onAdFailed(new TordaZoError(loadAdError.getCode(),loadAdError.getMessage()));
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                listener.onAdOpened();
                CygnusLog.d("BannerAd "+ "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onAdLoaded();
                CygnusLog.d("BannerAd "+ "onAdLoaded");
                // getResponseInfo is read in the success callback, when the SDK has a response
                // that names the serving adapter class.
                CygnusLog.d("Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
                CygnusLog.d("BannerAd "+ "onAdClicked");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
                CygnusLog.d("BannerAd "+"onAdImpression");
            }
        });
        adView.setAdUnitId(ad_id);
        // removeAllViews keeps one banner per layout. The view is attached before its size is set
        // and before the request is sent.
        layout.removeAllViews();
        layout.addView(adView);
        // Each named CygnusBannerSize maps to the SDK size of the same name. ADAPTIVE computes a
        // full-width anchored size through getAdSize.
        switch (size) {
            case BANNER:
                adView.setAdSize(AdSize.BANNER);
                break;
            case LARGE_BANNER:
                adView.setAdSize(AdSize.LARGE_BANNER);
                break;
            case MEDIUM_RECTANGLE:
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
            case SMART_BANNER:
                adView.setAdSize(AdSize.SMART_BANNER);
                break;
            case ADAPTIVE:
                adView.setAdSize(getAdSize(activity));
                break;
        }

        // A plain request with no network extras.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // put replaces any AdView stored earlier under the same id, so a later destroyBannerAd
        // reaches only the newest view for that id.
        bannerAdMap.put(ad_id, adView);
        CygnusLog.d("bannerAdMap.size:" + bannerAdMap.size());
    }



    /**
     * show banner
     *
     * @param activity
     * @param layout
     * @param ad_id
     * @param size
     */
    public void showCollapsibleBannerAd(@NonNull Activity activity, @NonNull FrameLayout layout,
                                        @NonNull String ad_id, boolean isTop, @NonNull CygnusBannerSize size,
                                        @NonNull TordaZoListener listener)
    {
        // The checks, listener wiring and map storage match showBannerAd. The differences are the
        // size fallback and the collapsible extras bundle.
        if (debugStatus)
        {
            ad_id = CygnusConfig.banner_id;
        }
        if (listener==null)
        {
            CygnusLog.d("listener is null");
            return;
        }
        if (!isNotBlank(ad_id)) {
            CygnusLog.d("param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }
        CygnusLog.d("BannerAd showBanner posId:" + ad_id);
        AdView adView = new AdView(activity);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listener.onAdClosed();
                CygnusLog.d("BannerAd "+ "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                CygnusLog.d("BannerAd "+loadAdError.getCode()+":"+loadAdError.getMessage());
                listener.onAdFailed(new TordaZoError(loadAdError.getCode(),loadAdError.getMessage()));
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                listener.onAdOpened();
                CygnusLog.d("BannerAd "+ "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                listener.onAdLoaded();
                CygnusLog.d("BannerAd "+ "onAdLoaded");
                CygnusLog.d("Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                listener.onAdClicked();
                CygnusLog.d("BannerAd "+ "onAdClicked");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                listener.onAdImpression();
                CygnusLog.d("BannerAd "+"onAdImpression");
            }
        });
        adView.setAdUnitId(ad_id);
        layout.removeAllViews();
        layout.addView(adView);
        // Any size not listed here, BANNER included, falls to default and gets the standard banner
        // size.
        switch (size) {
            case LARGE_BANNER:
                adView.setAdSize(AdSize.LARGE_BANNER);
                break;
            case MEDIUM_RECTANGLE:
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
            case SMART_BANNER:
                adView.setAdSize(AdSize.SMART_BANNER);
                break;
            case ADAPTIVE:
                adView.setAdSize(getAdSize(activity));
                break;
            default:
                adView.setAdSize(AdSize.BANNER);
                break;
        }
        // The bundle carries the key collapsible set to top or bottom. It is passed to AdMob as
        // network extras for the AdMobAdapter to request a collapsible banner with that placement.
        Bundle extras = new Bundle();
        if (isTop)
        {
            extras.putString("collapsible", "top");
        }
        else{
            extras.putString("collapsible", "bottom");
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);

        bannerAdMap.put(ad_id, adView);
        CygnusLog.d("bannerAdMap.size:" + bannerAdMap.size());
    }

    /**
     * destroy banner ad
     *
     * @param ad_id
     */
    public void destroyBannerAd(@NonNull String ad_id) {
        // Debug mode swaps the id here too, so a banner shown in debug mode is found under the
        // same configured id.
        if (debugStatus)
        {
            ad_id = CygnusConfig.banner_id;
        }
        CygnusLog.d("destroyBanner posId:" + ad_id);
        if (isNotBlank(ad_id)) {
            // The view is removed from the map before it is destroyed, so a second call with the
            // same id finds nothing and does nothing. Blank or unknown ids are ignored without any
            // error.
            AdView view = bannerAdMap.remove(ad_id);
            if (view != null) {
                view.destroy();
            }

        }

    }



    /*********************************************************************************************************
     Interstitial Ads
     ********************************************************************************************************/

    private ConcurrentHashMap<String, InterstitialAd> interstitialAdMap ;
    /**
     * Ready flag per ad id. It is false from the start of a load until the load succeeds, true
     * after that, and false again once the ad is shown.
     */
    private ConcurrentHashMap<String, Boolean> interstitialAdMapStatus ;

    /**
     * load interstitial ad
     *
     * @param context
     * @param ad_id
     */
    public void loadInterstitialAd(@NonNull Context context, @NonNull String ad_id,
                                   @NonNull TordaZoListener listener) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.interstitial_id;
        }
        if (listener==null)
        {
            CygnusLog.d("listener is null");
            return;
        }
        if (context==null||!isNotBlank(ad_id)) {
            CygnusLog.d("param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }

        // Marking the id not ready before the request means a failed load, or one still in flight,
        // reads as not ready. This holds even if an ad from an earlier load is still in the map.
        interstitialAdMapStatus.put(ad_id, false);
        AdRequest adRequest = new AdRequest.Builder().build();
        CygnusLog.d("loadInterstitialAd posId:" + ad_id);

        // ad_id may have been reassigned by the debug swap above. The anonymous callback can only
        // capture effectively final locals, so it uses this copy.
        final String ad_id_string = ad_id;
        InterstitialAd.load(context, ad_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        CygnusLog.d("InterstitialAd "+loadAdError.getCode()+":"+loadAdError.getMessage());
                        // On failure no ad is stored, and the flag stays false from the put before
                        // the request.
                        listener.onAdFailed(new TordaZoError(loadAdError.getCode(),loadAdError.getMessage()));
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        CygnusLog.d("InterstitialAd "+"onAdLoaded");
                        CygnusLog.d("interstitialAd adapter class name: " + interstitialAd.getResponseInfo().getMediationAdapterClassName());

                        // The SDK's onAdLoaded for interstitials runs only on success. The ad is
                        // stored first and marked ready after, which is the order the show-side
                        // check relies on; the listener hears of it once the ad can be shown.
                        interstitialAdMap.put(ad_id_string, interstitialAd);
                        interstitialAdMapStatus.put(ad_id_string, true);
                        listener.onAdLoaded();
                    }
                });

    }

    /**
     * if interstitial ad is load.
     *
     * @return
     */
    public boolean isInterstitialAdReady(@NonNull String ad_id) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.interstitial_id;
        }
        CygnusLog.d("isInterstitialAdReady posId:" + ad_id);
        // containsKey guards the get, so an id that was never loaded returns false instead of
        // unboxing a missing value.
        if (interstitialAdMapStatus.containsKey(ad_id)) {
            return interstitialAdMapStatus.get(ad_id);
        } else {
            return false;
        }

    }

    /**
     * show interstitial ad
     *
     * @param ad_id
     */
    public void showInterstitialAd(@NonNull Activity activity, @NonNull String ad_id,
                                   @NonNull TordaZoListener listener) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.interstitial_id;
        }

        if (listener==null)
        {
            CygnusLog.d("listener is null");
            return;
        }
        if (!isNotBlank(ad_id))
        {
            CygnusLog.d("posId param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }
        if (activity==null)
        {
            CygnusLog.d("activity param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }
        // Both the flag and a stored ad are needed. After a failed reload the old ad may still be
        // in the map, but the flag is false, so it is not shown.
        if (isInterstitialAdReady(ad_id) && interstitialAdMap.get(ad_id) != null) {

            CygnusLog.d("showInterstitialAd posId:" + ad_id);
            // The ad is shown first, and its full-screen callback is attached just after on the
            // same stored object.
            interstitialAdMap.get(ad_id).show(activity);
            // This callback uses the listener passed to this show call, not the one given at load
            // time. It forwards show failure, open, dismiss and impression events.
            interstitialAdMap.get(ad_id).setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.
                    super.onAdFailedToShowFullScreenContent(adError);
                    CygnusLog.d("InterstitialAd "+adError.getCode()+":"+adError.getMessage());
                    listener.onAdFailed(new TordaZoError(adError.getCode(),adError.getMessage()));
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    super.onAdShowedFullScreenContent();
                    listener.onAdOpened();
                    CygnusLog.d("InterstitialAd "+"onAdOpened");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent();
                    CygnusLog.d("InterstitialAd "+"onAdClosed");
                    listener.onAdClosed();
                }


                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    listener.onAdImpression();
                    CygnusLog.d("InterstitialAd "+"onAdImpression");
                }
            });

            // Clearing the flag makes each loaded ad single-use. A second show with the same id
            // fails with 100003 until loadInterstitialAd succeeds again, even though the shown ad
            // stays in the map.
            interstitialAdMapStatus.put(ad_id, false);
        } else {
            CygnusLog.d("InterstitialAd is not ready");
            listener.onAdFailed(new TordaZoError(100003, "InterstitialAd is not ready"));
        }
    }


    /*********************************************************************************************************
     Rewarded Ads
     ********************************************************************************************************/

    private ConcurrentHashMap<String, RewardedAd> rewardedAdMap ;
    /**
     * Same flag lifecycle as the interstitial map: false while loading or after a show, true only
     * after a successful load.
     */
    private ConcurrentHashMap<String, Boolean> rewardedAdMapStatus;

    /**
     * load reward ad
     *
     * @param context
     * @param ad_id
     */
    public void loadRewardedAd(@NonNull Context context, @NonNull String ad_id,
                               @NonNull TordaZoListener listener) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.reward_id;
        }
        if (listener==null)
        {
            CygnusLog.d("listener  is null");
            return;
        }
        if (context==null||(!isNotBlank(ad_id)) ) {
            CygnusLog.d("param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }

        CygnusLog.d("loadRewardedAd posId:" + ad_id);
        // use ad_id as key
        AdRequest adRequest = new AdRequest.Builder().build();

        // Set before the request, so a failed or pending load leaves this id not ready.
        rewardedAdMapStatus.put(ad_id, false);

        final String ad_id_string = ad_id;
        RewardedAd.load(context, ad_id, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                CygnusLog.d("RewardedAd "+loadAdError.getCode()+":"+loadAdError.getMessage());
                // On failure nothing is stored and the flag stays false.
                listener.onAdFailed(new TordaZoError(loadAdError.getCode(),loadAdError.getMessage()));
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                CygnusLog.d("rewardedAd "+ "onAdLoaded");
                CygnusLog.d("rewardedAd adapter class name: " + rewardedAd.getResponseInfo().getMediationAdapterClassName());

                rewardedAdMap.put(ad_id_string, rewardedAd);
                rewardedAdMapStatus.put(ad_id_string, true);

                // The full-screen callback is set here at load time, from the load listener
                // wrapped in a ListenerHolder. showRewardedAd sets no callback of its own, so
                // open, close and show events belong to the load listener.
                rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(new ListenerHolder(listener)));

                // Called once the ad is stored and marked ready, so it can be shown from here.
                listener.onAdLoaded();

            }

        });
    }

    /**
     * if rewarded ad is load.
     *
     * @return
     */
    public boolean isRewardedAdReady(@NonNull String ad_id)
    {
        if (debugStatus)
        {
            ad_id = CygnusConfig.reward_id;
        }
        CygnusLog.d("isRewardedAdReady posId:" + ad_id);
        // && short-circuits, so get runs only when the key exists. An unknown id yields false.
        return rewardedAdMapStatus.containsKey(ad_id) && rewardedAdMapStatus.get(ad_id);
    }


    /**
     * show reward ad
     *
     * @param ad_id
     */
    public void showRewardedAd(@NonNull Activity activity, @NonNull String ad_id,
                               @NonNull CygnusRewardedAdListener listener) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.reward_id;
        }
        if (listener==null)
        {
            CygnusLog.d("listener is null");
            return;
        }
        // The activity is checked before the id, the reverse of the interstitial show. Either
        // failure reports 100001.
        if (activity==null)
        {
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            CygnusLog.d("activity param is null");
            return;
        }
        if (!isNotBlank(ad_id))
        {
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            CygnusLog.d("posId param is null");
            return;
        }
        // Requires both the ready flag and a stored ad, as the interstitial show does.
        if (isRewardedAdReady(ad_id) && rewardedAdMap.get(ad_id) != null) {
            CygnusLog.d("showRewardedAd posId:" + ad_id);
            // The reward callback logs the reward type and amount, then calls onUserEarnedReward
            // with no arguments. The listener learns that a reward was earned, but not its type or
            // amount.
            rewardedAdMap.get(ad_id).show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                    CygnusLog.d(rewardItem.getType()+":"+rewardItem.getAmount());
                    listener.onUserEarnedReward();
                }
            });

            // Cleared right after show, so this ad id reports not ready until the next successful
            // loadRewardedAd.
            rewardedAdMapStatus.put(ad_id, false);
        } else {
            listener.onAdFailed(new TordaZoError(100003, "rewardedAd  is not ready"));
            CygnusLog.d("rewardedAd  is not ready");
        }
    }



    /*********************************************************************************************************
	Native Ads
     ********************************************************************************************************/

    private ConcurrentHashMap<String, NativeAd> nativeAdMap ;
    private ConcurrentHashMap<String, Boolean> nativeAdMapStatus;


    /**
     * load native ad
     *
     * @param context
     * @param ad_id
     */
    public void showNativeAd(@NonNull Context context, @NonNull String ad_id,
                             @NonNull FrameLayout layout,boolean useLargeLayout,
                             @NonNull TordaZoListener listener) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.native_id;
        }
        if (listener==null)
        {
            CygnusLog.d("listener is null");
            return;
        }
        // Native ads are neither stored nor flagged ready here. Each call sends a new request and
        // draws the result into layout as soon as it arrives.
        if (context==null||(!isNotBlank(ad_id))||layout==null) {
            CygnusLog.d("param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }

        CygnusLog.d("showNativeAd posId:" + ad_id);
        // The loader is built for this call's id and registers only a native-ad callback plus an
        // AdListener for events.
        AdLoader adLoader = new AdLoader.Builder(context, ad_id)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativead) {
                        // Show the ad.
                        fillNativeView(context,layout,nativead,useLargeLayout);
                        // The template is filled before the listener hears onAdLoaded, so the
                        // listener sees the ad already in the layout.
                        listener.onAdLoaded();
                        CygnusLog.d("nativeAd "+ "onAdLoaded");
                        CygnusLog.d("nativeAd adapter class name: " + nativead.getResponseInfo().getMediationAdapterClassName());
                    }

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        listener.onAdClosed();
                        CygnusLog.d("NativeAd "+"onAdClosed");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        CygnusLog.d("NativeAd "+adError.getCode()+":"+adError.getMessage());
                        listener.onAdFailed(new TordaZoError(adError.getCode(),adError.getMessage()));
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        listener.onAdOpened();
                        CygnusLog.d("NativeAd "+"onAdOpened");
                    }

                    @Override
                    public void onAdLoaded() {
                        // Only the SDK's super call runs here. Load success reaches the listener
                        // solely through onNativeAdLoaded above.
                        super.onAdLoaded();

                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        listener.onAdClicked();
                        CygnusLog.d("NativeAd "+"onAdClicked");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        listener.onAdImpression();
                        CygnusLog.d("NativeAd "+"onAdImpression");

                    }

                })
                .build();

        // loadAd sends one request, and its result comes back through the two callbacks registered
        // on the builder.
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /*********************************************************************************************************
     Rewarded interstitial Ad
     ********************************************************************************************************/

    private ConcurrentHashMap<String, RewardedInterstitialAd> rewardInterstitialAdMap ;
    private ConcurrentHashMap<String, Boolean> rewardInterstitialAdMapStatus ;

    /**
     * load Reward interstitial ad
     *
     * @param context
     * @param ad_id
     */
    public void loadRewardInterstitialAd(@NonNull Context context, @NonNull String ad_id,
                                   @NonNull CygnusRewardedAdListener listener) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.interstitial_reward_id;
        }
        if (listener==null)
        {
            CygnusLog.d("listener is null");
            return;
        }
        if (context==null||!isNotBlank(ad_id)) {
            CygnusLog.d("param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }

        // Marked not ready before the request, so a failed or in-flight load reads as not ready
        // for this id.
        rewardInterstitialAdMapStatus.put(ad_id, false);
        AdRequest adRequest = new AdRequest.Builder().build();
        CygnusLog.d("loadInterstitialAd posId:" + ad_id);

        final String ad_id_string = ad_id;
        RewardedInterstitialAd.load(context, ad_id, adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        CygnusLog.d("InterstitialAd "+loadAdError.getCode()+":"+loadAdError.getMessage());
                        // A load failure goes to the CygnusRewardedAdListener's onAdFailed, and
                        // the id stays not ready.
                        listener.onAdFailed(new TordaZoError(loadAdError.getCode(),loadAdError.getMessage()));
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                        CygnusLog.d("RewardInterstitialAd "+"onAdLoaded");
                        CygnusLog.d("RewardInterstitialAd adapter class name: " + rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName());

                        // The ad is stored and then flagged ready, and the listener gets
                        // onAdLoaded only after both puts.
                        rewardInterstitialAdMap.put(ad_id_string, rewardedInterstitialAd);
                        rewardInterstitialAdMapStatus.put(ad_id_string, true);
                        listener.onAdLoaded();

                    }
                });

    }

    /**
     * if rewarded interstitial ad is load.
     *
     * @return
     */
    public boolean isRewardInterstitialAdReady(@NonNull String ad_id) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.interstitial_reward_id;
        }
        CygnusLog.d("isInterstitialAdReady posId:" + ad_id);
        // containsKey guards the unboxing get, so an id that was never loaded yields false.
        if (rewardInterstitialAdMapStatus.containsKey(ad_id)) {
            return rewardInterstitialAdMapStatus.get(ad_id);
        } else {
            return false;
        }

    }

    /**
     * show rewarded interstitial ad
     *
     * @param ad_id
     */
    public void showRewardInterstitialAd(@NonNull Activity activity, @NonNull String ad_id,
                                         @NonNull CygnusRewardedAdListener listener) {
        if (debugStatus)
        {
            ad_id = CygnusConfig.interstitial_reward_id;
        }
        if (listener==null)
        {
            CygnusLog.d("listener is null");
            return;
        }

        // The id is logged before the blank check, so a blank id still appears in the log.
        CygnusLog.d("showInterstitialAd posId:" + ad_id);
        if (!isNotBlank(ad_id))
        {
            CygnusLog.d("posId param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }
        if (activity==null)
        {
            CygnusLog.d("activity param is null");
            listener.onAdFailed(new TordaZoError(100001, "parameter is null"));
            return;
        }
        if (isRewardInterstitialAdReady(ad_id) && rewardInterstitialAdMap.get(ad_id) != null) {

            // This listener receives the reward as well as opened, closed, impression and
            // failure events.
            rewardInterstitialAdMap.get(ad_id).show(activity, new OnUserEarnedRewardListener() {
                // Only the reward reaches the listener through this callback, as a call with no
                // type or amount. Open, dismiss, impression and show-failure events come through
                // the full-screen callback set below.
                public void onUserEarnedReward(@NonNull RewardItem item) {
                    CygnusLog.d(item.getType()+":"+item.getAmount());
                    listener.onUserEarnedReward();
                }
            });
            // Set on the same stored ad right after show, using this call's listener. Any callback
            // set by an earlier show of this object is replaced.
            rewardInterstitialAdMap.get(ad_id).setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.
                    super.onAdFailedToShowFullScreenContent(adError);
                    CygnusLog.d("InterstitialAd "+adError.getCode()+":"+adError.getMessage());
                    listener.onAdFailed(new TordaZoError(adError.getCode(),adError.getMessage()));
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    super.onAdShowedFullScreenContent();
                    listener.onAdOpened();
                    CygnusLog.d("InterstitialAd "+"onAdOpened");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent();
                    CygnusLog.d("InterstitialAd "+"onAdClosed");
                    listener.onAdClosed();
                }



                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    listener.onAdImpression();
                    CygnusLog.d("InterstitialAd "+"onAdImpression");
                }
            });

            // Clearing the flag makes the loaded ad single-use. A repeat show fails with 100003
            // until loadRewardInterstitialAd succeeds again.
            rewardInterstitialAdMapStatus.put(ad_id, false);
        } else {
            CygnusLog.d("InterstitialAd is not ready");
            listener.onAdFailed(new TordaZoError(100003, "RewardInterstitialAd is not ready"));
        }
    }

}
