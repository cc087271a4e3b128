/*
 * Exit callback that XiaoMiSingle.ExiteGame hands to the Xiaomi SDK's miAppExit. It kills the
 * app's own process only when the SDK reports code 10001.
 */
package com.jalretro.channel.sxxiaomi;

import com.xiaomi.gamecenter.sdk.OnExitListner;

/**
 * 小米的退出处理
 */
public class MiExitListener implements OnExitListner {

    public final XiaoMiSingle mOwner;

    public MiExitListener(XiaoMiSingle owner) {
        mOwner = owner;
    }

    @Override
    public void onExit(int i) {
        //退出游戏.
        if (i == 10001) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
