package com.tordaZo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Records every event a listener gets, in order, as text; onLoaded runs on onAdLoaded. */
class Events implements CygnusRewardedAdListener, CygnusSplashAdListener, CygnusSplashShowListener {

    final List<String> all = new ArrayList<>();
    Runnable onLoaded = () -> { };

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Override
    public void onAdClosed() {
        all.add("closed");
    }

    @Override
    public void onAdFailed(TordaZoError error) {
        all.add("failed " + error.getCode() + " " + error.getMessage());
    }

    @Override
    public void onAdOpened() {
        all.add("opened");
    }

    @Override
    public void onAdLoaded() {
        all.add("loaded");
        onLoaded.run();
    }

    @Override
    public void onAdClicked() {
        all.add("clicked");
    }

    @Override
    public void onAdImpression() {
        all.add("impression");
    }

    @Override
    public void onUserEarnedReward() {
        all.add("reward");
    }

    @Override
    public void onShowAdError(TordaZoError error) {
        all.add("show error " + error.getCode() + " " + error.getMessage());
    }

    @Override
    public void onShowAdComplete() {
        all.add("show complete");
    }
}
