package com.jalretro.ads.sxxiaomiads;

import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Receives the SDK config init result and writes it to XiaoMiAds' init state.
 */
public class XiaoMiInitListener implements IMediationConfigInitListener {
    public final XiaoMiAds ads;

    public XiaoMiInitListener(XiaoMiAds ads) {
        this.ads = ads;
    }

    @Override
    public void onFailed(int i) {
        Log.i("SXADS", "XiaoMiAds Init Failed, ErrorCode: " + i);
        // 0 marks failure. Pending ads stay in state 1 and are not created.
        XiaoMiAds.setInitStatus(this.ads, 0);
    }

    @Override
    public void onSuccess() {
        Log.i("SXADS", "XiaoMiAds Init Success");
        // The state must be 2 before loadAllAdsOf runs, so that ads checking IsInit see init
        // as finished.
        XiaoMiAds.setInitStatus(this.ads, 2);
        XiaoMiAds.loadAllAdsOf(this.ads);
    }
}
