/*
 * Hides the native ad layout, drops the current template ad and starts loading the next one,
 * logging the call with the placement id.
 */
package com.jalretro.ads.sxxiaomiads;

import android.util.Log;
import android.view.View;

public class NativeHideTask implements Runnable {
    public final Native nativeView;

    public NativeHideTask(Native nativeView) {
        this.nativeView = nativeView;
    }

    @Override
    public void run() {
        Log.i("SXADS", Native.getPlacementId(this.nativeView) + "Calling hide() on Android");
        Native.getAdLayout(this.nativeView).setVisibility(View.GONE);
        Native.setTemplateAd(this.nativeView, null);
        Native.runLoadAd(this.nativeView);
    }
}
