package com.tordaZo;

/**
 * Unlike TordaZoListener, this interface has no click or impression events.
 */
public interface CygnusSplashAdListener {

    void onAdClosed();

    void onAdFailed(TordaZoError error);

    void onAdOpened();

    void onAdLoaded();

}
