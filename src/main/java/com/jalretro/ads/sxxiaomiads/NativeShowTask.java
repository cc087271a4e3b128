/*
 * Displays a loaded template native ad: it makes the layout visible, shows the ad with the
 * interaction listener and reapplies the layout.
 */
package com.jalretro.ads.sxxiaomiads;

import android.util.Log;
import android.view.View;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class NativeShowTask implements Runnable {
    public final Native nativeView;
    public final MMTemplateAd.TemplateAdInteractionListener listener;

    public NativeShowTask(Native nativeView, MMTemplateAd.TemplateAdInteractionListener listener) {
        this.nativeView = nativeView;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Nothing happens until a template ad has been stored; the hide task clears it and starts
        // a reload.
        if (Native.getTemplateAd(this.nativeView) == null) return;

        Log.i("SXADS", Native.getPlacementId(this.nativeView) + "Calling show() on Android");
        Native.getAdLayout(this.nativeView).setVisibility(View.VISIBLE);
        Native.getTemplateAd(this.nativeView).showAd(this.listener);
        Native.runApplyLayout(this.nativeView);
    }
}
