/*
 * While the banner is marked shown, each timer tick adds one to its counter; at the timeout the
 * counter returns to zero and shown is cleared.
 */
package com.jalretro.ads.sxxiaomiads;

import java.util.TimerTask;

public class BannerTimerTask extends TimerTask {
    public final Banner banner;

    public BannerTimerTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (Banner.isShown(banner)) {
            Banner.incrementCounter(banner);
            if (Banner.getCounter(banner) >= Banner.getTimeoutSeconds(banner)) {
                Banner.setCounter(banner, 0);
                Banner.setShown(banner, false);
            }
        }
    }
}
