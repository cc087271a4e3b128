package com.jalretro.sxpluginsdk;

/**
 * The game's listener for ad events; each event names the slot's id.
 */
public interface SXADSListener {
    /**
     * SXPluginSDK keeps only one listener; setting another replaces it.
     */
    void onAdLoaded(String id);

    void onAdFailedToLoad(String id, String message);

    void onAdOpened(String id);

    void onAdClosed(String id);

    void onAdClicked(String id);

    void onAdRewarded(String id, String tag, int amount);
}
