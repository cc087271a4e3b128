/*
 * Wraps a full-screen interstitial from the mediation SDK behind the plugin's ad interface. Init
 * stores the ids and registers the object with XiaoMiAds. Create reads an optional countdown from
 * the JSON given to SetOtherParam, so SetOtherParam must come first for it to count. Create then
 * builds the ad at once or, if SDK init has not finished, leaves that to PermissinLoad. Create,
 * load, show and destroy each post a task to the UI thread. The SDK's load and interaction
 * callbacks store the loaded ad and pass events on to the plugin listener.
 */
package com.jalretro.ads.sxxiaomiads;

import android.app.Activity;
import android.util.Log;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class Interstitial implements SXInterfaceADS, SXPermission, MMAdFullScreenInterstitial.FullScreenInterstitialAdListener, MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    public String adUnitId;
    public String placementId;
    public JSONObject extraParams;
    /**
     * Stays -1 until Create runs, is 1 while Create waits for SDK init, and is 0 once createAd has
     * been posted.
     */
    public int initState = -1;
    /**
     * Countdown value read from the Time key; 0 means Create starts no timer.
     */
    public int duration;
    public boolean created;
    public boolean countdownActive;
    public boolean showPending;
    public Activity activity;
    public SXADSListener listener;
    public MMAdFullScreenInterstitial fullScreenAd;
    public MMFullScreenInterstitialAd interstitialAd;
    public MMAdConfig adConfig;
    public Timer timer;
    public TimerTask timerTask;
    public int counter;

    /**
     * Each static setter stores one field and returns the value it stored, so a call can also be
     * used as an expression.
     */
    public static int setCounter(Interstitial interstitial, int value) {
        interstitial.counter = value;
        return value;
    }

    public static MMAdConfig setAdConfig(Interstitial interstitial, MMAdConfig value) {
        interstitial.adConfig = value;
        return value;
    }

    public static MMAdFullScreenInterstitial getFullScreenAd(Interstitial interstitial) {
        return interstitial.fullScreenAd;
    }

    public static MMAdFullScreenInterstitial setFullScreenAd(Interstitial interstitial, MMAdFullScreenInterstitial value) {
        interstitial.fullScreenAd = value;
        return value;
    }

    public static MMFullScreenInterstitialAd setInterstitialAd(Interstitial interstitial, MMFullScreenInterstitialAd value) {
        interstitial.interstitialAd = value;
        return value;
    }

    public static boolean setShowPending(Interstitial interstitial, boolean value) {
        interstitial.showPending = value;
        return value;
    }

    public static Activity getActivity(Interstitial interstitial) {
        return interstitial.activity;
    }

    public static boolean setCreated(Interstitial interstitial, boolean value) {
        interstitial.created = value;
        return value;
    }

    public static String getAdUnitId(Interstitial interstitial) {
        return interstitial.adUnitId;
    }

    public static boolean setCountdownActive(Interstitial interstitial, boolean value) {
        interstitial.countdownActive = value;
        return value;
    }

    public static MMAdConfig getAdConfig(Interstitial interstitial) {
        return interstitial.adConfig;
    }

    public static MMFullScreenInterstitialAd getInterstitialAd(Interstitial interstitial) {
        return interstitial.interstitialAd;
    }

    public static int getDuration(Interstitial interstitial) {
        return interstitial.duration;
    }

    public static boolean isShowPending(Interstitial interstitial) {
        return interstitial.showPending;
    }

    public static boolean isCountdownActive(Interstitial interstitial) {
        return interstitial.countdownActive;
    }

    public static int getCounter(Interstitial interstitial) {
        return interstitial.counter;
    }

    /**
     * Post-increment: with counter at 4 this returns 4 and leaves counter at 5.
     */
    public static int getAndIncrementCounter(Interstitial interstitial) {
        return interstitial.counter++;
    }

    @Override
    public boolean AdsIsReady() {
        // True once onFullScreenInterstitialAdLoaded stores an ad; a load error sets it back to
        // null.
        return null != this.interstitialAd;
    }

    @Override
    public void Create() {
        // An empty ad unit id leaves the object uncreated, so IsCreated stays false and no timer
        // starts; Init must have run, since adUnitId is read here.
        if (this.adUnitId.isEmpty()) return;
        this.created = true;

        //TimeControl
        this.duration = 0;
        // Example: params {"Time":30} give duration 30; null params or a missing or null Time key
        // give 0, and optInt also gives 0 for a value it cannot read as a number.
        if (null != this.extraParams){
            if (!this.extraParams.isNull("Time")) {
                this.duration = this.extraParams.optInt("Time");
            }
        }
        if (this.duration > 0) {
            this.countdownActive = true;
            this.timer = new Timer();
            this.timerTask = new InterstitialTimerTask(this);
            // First tick after 1000 ms, then one every 1000 ms, on the Timer's own background
            // thread rather than the UI thread.
            this.timer.schedule(this.timerTask, 1000L, 1000L);
        }

        // 2 is the status XiaoMiInitListener stores on successful init; any other value defers
        // createAd to PermissinLoad.
        if (XiaoMiAds.Singleton().IsInit() == 2) {
            this.createAd();
            this.initState = 0; //创建完毕
        } else {
            this.initState = 1; //等待创建
        }
    }

    @Override
    public void Destory() {
        this.destroyAd();
    }

    @Override
    public void ForceUpdatePosition(int x, int y) {
    }

    @Override
    public Integer GetSDKID() {
        return XiaoMiAds.SDKID;
    }

    @Override
    public void HideAds() {
    }

    @Override
    public void Init(String placementId, String adUnitId) {
        // Init must run before Create and before any posting helper, since those read adUnitId and
        // activity.
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.activity = SXPluginSDK.GetActivity();
        this.listener = SXPluginSDK.GetADSListener();
        XiaoMiAds.Singleton().Init().AddAds(this.placementId, this);
    }

    @Override
    public boolean IsCreated() {
        return this.created;
    }

    @Override
    public void LoadAds() {
        // Posts a new load task on every call, whatever initState is.
        this.loadAd();
    }

    @Override
    public void PermissinLoad() {
        // Only the waiting state left by Create acts, so calls before Create or after creation do
        // nothing. Both createAd and LoadAds go through runOnUiThread from the same thread, so the
        // create task runs before the load task.
        if (1 == this.initState) {
            this.createAd();
            this.initState = 0;

            //自动Load
            this.LoadAds();
        }
    }

    @Override
    public void SetBannerPos(int pos) {
    }

    @Override
    public void SetBannerPos(int x, int y) {
    }

    @Override
    public void SetBannerSize(int size) {
    }

    @Override
    public void SetBannerSize(int width, int height) {
    }

    @Override
    public void SetOtherParam(JSONObject params) {
        this.extraParams = params;
    }

    @Override
    public void ShowAds() {
        this.showAd();
    }

    public final void createAd() {
        // runOnUiThread runs the task at once when called on the UI thread and queues it
        // otherwise, so these helpers can be called from any thread.
        this.activity.runOnUiThread(new InterstitialCreateTask(this));
    }

    public final void destroyAd() {
        this.activity.runOnUiThread(new InterstitialDestroyTask(this));
    }

    public final void loadAd() {
        this.activity.runOnUiThread(new InterstitialLoadTask(this, this));
    }

    public final void showAd() {
        this.activity.runOnUiThread(new InterstitialShowTask(this));
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
        // A render failure reaches the listener as a close, so the host sees the ad end without a
        // separate error event.
        Log.i("SXADS", "Interstitial onAdRenderFail");
        if (null != this.listener) {
            this.listener.onAdClosed(this.placementId);
        }
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        Log.i("SXADS", "Interstitial onAdShown");
        if (null != this.listener) {
            this.listener.onAdOpened(this.placementId);
        }
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        // Only a close that follows a pending timed show restarts the countdown.
        if (this.showPending) {
            this.showPending = false;
            this.countdownActive = true;
        }
        Log.i("SXADS", "Interstitial Closed");
        if (null != this.listener) {
            this.listener.onAdClosed(this.placementId);
        }
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        // Clearing the ad makes AdsIsReady false after a failed load.
        this.interstitialAd = null;
        if (null != this.listener) {
            this.listener.onAdFailedToLoad(this.placementId, mmAdError.toString());
        }
        Log.i("SXADS","Interstitial Load Failed: " + mmAdError.toString());
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
        if (null != ad) {
            interstitialAd = ad;
            // Registering this object sends the ad's shown, closed and render-failure callbacks to
            // the methods above.
            interstitialAd.setInteractionListener(this);
            if (null != this.listener) {
                this.listener.onAdLoaded(this.placementId);
            }
            Log.i("SXADS", "Interstitial Loaded");
        } else {
            if (null != this.listener) {
                this.listener.onAdFailedToLoad(this.placementId, "mInterstitial load error");
            }
            Log.i("SXADS", "Interstitial Load Failed: list is null");
        }
    }
}
