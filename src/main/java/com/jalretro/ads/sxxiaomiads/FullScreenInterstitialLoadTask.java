/*
 * Starts loading the full-screen interstitial with the config built at creation and reports the
 * outcome through the given listener.
 */
package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

public class FullScreenInterstitialLoadTask implements Runnable {
    public final FullScreenInterstitial interstitial;
    public final MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener;

    public FullScreenInterstitialLoadTask(FullScreenInterstitial interstitial, MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener) {
        this.interstitial = interstitial;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Returns without loading while the ad object is null, which is the case before the create
        // task has run or after the destroy task clears it.
        if (FullScreenInterstitial.getFullScreenAd(this.interstitial) == null) return;
        FullScreenInterstitial.getFullScreenAd(this.interstitial).load(
                FullScreenInterstitial.getAdConfig(this.interstitial),
                this.listener
        );
    }
}
