/*
 * Loads a template native ad with the stored config and reports to the listener.
 */
package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.template.MMAdTemplate;

public class NativeLoadTask implements Runnable {
    public final Native nativeView;
    public final MMAdTemplate.TemplateAdListener listener;

    public NativeLoadTask(Native nativeView, MMAdTemplate.TemplateAdListener listener) {
        this.nativeView = nativeView;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Skips loading while the template is null, as before creation or after the destroy task.
        if (Native.getAdTemplate(this.nativeView) == null) return;
        Native.getAdTemplate(this.nativeView).load(
                Native.getAdConfig(this.nativeView),
                this.listener
        );
    }
}
