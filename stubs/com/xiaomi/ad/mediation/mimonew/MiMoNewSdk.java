// Stand-in for the Xiaomi ads SDK (an ad service): init succeeds.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String packageName, MIMOAdSdkConfig config, IMediationConfigInitListener listener) {
        listener.onSuccess();
    }
}
