package com.jalretro.ads.sxxiaomiads;

/**
 * Applies the current layout for the native view.
 */
public class NativeStartTimerTask implements Runnable {
    public final Native nativeView;

    public NativeStartTimerTask(Native nativeView) {
        this.nativeView = nativeView;
    }

    @Override
    public void run() {
        Native.runApplyLayout(this.nativeView);
    }
}
