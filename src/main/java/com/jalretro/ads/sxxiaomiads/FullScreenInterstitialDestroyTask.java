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
        // Created is set to true here, not false as in the banner and native release tasks.
        FullScreenInterstitial.setCreated(this.interstitial, true);
    }
}
