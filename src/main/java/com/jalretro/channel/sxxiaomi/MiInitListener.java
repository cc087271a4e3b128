/*
 * Init callback that XiaoMiSingle.initMiSdk passes to MiCommplatform.Init. Both callbacks only
 * write an info log under the SXADS tag and ignore their arguments, so an init error code changes
 * no state here.
 */
package com.jalretro.channel.sxxiaomi;

import android.util.Log;

import com.xiaomi.gamecenter.sdk.OnInitProcessListener;

import java.util.List;

/**
 * 小米SDK的初始化
 */
public class MiInitListener implements OnInitProcessListener {

    public final XiaoMiSingle mOwner;
    public MiInitListener(XiaoMiSingle owner){
        mOwner = owner;
    }

    /**
     * 闪屏结束时调用
     */
    @Override
    public void onMiSplashEnd(){
        Log.i("SXADS","MISingle onMiSplashEnd.");
    }
    /**
     *SDK初始化流程结束后调用
     */
    @Override
    public void finishInitProcess(List<String> processs, int errorCode){
        Log.i("SXADS","MISingle finishInitProcess.");
    }

}
