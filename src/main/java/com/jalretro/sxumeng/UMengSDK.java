/*
 * Umeng analytics adapter that starts full collection only after user consent. ApplicationOnCreate
 * pre-initializes with the app ID and channel from manifest metadata, and initializes at once if a
 * consent flag of 1 was saved earlier. Otherwise onAgreeUserAgreement, registered in Init, does
 * the init and saves the flag. Events and agreement use the activity captured in Init, so Init
 * must run before them.
 */
package com.jalretro.sxumeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.jalretro.sxpluginsdk.ISXUserAgreement;
import com.jalretro.sxpluginsdk.SXInterfaceAnalysis;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import org.json.JSONObject;

/**
 * 统计的SDK接口
 */
public class UMengSDK implements SXInterfaceAnalysis, ISXUserAgreement {
    //预初始化统计的SDK
    public static void ApplicationOnCreate(){
        Application app = SXPluginSDK.GetApplication();
        ApplicationInfo appInfo = SXPluginSDK.GetAppInfo();
        // The empty-string default means isEmpty needs no null check; an empty channel falls back
        // to the SDK's channel name.
        mAppID = appInfo.metaData.getString("UMeng_App_ID","");
        mChannelID = appInfo.metaData.getString("UMeng_Channel_ID","");
        if(mChannelID.isEmpty()){
            mChannelID = SXPluginSDK.GetChannelName();
        }

        UMConfigure.preInit(app, mAppID, mChannelID);

        //查询之前保存的协议同意状态
        SharedPreferences sharedPreferences = app.getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);

        // -1 means no consent was saved; the key is only ever written as 1, so this read gives -1
        // or 1.
        status = sharedPreferences.getInt(SP_PROTOCOL_KEY, -1);
        if(status == 1){
            //之前已同意，直接初始化
            UMConfigure.init(app, mAppID, mChannelID, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }

    }

    //默认-1，同意后为1
    private static int status = -1;
    private static final String SP_NAME = "UMengSharedPreferences";
    private static final String SP_PROTOCOL_KEY = "user_consent_status";
    private static String mAppID;
    private static String mChannelID;
    private Activity mActivity;

    @Override
    public void Init(JSONObject data){
        mActivity = SXPluginSDK.GetActivity();
        SXPluginSDK.RegisterISXUserAgreement(this);
    }

    //自定义埋点事件
   @Override
   public void CustomEvent(String eventId, Map data){
        MobclickAgent.onEventObject(mActivity, eventId, data);
    }

    //开始
    @Override
    public void  onBegin(String eventId){
        MobclickAgent.onEvent(mActivity, eventId, "Begin");
    }
    //成功
    @Override
    public void  onCompleted(String eventId){
        MobclickAgent.onEvent(mActivity, eventId, "Completed");
    }
    //失败
    @Override
    public void  onFailed(String eventId, String description){
        // The description is not sent; only the eventId with the label Failed is recorded.
        MobclickAgent.onEvent(mActivity, eventId, "Failed");
    }

    @Override
    public void onAgreeUserAgreement() {
        //同意后进行初始化
        if(status == -1){
            UMConfigure.init(mActivity, mAppID, mChannelID, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            //更新协议同意状态
            SharedPreferences sharedPreferences = mActivity.getSharedPreferences(
                    SP_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences.edit();// 获取编辑器
            editor1.putInt(SP_PROTOCOL_KEY, 1);
            // commit writes synchronously, so the flag is stored before this callback returns.
            editor1.commit();// 提交修改
        }
    }
}
