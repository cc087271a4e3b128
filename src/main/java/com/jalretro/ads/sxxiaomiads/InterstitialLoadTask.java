/*
 * Loads the interstitial with the config prepared at creation and reports results to the given
 * listener.
 */
package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

public class InterstitialLoadTask implements Runnable {
    public final Interstitial interstitial;
    public final MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener;

    public InterstitialLoadTask(Interstitial interstitial, MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener) {
        this.interstitial = interstitial;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Exits quietly while the ad object is null, that is, before creation or after the destroy
        // task has cleared it.
        if (Interstitial.getFullScreenAd(this.interstitial) == null) return;
        Interstitial.getFullScreenAd(this.interstitial).load(
                Interstitial.getAdConfig(this.interstitial),
                this.listener
        );
    }
}
