// Stand-in for the Xiaomi ads SDK (an ad service): a self-rendered native ad; a load answers the
// data of one ad made from the unit id.
package com.miui.zeus.mimo.sdk;

import android.view.View;

public class NativeAd {
    public void load(String unitId, NativeAdLoadListener listener) {
        listener.onAdLoadSuccess(new NativeAdData(unitId));
    }

    public void registerAdView(View view, NativeAdInteractionListener listener) {
    }

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData data);

        void onAdLoadFailed(int code, String message);
    }

    public interface NativeAdInteractionListener {
        void onAdShow();

        void onAdClick();
    }
}
