/*
 * Releases a template native slot by emptying and detaching the ad layout. It then clears the
 * template ad, template, config and layout references and resets loading and created, so creation
 * can run again.
 */
package com.jalretro.ads.sxxiaomiads;

public class NativeDestroyTask implements Runnable {
    public final Native nativeView;
    public NativeDestroyTask(Native nativeView) {
        this.nativeView = nativeView;
    }

    @Override
    public void run() {
        if (Native.getAdLayout(this.nativeView) != null) {
            Native.getAdLayout(this.nativeView).removeAllViews();
            // The container removal runs only while the layout still has a parent.
            if (Native.getAdLayout(this.nativeView).getParent() != null) {
                Native.getContainer(this.nativeView).removeView(Native.getAdLayout(this.nativeView));
            }
        }

        Native.setTemplateAd(this.nativeView, null);
        Native.setAdTemplate(this.nativeView, null);
        Native.setAdConfig(this.nativeView, null);
        Native.setAdLayout(this.nativeView, null);
        Native.setLoading(this.nativeView, false);
        Native.setCreated(this.nativeView, false);
    }
}
