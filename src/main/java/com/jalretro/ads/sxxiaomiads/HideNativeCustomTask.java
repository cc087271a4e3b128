/*
 * Hides the native ad container on the UI thread with View.GONE. The view stays attached and the
 * ad is kept, so a show task can make it visible again.
 */
package com.jalretro.ads.sxxiaomiads;

import android.util.Log;
import android.view.View;

/**
 * Native 自渲染广告隐藏任务：将广告布局设为不可见
 *
 */
public class HideNativeCustomTask implements Runnable {
    public final NativeCustom nativeCustom;

    public HideNativeCustomTask(final NativeCustom nativeCustom) {
        this.nativeCustom = nativeCustom;
    }

    @Override
    public void run() {
        Log.i("SXADS", NativeCustom.getPlacementName(nativeCustom) + "Calling hide() on Android");

        //Call invisible AdLayout But the object is Alive
        NativeCustom.getContainer(nativeCustom).setVisibility(View.GONE);
    }
}
