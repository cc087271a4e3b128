/*
 * Makes a loaded banner visible: it reveals the layout, shows the ad with the given action
 * listener, then reapplies the banner's position.
 */
package com.jalretro.ads.sxxiaomiads;

import android.view.View;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

public class BannerShowTask implements Runnable {
    public final Banner banner;
    public final MMBannerAd.AdBannerActionListener listener;

    public BannerShowTask(Banner banner, MMBannerAd.AdBannerActionListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // With no loaded ad the call does nothing, and the layout stays hidden.
        if (Banner.getBannerAd(banner) == null) {
            return;
        }

        android.util.Log.d("SXADS", Banner.getAdId(banner) + "Calling show() on Android");
        Banner.getBannerLayout(banner).setVisibility(View.VISIBLE);
        Banner.getBannerAd(banner).show(listener);
        Banner.applyPositionOf(banner);
    }
}
