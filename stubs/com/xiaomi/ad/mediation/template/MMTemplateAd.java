// Stand-in for the Xiaomi ads SDK (an ad service): a loaded template ad, shown as a plain view in
// the config's container.
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.AdView;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    private final MMAdConfig config;
    private final String unitId;

    public MMTemplateAd(MMAdConfig config, String unitId) {
        this.config = config;
        this.unitId = unitId;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        AdView.showIn(config.container, unitId);
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdLoaded();

        void onAdRenderFailed();

        void onAdShow();

        void onError(MMAdError error);
    }
}
