/*
 * Shows the loaded full-screen interstitial in the activity, attaching the interaction listener
 * first. It acts only when an ad exists and the timeout rule allows it.
 */
package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class FullScreenInterstitialShowTask implements Runnable {
    public final FullScreenInterstitial interstitial;
    public final MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener listener;

    public FullScreenInterstitialShowTask(FullScreenInterstitial interstitial,
                                          MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener listener) {
        this.interstitial = interstitial;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (FullScreenInterstitial.getInterstitialAd(this.interstitial) != null) {
            // With a positive timeout the ad shows only after the timer task has set show pending;
            // with a timeout of zero or less it shows on every call. For example, timeout 30 with
            // pending still false does nothing.
            if ((FullScreenInterstitial.getTimeoutSeconds(this.interstitial) > 0 &&
                    FullScreenInterstitial.isShowPending(this.interstitial)) ||
                    (FullScreenInterstitial.getTimeoutSeconds(this.interstitial) <= 0)
            ) {
                // Show ad
                FullScreenInterstitial.getInterstitialAd(this.interstitial).setInteractionListener(this.listener);
                FullScreenInterstitial.getInterstitialAd(this.interstitial).showAd(FullScreenInterstitial.getActivity(this.interstitial));
            }
        }
    }
}
