/*
 * Tears down a native ad: it empties the container and detaches it from the frame layer when it
 * has a parent. It then clears the ad, container, loading and created state, so a later create
 * starts from nothing.
 */
package com.jalretro.ads.sxxiaomiads;

/**
 * Native 自渲染广告重置任务：移除视图并重置相关属性
 *
 */
public class ResetNativeCustomTask implements Runnable {
    public final NativeCustom nativeCustom;

    public ResetNativeCustomTask(final NativeCustom nativeCustom) {
        this.nativeCustom = nativeCustom;
    }

    @Override
    public void run() {
        if (NativeCustom.getContainer(nativeCustom) != null) {
            NativeCustom.getContainer(nativeCustom).removeAllViews();
            if(NativeCustom.getContainer(nativeCustom).getParent() != null){
                NativeCustom.getFrameLayer(nativeCustom).removeView(NativeCustom.getContainer(nativeCustom));
            }
        }
        // These run even with no container, so the state is reset in every case.
        NativeCustom.setNativeAd(nativeCustom, null);
        NativeCustom.setContainer(nativeCustom, null);
        NativeCustom.setLoading(nativeCustom, false);
        NativeCustom.setCreated(nativeCustom, false);
    }
}
