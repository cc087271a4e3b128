package com.jalretro.ads.sxxiaomiads;

public class BannerDestroyTask implements Runnable {
    public final Banner banner;

    public BannerDestroyTask(Banner banner) {
        this.banner = banner;
    }

    /**
     * The only step taken on destroy is to apply the position again.
     */
    @Override
    public void run() {
        Banner.applyPositionOf(banner);
    }
}
