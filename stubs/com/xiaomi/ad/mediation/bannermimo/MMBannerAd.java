// Stand-in for the Xiaomi ads SDK (an ad service): a loaded banner, shown as a plain view in the
// config's container.
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.AdView;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;
    private final String unitId;

    public MMBannerAd(MMAdConfig config, String unitId) {
        this.config = config;
        this.unitId = unitId;
    }

    public void show(AdBannerActionListener listener) {
        AdView.showIn(config.container, unitId);
        listener.onAdShow();
    }

    public void destroy() {
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onAdShow();
    }
}
