/*
 * Runs the whole plug-in flow once inside Robolectric, acting as the game would, and prints each
 * step instead of asserting. The app starts from its manifest and the launcher activity is built
 * and set up. An ad listener and the analytics plug-in are installed before the user agreement is
 * given. The agreement leads to a permission request, which this code grants and answers through
 * the activity's own callback. Only then is a banner made, loaded, shown, hidden and destroyed,
 * and two analytics events sent.
 */
package com.tellero.pm5;

import android.content.pm.PackageManager;

import com.jalretro.ads.sxxiaomiads.Banner;
import com.jalretro.ads.sxxiaomiads.XiaoMiAds;
import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.jalretro.sxumeng.UMengSDK;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the Unity game's part. Robolectric starts the app from its manifest; this
 * launches the activity, gives the agreement and the permissions, makes and shows a banner, and
 * sends analytics events.
 * Not one of the tests: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws InterruptedException {
        System.out.println("app started: " + RuntimeEnvironment.getApplication().getClass().getSimpleName());
        SXPluginActivity activity = Robolectric.buildActivity(SXPluginActivity.class).setup().get();
        System.out.println("activity started: " + activity.getClass().getSimpleName());

        // Set before the agreement and before any slot exists, so every ad event raised from then
        // on is printed with its slot id.
        SXPluginSDK.SetADSListener(new SXADSListener() {
            public void onAdLoaded(String id) { System.out.println("ad event: loaded " + id); }
            public void onAdFailedToLoad(String id, String message) { System.out.println("ad event: failed to load " + id + " " + message); }
            public void onAdOpened(String id) { System.out.println("ad event: opened " + id); }
            public void onAdClosed(String id) { System.out.println("ad event: closed " + id); }
            public void onAdClicked(String id) { System.out.println("ad event: clicked " + id); }
            public void onAdRewarded(String id, String tag, int amount) { System.out.println("ad event: rewarded " + id + " " + tag); }
        });

        UMengSDK analytics = new UMengSDK();
        analytics.Init(new JSONObject());
        UMConfigure.setLogEnabled(true);

        SXPluginSDK.AgreeUserAgreement();
        // Reads back the permissions that the agreement made the activity request, so exactly
        // those are granted; if no request was made, Robolectric has no last request and this line
        // fails.
        String[] permissions = Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        System.out.println("agreement given; permissions requested: " + String.join(", ", permissions));
        // Granting on the application comes first, so code that answers the callback below and
        // calls checkSelfPermission finds each permission granted.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(1024, permissions, granted);
        System.out.println("ads SDK init status: " + XiaoMiAds.Singleton().IsInit());

        Banner banner = new Banner();
        banner.Init("banner_main", "banner-unit-1");
        banner.SetBannerSize(0);
        // Position code 1 places the banner at the bottom, horizontally centred.
        banner.SetBannerPos(1);
        banner.Create();
        banner.LoadAds();
        System.out.println("banner ready: " + banner.AdsIsReady());
        banner.ShowAds();
        System.out.println("banner shown in the Unity player: " + (banner.bannerLayout.getParent() == activity.mUnityPlayer)
                + ", visible: " + banner.bannerLayout.isShown() + ", ads in it: " + banner.bannerLayout.getChildCount());
        banner.HideAds();
        System.out.println("banner hidden, visible: " + banner.bannerLayout.isShown());
        banner.Destory();
        System.out.println("banner destroyed, created: " + banner.IsCreated());

        // UMeng's own log shows each event that it takes.
        ShadowLog.stream = System.out;
        analytics.onBegin("stage_1");
        analytics.onCompleted("stage_1");
        // Gives output from background work started by the two events a second to reach the
        // console before the run ends.
        Thread.sleep(1000);
    }
}
