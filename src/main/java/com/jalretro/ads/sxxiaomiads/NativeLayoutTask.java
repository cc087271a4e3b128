/*
 * Wraps the native slot's layout routine in a Runnable so it can run as a task.
 */
package com.jalretro.ads.sxxiaomiads;

public class NativeLayoutTask implements Runnable {
    public final Native nativeView;

    public NativeLayoutTask(Native nativeView) {
        this.nativeView = nativeView;
    }

    @Override
    public void run() {
        Native.runApplyLayout(this.nativeView);
    }
}
