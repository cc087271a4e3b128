/*
 * Loads a custom native ad by unit id through the NativeAd made at creation and reports to the
 * listener.
 */
package com.jalretro.ads.sxxiaomiads;

import com.miui.zeus.mimo.sdk.NativeAd;

public class NativeCustomLoadTask implements Runnable {
    public final NativeCustom nativeCustom;
    public final NativeAd.NativeAdLoadListener listener;

    public NativeCustomLoadTask(NativeCustom nativeCustom, NativeAd.NativeAdLoadListener listener) {
        this.nativeCustom = nativeCustom;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Returns early while no NativeAd exists, such as before the create task has run.
        if (NativeCustom.getNativeAd(this.nativeCustom) == null) return;

        NativeCustom.getNativeAd(this.nativeCustom).load(
                NativeCustom.getUnitId(this.nativeCustom),
                this.listener
        );
    }
}
