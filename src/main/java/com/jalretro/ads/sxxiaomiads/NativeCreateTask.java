/*
 * Sets up a template native ad slot: it adds the ad layout to the container, centred and hidden,
 * and creates the template ad object for the activity and ad unit id. It then builds a config
 * whose template container is that same layout.
 */
package com.jalretro.ads.sxxiaomiads;

import android.view.Gravity;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

public class NativeCreateTask implements Runnable {
    public final Native nativeView;
    public NativeCreateTask(Native nativeView) {
        this.nativeView = nativeView;
    }

    @Override
    public void run() {
        Native.getContainer(this.nativeView).addView(Native.getAdLayout(this.nativeView));
        Native.getAdLayout(this.nativeView).setGravity(Gravity.CENTER);
        Native.getAdLayout(this.nativeView).setLayoutParams(Native.getLayoutParams(this.nativeView));
        // The layout starts GONE; the show task makes it visible once a template ad is present.
        Native.getAdLayout(this.nativeView).setVisibility(View.GONE);
        Native.setAdTemplate(this.nativeView, new MMAdTemplate(
                Native.getActivity(this.nativeView),
                Native.getAdUnitId(this.nativeView)
        ));
        Native.getAdTemplate(this.nativeView).onCreate();

        Native.setAdConfig(this.nativeView, new MMAdConfig());
        Native.getAdConfig(this.nativeView).imageWidth = 1080;
        Native.getAdConfig(this.nativeView).imageHeight = 1920;
        // The config points the template at the layout that was added to the container above.
        Native.getAdConfig(this.nativeView).setTemplateContainer(Native.getAdLayout(this.nativeView));
    }
}
