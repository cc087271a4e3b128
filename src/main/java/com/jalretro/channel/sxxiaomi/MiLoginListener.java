/*
 * Login callback that XiaoMiSingle.loginMi passes to miLogin. It turns the SDK result code into a
 * log message and a keep-running flag, and kills the process for any code it does not accept.
 */
package com.jalretro.channel.sxxiaomi;

import android.util.Log;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * 小米登陆流程的回调，登录失败时结束进程
 */
public class MiLoginListener implements OnLoginProcessListener {
    public final XiaoMiSingle mOwner;

    public MiLoginListener(XiaoMiSingle owner) {
        mOwner = owner;
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
        // The defaults assume failure, so any code other than 0 and -18006, including unknown
        // ones, skips the switch cases and ends the process.
        boolean result = false;
        String msg = "MISingle \u767b\u5f55\u5931\u8d25.";
        switch (code) {
            case 0:
                msg = "MISingle \u767b\u9646\u6210\u529f.";
                result = true;
                break;
            case -18006:
                // 登录操作正在进行中，不结束进程
                msg = "MISingle \u767b\u5f55\u64cd\u4f5c\u6b63\u5728\u8fdb\u884c\u4e2d.";
                result = true;
                break;
        }
        Log.i("SXADS", msg);

        if(!result){
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }
    }
}
