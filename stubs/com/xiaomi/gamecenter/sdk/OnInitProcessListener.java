// Stand-in for the Xiaomi game-center SDK's init callback.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> processes, int code);

    void onMiSplashEnd();
}
