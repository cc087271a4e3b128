package com.jalretro.sxpluginsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import com.jalretro.ads.sxxiaomiads.XiaoMiAds;
import com.jalretro.channel.sxxiaomi.XiaoMiSingle;
import com.jalretro.sxumeng.UMengSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The plug-in SDK's core: the app and the launcher activity hand it their events, plug-ins register
 * with it, and the game reaches the plug-ins through it.
 */
public class SXPluginSDK {
    /**
     * The plug-in that handles the game's exit request.
     */
    public static ISXGameExite GameExiteProxy;

    /**
     * Static state: one application, one activity and one frame layer for the whole process.
     */
    static Application application;
    static Activity activity;
    static FrameLayout frameLayer;
    static SXADSListener adsListener;
    /**
     * Lists keep registration order, and events reach the plug-ins in that order.
     */
    static final List<ISXApplication> applications = new ArrayList<>();
    static final List<ISXActivity> activities = new ArrayList<>();
    static final List<ISXUserAgreement> userAgreements = new ArrayList<>();
    static final Map<Integer, SXInterfaceSDK> sdks = new HashMap<>();

    public static void ApplicationOnCreate(Application app) {
        // Stored before the plug-ins' hooks run, so GetApplication is not null during them.
        application = app;
        XiaoMiSingle.ApplicationOnCreate();
        UMengSDK.ApplicationOnCreate();
    }

    /**
     * @param unityPlayer the frame layer that the ads are put in
     */
    public static void ActivityOnCreate(Activity act, FrameLayout unityPlayer) {
        // Stored before the hooks below, so GetActivity and GetFrameLayer already answer during
        // them.
        activity = act;
        frameLayer = unityPlayer;
        XiaoMiSingle.ActivityOnCreate();
        XiaoMiAds.ActivityOnCreate();
    }

    public static void RegisterISXApplication(ISXApplication plugin) {
        // contains compares with equals; a second registration does nothing, so no plug-in gets an
        // event twice.
        if (!applications.contains(plugin)) {
            applications.add(plugin);
        }
    }

    public static void RemoveISXApplication(ISXApplication plugin) {
        // Removing a plug-in that was never registered does nothing.
        applications.remove(plugin);
    }

    public static void RegisterISXActivity(ISXActivity plugin) {
        if (!activities.contains(plugin)) {
            activities.add(plugin);
        }
    }

    public static void RemoveISXActivity(ISXActivity plugin) {
        activities.remove(plugin);
    }

    public static void RegisterISXUserAgreement(ISXUserAgreement plugin) {
        if (!userAgreements.contains(plugin)) {
            userAgreements.add(plugin);
        }
    }

    public static void RegisterSXInterfaceSDK(SXInterfaceSDK sdk) {
        // put replaces any SDK already registered under the same id.
        sdks.put(sdk.GetSDKID(), sdk);
    }

    public static void RemoveSXInterfaceSDK(int sdkId) {
        // The int is boxed to an Integer, matching the key that RegisterSXInterfaceSDK stored.
        sdks.remove(sdkId);
    }

    // Hands the event to a copy of the list, so that a plug-in may register or remove itself
    // meanwhile.
    private static void forEachActivityPlugin(Consumer<ISXActivity> event) {
        new ArrayList<>(activities).forEach(event);
    }

    public static void onActivityStart() {
        forEachActivityPlugin(ISXActivity::onActivityStart);
    }

    public static void onActivityStop() {
        forEachActivityPlugin(ISXActivity::onActivityStop);
    }

    public static void onActivityPause() {
        forEachActivityPlugin(ISXActivity::onActivityPause);
    }

    public static void onActivityResume() {
        forEachActivityPlugin(ISXActivity::onActivityResume);
    }

    public static void onActivityDestroy() {
        forEachActivityPlugin(ISXActivity::onActivityDestroy);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        forEachActivityPlugin(plugin -> plugin.onActivityResult(requestCode, resultCode, data));
    }

    public static void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        forEachActivityPlugin(plugin -> plugin.onActivityRequestPermissionsResult(requestCode, permissions, grantResults));
    }

    /**
     * Every plug-in sees the back press.
     * @return true when at least one plug-in consumed it
     */
    public static boolean onActivityBackPressed() {
        boolean consumed = false;
        for (ISXActivity plugin : new ArrayList<>(activities)) {
            // |= rather than || so every plug-in still sees the press after one has consumed it.
            consumed |= plugin.onActivityBackPressed();
        }
        return consumed;
    }

    public static void onApplicationTerminate() {
        // Walks a copy, so a plug-in may remove itself while the event runs.
        for (ISXApplication plugin : new ArrayList<>(applications)) {
            plugin.onApplicationTerminate();
        }
    }

    /**
     * The game reports that the player agreed to the user agreement.
     */
    public static void AgreeUserAgreement() {
        // Walks a copy; plug-ins stay registered, so a second call notifies them again.
        for (ISXUserAgreement plugin : new ArrayList<>(userAgreements)) {
            plugin.onAgreeUserAgreement();
        }
    }

    /**
     * The game asks to exit.
     */
    public static void ExiteGame() {
        // Without a proxy the exit request is dropped.
        if (GameExiteProxy != null) {
            GameExiteProxy.ExiteGame();
        }
    }

    public static void SetADSListener(SXADSListener listener) {
        // Passing null clears the listener.
        adsListener = listener;
    }

    public static SXADSListener GetADSListener() {
        return adsListener;
    }

    public static Activity GetActivity() {
        return activity;
    }

    public static Application GetApplication() {
        return application;
    }

    public static FrameLayout GetFrameLayer() {
        return frameLayer;
    }

    /**
     * The application's info with its manifest meta-data.
     */
    public static ApplicationInfo GetAppInfo() {
        try {
            return application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // The package is the app's own, so it should always be found; the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The channel name that the manifest's "SXChannelName" meta-data gives, or "" without one.
     */
    public static String GetChannelName() {
        return GetAppInfo().metaData.getString("SXChannelName", "");
    }

    public static float GetScaleFactor() {
        // Pixels per dp: at a density of 2.0, a 50 dp height is 100 px.
        return application.getResources().getDisplayMetrics().density;
    }
}
