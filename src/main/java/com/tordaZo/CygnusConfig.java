package com.tordaZo;

/**
 * Fixed ad unit IDs. Whenever getDebug() is true, TordaZoManager uses the ID of each ad's kind and
 * CygnusSplashAdManager uses splash_id in place of the given ID.
 */
public class CygnusConfig {
    public static final String splash_id = "ca-app-pub-3940256099942544/3419835294";
    public static final String banner_id = "ca-app-pub-3940256099942544/6300978111";
    public static final String interstitial_id = "ca-app-pub-3940256099942544/1033173712";
    public static final String interstitial_reward_id = "ca-app-pub-3940256099942544/5354046379";
    public static final String reward_id = "ca-app-pub-3940256099942544/5224354917";
    public static final String native_id = "ca-app-pub-3940256099942544/2247696110";
}
