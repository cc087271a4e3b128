/*
 * Builds the interstitial ad object from the activity and ad unit id and calls its onCreate. It
 * then fills a new MMAdConfig, which the load task passes to load.
 */
package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

public class InterstitialCreateTask implements Runnable {
    public final Interstitial interstitial;

    public InterstitialCreateTask(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        Interstitial.setFullScreenAd(this.interstitial, new MMAdFullScreenInterstitial(
                Interstitial.getActivity(this.interstitial),
                Interstitial.getAdUnitId(this.interstitial))
        );
        Interstitial.getFullScreenAd(this.interstitial).onCreate();
        Interstitial.setAdConfig(this.interstitial, new MMAdConfig());
        Interstitial.getAdConfig(this.interstitial).supportDeeplink = true;
        Interstitial.getAdConfig(this.interstitial).imageWidth = 1080;
        Interstitial.getAdConfig(this.interstitial).imageHeight = 1920;
        // The image size stays 1080 by 1920 while the view is 450 by 300, unlike the full-screen
        // variant, where both are 1080 by 1920.
        Interstitial.getAdConfig(this.interstitial).viewWidth = 450;
        Interstitial.getAdConfig(this.interstitial).viewHeight = 300;
        // The insert activity is the same activity used to construct the ad.
        Interstitial.getAdConfig(this.interstitial).setInsertActivity(Interstitial.getActivity(this.interstitial));
    }
}
