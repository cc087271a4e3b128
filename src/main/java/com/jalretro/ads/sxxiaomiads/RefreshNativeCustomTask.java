/*
 * Reapplies the native ad's layout through NativeCustom.applyLayoutOf, as a task that can be
 * posted to the UI thread.
 */
package com.jalretro.ads.sxxiaomiads;

/**
 * Native 自渲染广告刷新任务
 *
 */
public class RefreshNativeCustomTask implements Runnable {
    public final NativeCustom nativeCustom;

    public RefreshNativeCustomTask(final NativeCustom nativeCustom) {
        this.nativeCustom = nativeCustom;
    }

    @Override
    public void run() {
        NativeCustom.applyLayoutOf(nativeCustom);
    }
}
