package com.jalretro.ads.sxxiaomiads;

/**
 * Holds one banner and hands it to Banner.applyPositionOf when run.
 */
public class BannerPositionTask implements Runnable {
    public final Banner banner;

    public BannerPositionTask(Banner banner) {
        this.banner = banner;
    }

    /**
     * Applies the banner's position on the UI thread.
     */
    @Override
    public void run() {
        Banner.applyPositionOf(banner);
    }
}
