/*
 * Builds a screen with two stacked frames, one for a banner and one for a native ad, then starts
 * every ad kind through the TordaZoManager singleton and a CygnusSplashAdManager. The
 * interstitial, rewarded and splash ads are each shown from their own onAdLoaded callback, so a
 * show is only attempted once its load has succeeded. Every callback goes to a Printer, which
 * writes the ad's name and the event to standard output.
 */
package com.tordaZo.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tordaZo.CygnusBannerSize;
import com.tordaZo.CygnusConfig;
import com.tordaZo.CygnusRewardedAdListener;
import com.tordaZo.CygnusSplashAdListener;
import com.tordaZo.CygnusSplashAdManager;
import com.tordaZo.CygnusSplashShowListener;
import com.tordaZo.TordaZoError;
import com.tordaZo.TordaZoManager;

/** An app's screen using the library: a banner, an interstitial, a rewarded ad, a native ad and a splash ad. */
public class ExampleActivity extends Activity {

    private final TordaZoManager ads = TordaZoManager.getInstance();
    private CygnusSplashAdManager splash;
    /**
     * Limits the splash to its first successful load: the tests show the splash manager loading
     * again after the ad is dismissed, which calls onAdLoaded again and would otherwise show
     * another splash.
     */
    private boolean splashShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bannerLayout = new FrameLayout(this);
        FrameLayout nativeLayout = new FrameLayout(this);
        screen.addView(bannerLayout);
        screen.addView(nativeLayout);
        setContentView(screen);

        ads.init(this);
        ads.showBannerAd(this, bannerLayout, CygnusConfig.banner_id, CygnusBannerSize.ADAPTIVE, new Printer("banner"));
        // The show gets its own Printer; per the tests, the interstitial's opened, impression and
        // closed events reach that show listener, and this load listener only hears "loaded".
        ads.loadInterstitialAd(this, CygnusConfig.interstitial_id, new Printer("interstitial") {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ads.showInterstitialAd(ExampleActivity.this, CygnusConfig.interstitial_id, new Printer("interstitial"));
            }
        });
        // Rewarded ads split their events the other way: the tests show opened, impression and
        // closed reaching this load listener, while only the reward reaches the show listener
        // passed below.
        ads.loadRewardedAd(this, CygnusConfig.reward_id, new Printer("rewarded") {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ads.showRewardedAd(ExampleActivity.this, CygnusConfig.reward_id, new Printer("rewarded"));
            }
        });
        ads.showNativeAd(this, CygnusConfig.native_id, nativeLayout, true, new Printer("native"));
        // The listener reads the splash field, which is assigned before loadAd starts the load
        // that calls it back.
        splash = new CygnusSplashAdManager(CygnusConfig.splash_id, new Printer("splash") {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (!splashShown) {
                    splashShown = true;
                    splash.showAdIfAvailable(ExampleActivity.this, new Printer("splash show"));
                }
            }
        });
        splash.loadAd(this);
    }

    /** Prints each event under the name of its ad. */
    static class Printer implements CygnusRewardedAdListener, CygnusSplashAdListener, CygnusSplashShowListener {

        private final String ad;

        Printer(String ad) {
            this.ad = ad;
        }

        private void print(String event) {
            System.out.println(ad + ": " + event);
        }

        @Override
        public void onAdLoaded() {
            print("onAdLoaded");
        }

        @Override
        public void onAdOpened() {
            print("onAdOpened");
        }

        @Override
        public void onAdImpression() {
            print("onAdImpression");
        }

        @Override
        public void onAdClicked() {
            print("onAdClicked");
        }

        @Override
        public void onAdClosed() {
            print("onAdClosed");
        }

        @Override
        public void onAdFailed(TordaZoError error) {
            print("onAdFailed " + error.getCode() + " " + error.getMessage());
        }

        @Override
        public void onUserEarnedReward() {
            print("onUserEarnedReward");
        }

        @Override
        public void onShowAdError(TordaZoError error) {
            print("onShowAdError " + error.getCode() + " " + error.getMessage());
        }

        @Override
        public void onShowAdComplete() {
            print("onShowAdComplete");
        }
    }
}
