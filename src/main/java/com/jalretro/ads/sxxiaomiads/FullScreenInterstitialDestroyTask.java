package com.jalretro.ads.sxxiaomiads;

/**
 * Releases the loaded ad and clears the ad object and config.
 */
public class FullScreenInterstitialDestroyTask implements Runnable {
    public final FullScreenInterstitial interstitial;

    public FullScreenInterstitialDestroyTask(FullScreenInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (FullScreenInterstitial.getInterstitialAd(this.interstitial) != null) {
            FullScreenInterstitial.getInterstitialAd(this.interstitial).onDestroy();
            FullScreenInterstitial.setInterstitialAd(this.interstitial, null);
        }

        FullScreenInterstitial.setFullScreenAd(this.interstitial, null);
        FullScreenInterstitial.setAdConfig(this.interstitial, null);
        // Created is cleared, as in the banner and native release tasks, so the slot can be created
        // again.
        FullScreenInterstitial.setCreated(this.interstitial, false);
    }
}
