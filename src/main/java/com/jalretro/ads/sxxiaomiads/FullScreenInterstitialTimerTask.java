/*
 * Drives the countdown that gates full-screen interstitial showing: while the countdown is active,
 * each tick increments the counter and logs it.
 */
package com.jalretro.ads.sxxiaomiads;

import android.util.Log;

import java.util.TimerTask;

public class FullScreenInterstitialTimerTask extends TimerTask {
    public final FullScreenInterstitial interstitial;

    public FullScreenInterstitialTimerTask(FullScreenInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (FullScreenInterstitial.isCountdownActive(this.interstitial)) {
            FullScreenInterstitial.incrementCounter(this.interstitial);
            Log.i("SXADS", String.format("curTime: %d", FullScreenInterstitial.getCounter(this.interstitial)));
            // Reaching the timeout, e.g. the 30th tick for a timeout of 30, resets the counter,
            // stops the countdown and sets show pending, so the show task may display the ad.
            if (FullScreenInterstitial.getCounter(interstitial) >= FullScreenInterstitial.getTimeoutSeconds(interstitial)) {
                FullScreenInterstitial.setCounter(this.interstitial, 0);
                FullScreenInterstitial.setCountdownActive(interstitial, false);
                FullScreenInterstitial.setShowPending(this.interstitial, true);
            }
        }
    }
}
