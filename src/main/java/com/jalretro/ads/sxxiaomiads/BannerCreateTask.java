/*
 * Builds a Banner's view and SDK objects. It attaches the banner layout to the frame layer, sizes
 * it and hides it. It then creates and starts an MMAdBanner and fills an MMAdConfig whose
 * container is that same layout, so a later load and show render into it.
 */
package com.jalretro.ads.sxxiaomiads;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

public class BannerCreateTask implements Runnable {
    public final Banner banner;

    public BannerCreateTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        Banner.getFrameLayer(banner).addView(Banner.getBannerLayout(banner));
        Banner.getBannerLayout(banner).setLayoutParams(Banner.getLayoutParams(banner));
        // The layout starts hidden; only the show task makes it visible.
        Banner.getBannerLayout(banner).setVisibility(View.GONE);

        Banner.setMmBanner(banner, new MMAdBanner(Banner.getActivity(banner), Banner.getAdsCode(banner)));
        Banner.getMmBanner(banner).onCreate();
        Banner.setAdConfig(banner, new MMAdConfig());
        Banner.getAdConfig(banner).supportDeeplink = true;
        Banner.getAdConfig(banner).imageWidth = 640;
        Banner.getAdConfig(banner).imageHeight = 320;
        Banner.getAdConfig(banner).viewWidth = 360;
        Banner.getAdConfig(banner).viewHeight = 54;
        Banner.getAdConfig(banner).setBannerActivity(Banner.getActivity(banner));
        //  此处添加banner需要放置的Container
        Banner.getAdConfig(banner).setBannerContainer(Banner.getBannerLayout(banner));
    }
}
