/*
 * Asks the banner's MMAdBanner to load with its stored config, reporting to the given listener.
 */
package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

public class BannerLoadTask implements Runnable {
    public final Banner banner;
    public final MMAdBanner.BannerAdListener listener;

    public BannerLoadTask(Banner banner, MMAdBanner.BannerAdListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // If the create task has not run yet, this returns silently and no callback ever reaches
        // the listener.
        if (Banner.getMmBanner(banner) == null) {
            return;
        }

        Banner.getMmBanner(banner).load(Banner.getAdConfig(banner), listener);
    }
}
