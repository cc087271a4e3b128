/*
 * Base for the plug-in tests: it holds the launched activity, records ad callbacks into a list,
 * and offers steps that copy what the player does, from launch through agreement to granting
 * permissions. launch must run before grantPermissions, because the latter calls a method on the
 * activity field. After each test, clearStaticState empties the SDK's registries and singletons so
 * that later tests start from fresh values.
 */
package com.jalretro.sxpluginsdk;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.jalretro.ads.sxxiaomiads.XiaoMiAds;
import com.jalretro.channel.sxxiaomi.XiaoMiSingle;
import com.tellero.pm5.SXPluginActivity;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Robolectric starts SXPluginApplication from the manifest before each test; a test launches the
 * activity and plays the game's part. Static state is cleared after each test, as a new process
 * would start clean.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestCase {
    /**
     * The two permissions that grantPermissions grants and reports, in this order, matching the
     * two grant results it sends.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Every ad event, as "event:id" or "event:id:detail". */
    public final List<String> events = new ArrayList<>();

    /**
     * Registered by launch. Each callback appends one string, so tests can compare the list to an
     * expected sequence. A reward records only id and tag, for example "rewarded:r1:coin", and
     * drops the amount.
     */
    public final SXADSListener listener = new SXADSListener() {
        public void onAdLoaded(String id) { events.add("loaded:" + id); }
        public void onAdFailedToLoad(String id, String message) { events.add("failed:" + id + ":" + message); }
        public void onAdOpened(String id) { events.add("opened:" + id); }
        public void onAdClosed(String id) { events.add("closed:" + id); }
        public void onAdClicked(String id) { events.add("clicked:" + id); }
        public void onAdRewarded(String id, String tag, int amount) { events.add("rewarded:" + id + ":" + tag); }
    };

    /**
     * Both fields are set by launch and stay null until it runs.
     */
    public ActivityController<SXPluginActivity> controller;
    public SXPluginActivity activity;

    public SXPluginActivity launch() {
        // setup drives the activity through create, start, post-create, resume and visible, so
        // plug-ins that register during start are present when launch returns.
        controller = Robolectric.buildActivity(SXPluginActivity.class).setup();
        activity = controller.get();
        SXPluginSDK.SetADSListener(listener);
        return activity;
    }

    /** Launches, reports the agreement, and grants the permissions as the player would. */
    public SXPluginActivity launchAgreed() {
        launch();
        SXPluginSDK.AgreeUserAgreement();
        grantPermissions();
        return activity;
    }

    public void grantPermissions() {
        // The permissions are granted on the application shadow first, so any check made while the
        // result is handled sees them. The result then arrives with request code 1024 and one
        // PERMISSION_GRANTED entry for each name in PERMISSIONS.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    /** Waits up to five seconds for a plug-in's timer to make the condition true. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time and the loop polls every 20 ms. On timeout it returns
        // without failing, so the caller's next assertion is what reports the failure.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /**
     * Returns the SDK's own list object, so a test sees registrations and removals as they happen.
     */
    public static List<ISXActivity> activityPlugins() {
        return SXPluginSDK.activities;
    }

    public static List<ISXUserAgreement> agreementPlugins() {
        return SXPluginSDK.userAgreements;
    }

    @After
    public void clearStaticState() {
        // Each registry, singleton and flag that the tests read directly is reset here, including
        // MiCommplatform's userAgreed and UMConfigure's isInit. The next test's application start
        // then rebuilds them from its own values.
        SXPluginSDK.applications.clear();
        SXPluginSDK.activities.clear();
        SXPluginSDK.userAgreements.clear();
        SXPluginSDK.sdks.clear();
        SXPluginSDK.adsListener = null;
        SXPluginSDK.GameExiteProxy = null;
        XiaoMiSingle.instance = null;
        XiaoMiAds.instance = null;
        MiCommplatform.getInstance().userAgreed = false;
        UMConfigure.isInit = false;
    }
}
