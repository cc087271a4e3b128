/*
 * Connects the SXPluginSDK host to the Xiaomi game SDK through one lazily created shared instance.
 * ApplicationOnCreate runs initMiSdk, which registers this object for application and
 * user-agreement callbacks, makes it the GameExiteProxy, reads the app ID and key from manifest
 * metadata and calls MiCommplatform.Init. Login waits for onAgreeUserAgreement. ExiteGame sends
 * exit through the SDK with MiExitListener. The activity lifecycle hooks do nothing.
 */
package com.jalretro.channel.sxxiaomi;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.ISXApplication;
import com.jalretro.sxpluginsdk.ISXGameExite;
import com.jalretro.sxpluginsdk.ISXUserAgreement;
import com.jalretro.sxpluginsdk.SXInterfaceOtherSDK;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.json.JSONObject;

public class XiaoMiSingle implements ISXApplication, ISXActivity, SXInterfaceOtherSDK, ISXGameExite, ISXUserAgreement {
    public static void ActivityOnCreate() {
        XiaoMiSingle.Singleton().registerActivity();
    }

    public static void ApplicationOnCreate() {
        XiaoMiSingle.Singleton().initMiSdk();
    }

    public static XiaoMiSingle instance = null;

    /**
     * Both static entry points go through here, so the Application and Activity hooks act on the
     * same object.
     */
    public static XiaoMiSingle Singleton(){
        if(instance == null)
            instance = new XiaoMiSingle();
        return instance;
    }

    //初始化
    @Override
    public void Init(JSONObject data)
    {
        // Only the first call takes effect, so later calls keep the first SDK name even if their
        // data differs.
        if(initialized)
            return;

        initialized = true;

        // optString gives an empty string when SDKName is absent, so GetSDKName returns null only
        // before Init has run.
        sdkName = data.optString("SDKName");
    }

    //获取SDK标识,可用于归类
    @Override
    public String GetSDKName(){
        return sdkName;
    }

    @Override
    public void ExiteGame() {
        // Uses whatever activity SXPluginSDK holds at call time; the process ends only if
        // MiExitListener receives code 10001.
        MiCommplatform.getInstance().miAppExit(SXPluginSDK.GetActivity(),
                new MiExitListener(this));
    }

    /**
     * 注册监听本类
     */
    @Override
    public void registerSXPluginActivity() {
        SXPluginSDK.RegisterISXActivity(this);
    }

    @Override
    public void removeSXPluginActivity() {
        SXPluginSDK.RemoveISXActivity(this);
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 返回键的处理
     * @return 返回true表示本类已处理这一事件，false为未处理
     */
    @Override
    public boolean onActivityBackPressed() {
        // Never reports the back key as handled.
        return false;
    }

    @Override
    public void registerSXPluginApplication() {
        SXPluginSDK.RegisterISXApplication(this);
    }

    @Override
    public void removeSXPluginApplication() {
        SXPluginSDK.RemoveISXApplication(this);
    }

    @Override
    public void onApplicationTerminate() {
    }

    public boolean initialized;
    public String sdkName;

    /**
     * Called from ActivityOnCreate; activity registration is kept apart from the application
     * registration done in initMiSdk.
     */
    public final void registerActivity() {
        registerSXPluginActivity();
    }

    /**
     * 注册回调并初始化小米SDK
     */
    public final void initMiSdk(){
        registerSXPluginApplication();
        // Registering for user agreement here means login starts only after the host calls
        // onAgreeUserAgreement.
        SXPluginSDK.RegisterISXUserAgreement(this);

        SXPluginSDK.GameExiteProxy = this;

        ApplicationInfo appInfo = SXPluginSDK.GetAppInfo();
        // A missing key makes getString return null, and that null is passed to MiAppInfo as it
        // is.
        String xiaoMi_APP_ID = appInfo.metaData.getString("XiaoMiOffline_APP_ID");
        String xiaoMi_APP_Key = appInfo.metaData.getString("XiaoMiOffline_APP_Key");
        MiAppInfo miAppInfo = new MiAppInfo();
        //读取配置文件中的AppID和AppKey
        miAppInfo.setAppId(xiaoMi_APP_ID);
        miAppInfo.setAppKey(xiaoMi_APP_Key);

        MiCommplatform.Init(SXPluginSDK.GetApplication(),  miAppInfo, new MiInitListener(this));

    }

    @Override
    public void onAgreeUserAgreement() {
        //登陆
        loginMi();
    }

    public final void loginMi() {
        // onUserAgreed is called before miLogin so the SDK is told of consent before the login
        // flow starts.
        MiCommplatform.getInstance().onUserAgreed(SXPluginSDK.GetActivity());
        MiCommplatform.getInstance().miLogin(SXPluginSDK.GetActivity(), new
                MiLoginListener(this));
    }
}
