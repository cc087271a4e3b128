/*
 * Tears down a banner slot by stripping and detaching its layout and destroying the loaded banner
 * ad. It then clears every stored reference and resets loading and created, so the slot can be
 * built again.
 */
package com.jalretro.ads.sxxiaomiads;

public class BannerReleaseTask implements Runnable {
    public final Banner banner;
    public BannerReleaseTask(Banner banner) {
        this.banner = banner;
    }
    @Override
    public void run() {
        if (Banner.getBannerLayout(banner) != null) {
            Banner.getBannerLayout(banner).removeAllViews();
            // The layout is removed from the frame layer only while it still has a parent; an
            // already detached layout is left alone.
            if (Banner.getBannerLayout(banner).getParent() != null) {
                Banner.getFrameLayer(banner).removeView(Banner.getBannerLayout(banner));
            }
        }

        if (Banner.getBannerAd(banner) != null) {
            Banner.getBannerAd(banner).destroy();
            Banner.setBannerAd(banner, null);
        }

        Banner.setMmBanner(banner, null);
        Banner.setAdConfig(banner, null);
        Banner.setBannerLayout(banner, null);
        Banner.setLoading(banner, false);
        Banner.setCreated(banner, false);
    }
}
