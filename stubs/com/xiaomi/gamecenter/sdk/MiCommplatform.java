// Stand-in for the Xiaomi game-center SDK (a sign-in service): init succeeds, login answers code 0
// with an account once the player's agreement was passed on, the exit dialog answers 10001.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public MiAppInfo appInfo;
    public boolean userAgreed;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        INSTANCE.appInfo = appInfo;
        listener.onMiSplashEnd();
        listener.finishInitProcess(new ArrayList<>(), 0);
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (userAgreed) {
            listener.finishLoginProcess(0, new MiAccountInfo());
        } else {
            listener.finishLoginProcess(-1, null);
        }
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}
