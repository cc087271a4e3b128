package com.jalretro.ads.sxxiaomiads;

/**
 * Frees the loaded ad and drops the ad object and its config.
 */
public class InterstitialDestroyTask implements Runnable {
    public final Interstitial interstitial;

    public InterstitialDestroyTask(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (Interstitial.getInterstitialAd(this.interstitial) != null) {
            Interstitial.getInterstitialAd(this.interstitial).onDestroy();
            Interstitial.setInterstitialAd(this.interstitial, null);
        }

        Interstitial.setFullScreenAd(this.interstitial, null);
        Interstitial.setAdConfig(this.interstitial, null);
        // Created is cleared, as in the banner and native release tasks, so the slot can be created
        // again.
        Interstitial.setCreated(this.interstitial, false);
    }
}
