/*
 * Holds the single shared Xiaomi ad SDK state for the plugin. It registers itself with the plugin
 * SDK as an SDK, a lifecycle listener and a user-agreement listener, keeps ad objects by placement
 * name, and starts the MiMo SDK. Agreeing to the user agreement sets initStatus 0 and checks
 * permissions. Once they are granted (at once, after the permission dialog or on a later resume),
 * initMiMoSdk moves the status to 1 and calls MiMoNewSdk.init with a XiaoMiInitListener. Ads check
 * IsInit() for 2, and loadAllAds lets each registered ad finish its deferred setup.
 */
package com.jalretro.ads.sxxiaomiads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.ISXUserAgreement;
import com.jalretro.sxpluginsdk.SXInterfaceSDK;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPermissionMgr;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoMiAds implements SXInterfaceSDK, ISXUserAgreement, ISXActivity {
    public static int SDKID = 160;
    public static XiaoMiAds instance;

    /**
     * -1 before the user agreement, 0 once agreed, 1 after MiMo init has been started; other
     * values come in through setInitStatus.
     */
    public int initStatus = -1;
    public String[] permissions;
    public Map<String, Boolean> permissionMap;
    public Activity activity;
    public Map<String, NativeCustom> nativeCustoms;
    /**
     * Keyed by placement name, so registering a second ad under the same name replaces the first.
     */
    public Map<String, SXPermission> adsByName;

    public XiaoMiAds() {
        this.nativeCustoms = new HashMap<>();
        this.adsByName = new HashMap<>();

        regsiterSXInterfaceSDK();
        registerSXPluginActivity();

        SXPluginSDK.RegisterISXUserAgreement(this);

        this.activity = SXPluginSDK.GetActivity();
        this.permissions = new String[0];
        this.permissionMap = new PermissionMap(this);
    }

    public static void ActivityOnCreate() {
        Singleton();
    }

    /**
     * Uses the instance field directly, so Singleton must have run first; unknown names are
     * ignored.
     */
    public static void NativeCustomPerformClickAd(String name) {
        android.util.Log.d("SXADS", "NativeCustomPerformClickAd:" + name);
        if(instance.nativeCustoms.containsKey(name)) {
            android.util.Log.d("SXADS", "NativeCustomPerformClickAd:111");
            instance.nativeCustoms.get(name).onPerformClickAd();
        }
    }

    public static XiaoMiAds Singleton() {
        if(XiaoMiAds.instance == null) {
            XiaoMiAds.instance = new XiaoMiAds();
        }

        return XiaoMiAds.instance;
    }

    public static int setInitStatus(XiaoMiAds ads, int status) {
        ads.initStatus = status;
        return status;
    }

    public static void loadAllAdsOf(XiaoMiAds ads) {
        ads.loadAllAds();
    }

    public void AddAds(String name, SXPermission ads)
    {
        adsByName.put(name, ads);
    }

    public void AddNativeCustom(String name, NativeCustom ads) {
        nativeCustoms.put(name, ads);
    }

    @Override
    public Integer GetSDKID() {
        return SDKID;
    }

    /**
     * Runs the permission check on permissionMap and starts MiMo init only if the map-only check
     * then passes. initMiMoSdk itself does nothing unless initStatus is 0, so calling Init before
     * the user agreement starts nothing.
     */
    public XiaoMiAds Init() {
        SXPermissionMgr.hasNecessaryPMSGranted(activity, permissions, permissionMap);

        if(SXPermissionMgr.hasNecessaryPMSGranted(permissionMap)) {
            initMiMoSdk();
        }

        return this;
    }

    public int IsInit() {
        return initStatus;
    }

    @Override
    public boolean IsPermission() {
        return SXPermissionMgr.hasNecessaryPMSGranted(permissionMap);
    }

    public final XiaoMiAds initMiMoSdk() {
        // Moving to 1 before calling init means later calls from Init, resume or the permission
        // result cannot start a second init.
        if(initStatus == 0) {
            initStatus = 1;
            ApplicationInfo appInfo= SXPluginSDK.GetAppInfo();
            // Bundle.getInt returns the default -1 when the key is missing or not an int, so an id
            // declared as a string is read with getString instead; an int 12345 becomes "12345".
            int appId = appInfo.metaData.getInt("XiaoMiAds_APP_ID", -1);
            String appIdStr = "";
            if(appId == -1) {
                appIdStr = appInfo.metaData.getString("XiaoMiAds_APP_ID");
            }
            else {
                appIdStr = "" + appId;
            }
            MiMoNewSdk.init(SXPluginSDK.GetApplication(), appIdStr, appInfo.packageName, new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(), new XiaoMiInitListener(this));
        }

        return this;
    }

    public final void requestPermissions() {
        List<String> deniedPermissions = SXPermissionMgr.hasNecessaryPMSGranted(activity, permissions, permissionMap);
        // Request code 1024 ties this request to onActivityRequestPermissionsResult.
        if(deniedPermissions.size() > 0) {
            SXPermissionMgr.checkAndRequestPermissions(activity, deniedPermissions, 1024);
        }
        else {
            initMiMoSdk();
        }
    }

    public final void loadAllAds() {
        for (Map.Entry<String, SXPermission> adsInfo : adsByName.entrySet()) {
            // For the NativeCustom and RewardBasedVideo types shown, PermissinLoad only acts on
            // ads that deferred in Create.
            adsInfo.getValue().PermissinLoad();
        }
    }

    @Override
    public void onAgreeUserAgreement() {
        // Goes through Singleton() rather than this, so the shared instance is the one that
        // advances.
        Singleton().initStatus = 0;
        Singleton().requestPermissions();
    }

    @Override
    public void registerSXPluginActivity() {
        SXPluginSDK.RegisterISXActivity(this);
    }

    @Override
    public void regsiterSXInterfaceSDK() {
        SXPluginSDK.RegisterSXInterfaceSDK(this);
    }

    @Override
    public void removeSXInterfaceSDK() {
        SXPluginSDK.RemoveSXInterfaceSDK(SDKID);
    }

    @Override
    public void removeSXPluginActivity() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {
        // Retries start-up on returning to the activity, so permissions granted while away still
        // lead to init.
        if(initStatus == 0) {
            SXPermissionMgr.hasNecessaryPMSGranted(activity, permissions, permissionMap);

            if(SXPermissionMgr.hasNecessaryPMSGranted(permissionMap)) {
                initMiMoSdk();
            }
        }
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public boolean onActivityBackPressed() {
        return false;
    }

    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResutls) {
        if(1024 == requestCode) {
            // Rechecks only when a returned permission is tracked in permissionMap, and stops at
            // the first success; with no tracked permission nothing starts.
            for (int i = permissions.length - 1; i >= 0; --i) {
                if(!permissionMap.containsKey(permissions[i])) {
                    continue;
                }

                SXPermissionMgr.hasNecessaryPMSGranted(activity, this.permissions, this.permissionMap);
                if(SXPermissionMgr.hasNecessaryPMSGranted(permissionMap)) {
                    initMiMoSdk();
                    break;
                }
            }
            android.util.Log.d("SXADS", "RequestCode: [" + requestCode + "]permissions: " + permissions.toString());
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
