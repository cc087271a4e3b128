/*
 * Makes the native ad container visible and reapplies its layout, undoing the hide task. With no
 * native ad loaded it does nothing.
 */
package com.jalretro.ads.sxxiaomiads;

import android.util.Log;
import android.view.View;

/**
 * Native 自渲染广告显示任务：显示广告布局并刷新
 *
 */
public class ShowNativeCustomTask implements Runnable {
    public final NativeCustom nativeCustom;

    public ShowNativeCustomTask(final NativeCustom nativeCustom) {
        this.nativeCustom = nativeCustom;
    }

    @Override
    public void run() {
        if (NativeCustom.getNativeAd(nativeCustom) == null) {
            return;
        }

        Log.i("SXADS", NativeCustom.getPlacementName(nativeCustom)+"Calling show() on Android");

        // The container is used unchecked here, so a loaded ad is taken to have one.
        NativeCustom.getContainer(nativeCustom).setVisibility(View.VISIBLE);
        NativeCustom.applyLayoutOf(nativeCustom);
    }
}
