/*
 * Shows the loaded interstitial in the activity when an ad is present and the duration rule
 * permits.
 */
package com.jalretro.ads.sxxiaomiads;

public class InterstitialShowTask implements Runnable {
    public final Interstitial interstitial;

    public InterstitialShowTask(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (Interstitial.getInterstitialAd(this.interstitial) != null) {
            // A positive duration requires show pending from the timer task; a duration of zero or
            // less shows on each call.
            if ((Interstitial.getDuration(this.interstitial) > 0 && Interstitial.isShowPending(this.interstitial)) ||
                    (Interstitial.getDuration(this.interstitial) <= 0)
            ) {
                Interstitial.getInterstitialAd(this.interstitial).showAd(Interstitial.getActivity(this.interstitial));
            }
        }
    }
}
