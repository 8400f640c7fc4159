/*
 * Declares six ad lifecycle callbacks: load, open, close, failure, click and impression.
 */
package com.tordaZo;

public interface TordaZoListener {

    void onAdClosed();

    void onAdFailed(TordaZoError error);

    void onAdOpened();

    void onAdLoaded();

    void onAdClicked();

    void onAdImpression();

}
