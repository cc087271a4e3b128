/*
 * While the countdown is active, each tick increments and logs the counter that gates interstitial
 * showing.
 */
package com.jalretro.ads.sxxiaomiads;

import android.util.Log;

import java.util.TimerTask;

public class InterstitialTimerTask extends TimerTask {
    public final Interstitial interstitial;

    public InterstitialTimerTask(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (Interstitial.isCountdownActive(this.interstitial)) {
            Interstitial.getAndIncrementCounter(this.interstitial);
            Log.i("SXADS", String.format("curTime: %d", Interstitial.getCounter(this.interstitial)));
            // Reaching the duration resets the counter, stops the countdown and sets show pending,
            // which opens the show task's positive-duration branch.
            if (Interstitial.getCounter(interstitial) >= Interstitial.getDuration(interstitial)) {
                Interstitial.setCounter(this.interstitial, 0);
                Interstitial.setCountdownActive(interstitial, false);
                Interstitial.setShowPending(this.interstitial, true);
            }
        }
    }
}
