/*
 * While the native ad is marked dismissed, each tick increments a counter. When it reaches the
 * refresh limit, e.g. the 60th tick for a limit of 60, the counter resets and dismissed is
 * cleared.
 */
package com.jalretro.ads.sxxiaomiads;

import java.util.TimerTask;

public class NativeTimerTask extends TimerTask {
    public final Native nativeView;

    public NativeTimerTask(Native nativeView) {
        this.nativeView = nativeView;
    }

    @Override
    public void run() {
        if (Native.isDismissed(this.nativeView)) {
            Native.getAndIncrementCounter(this.nativeView);
            if (Native.getCounter(this.nativeView) >= Native.getRefreshLimit(this.nativeView)) {
                Native.setCounter(this.nativeView, 0);
                Native.setDismissed(this.nativeView, false);
            }
        }
    }
}
