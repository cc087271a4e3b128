/*
 * Hides only the banner layout. The SDK banner and any loaded ad stay in place, so a later show
 * can reuse them.
 */
package com.jalretro.ads.sxxiaomiads;

import android.view.View;

public class BannerHideTask implements Runnable {
    public final Banner banner;

    public BannerHideTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        android.util.Log.d("SXADS", Banner.getAdId(banner) + "Calling hide() on Android");
        Banner.getBannerLayout(banner).setVisibility(View.GONE);
    }
}
