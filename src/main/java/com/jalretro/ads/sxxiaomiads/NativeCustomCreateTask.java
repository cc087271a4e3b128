/*
 * Adds the custom native container to the frame layer, centred with the stored layout params and
 * hidden. It then creates a new NativeAd, which the load task uses.
 */
package com.jalretro.ads.sxxiaomiads;

import android.view.Gravity;
import android.view.View;

import com.miui.zeus.mimo.sdk.NativeAd;

public class NativeCustomCreateTask implements Runnable {
    public final NativeCustom nativeCustom;

    public NativeCustomCreateTask(NativeCustom nativeCustom) {
        this.nativeCustom = nativeCustom;
    }

    @Override
    public void run() {
        NativeCustom.getFrameLayer(this.nativeCustom).addView(NativeCustom.getContainer(this.nativeCustom));
        NativeCustom.getContainer(this.nativeCustom).setGravity(Gravity.CENTER);
        NativeCustom.getContainer(this.nativeCustom).setLayoutParams(NativeCustom.getLayoutParams(this.nativeCustom));
        // GONE is set after the view is attached, so the empty container takes no space in the
        // frame layer.
        NativeCustom.getContainer(this.nativeCustom).setVisibility(View.GONE);
        NativeCustom.setNativeAd(nativeCustom, new NativeAd());
    }
}
