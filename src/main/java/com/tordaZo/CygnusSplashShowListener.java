package com.tordaZo;

/**
 * Told how one showAdIfAvailable call ends.
 */
public interface CygnusSplashShowListener {

    void onShowAdError(TordaZoError error);

    void onShowAdComplete();

}
