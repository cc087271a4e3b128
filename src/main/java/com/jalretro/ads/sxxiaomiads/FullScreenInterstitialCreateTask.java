/*
 * Builds the full-screen interstitial ad object for the interstitial's activity and ad code and
 * calls its onCreate. It then prepares a fresh MMAdConfig, which the load task later passes to
 * load.
 */
package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

public class FullScreenInterstitialCreateTask implements Runnable {
    public final FullScreenInterstitial interstitial;

    public FullScreenInterstitialCreateTask(FullScreenInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        FullScreenInterstitial.setFullScreenAd(this.interstitial, new MMAdFullScreenInterstitial(
                FullScreenInterstitial.getActivity(this.interstitial),
                FullScreenInterstitial.getAdsCode(this.interstitial))
        );
        FullScreenInterstitial.getFullScreenAd(this.interstitial).onCreate();
        FullScreenInterstitial.setAdConfig(this.interstitial, new MMAdConfig());
        FullScreenInterstitial.getAdConfig(this.interstitial).supportDeeplink = true;
        // Image and view sizes are both 1080 by 1920, a full portrait screen, whereas the plain
        // interstitial create task uses a 450 by 300 view.
        FullScreenInterstitial.getAdConfig(this.interstitial).imageWidth = 1080;
        FullScreenInterstitial.getAdConfig(this.interstitial).imageHeight = 1920;
        FullScreenInterstitial.getAdConfig(this.interstitial).viewWidth = 1080;
        FullScreenInterstitial.getAdConfig(this.interstitial).viewHeight = 1920;
        // The insert activity is the same activity used to construct the ad above.
        FullScreenInterstitial.getAdConfig(this.interstitial).setInsertActivity(FullScreenInterstitial.getActivity(this.interstitial));
    }
}
