/*
 * Wraps a Xiaomi mediation full-screen interstitial behind the plugin's ad interface. Init stores
 * the identifiers, takes the activity and listener from SXPluginSDK, and registers with the
 * XiaoMiAds singleton. Create reads an optional countdown from the other parameters and posts or
 * defers the creation task. After that, LoadAds and ShowAds each post a task that works on the
 * fields through the static accessors. The SDK calls back here with load results, closes and
 * render failures, and these callbacks keep interstitialAd current and forward events to the
 * plugin listener.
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

public class FullScreenInterstitial implements SXInterfaceADS, SXPermission, MMAdFullScreenInterstitial.FullScreenInterstitialAdListener, MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {

    public Activity activity;

    public String adsCode;
    public String adId;
    public SXADSListener adsListener;
    public JSONObject otherParam;

    public MMAdConfig adConfig;

    public MMFullScreenInterstitialAd interstitialAd;
    public MMAdFullScreenInterstitial fullScreenAd;

    public boolean created;
    /**
     * Stays -1 until Create runs. It becomes 0 once the creation task is posted, or 1 while
     * creation waits for PermissinLoad.
     */
    public int initState = -1;

    /**
     * When this is set at the moment the ad closes, onAdClosed clears it and turns countdownActive
     * back on.
     */
    public boolean showPending;
    public boolean countdownActive;

    public int counter;

    /**
     * Seconds taken from the "Time" parameter; 0 means Create builds no countdown timer.
     */
    public int timeoutSeconds;

    public Timer timer;
    public TimerTask timerTask;

    // Static accessors used by the UI-thread and timer tasks
    public static int setCounter(FullScreenInterstitial interstitial, int counter) {
        interstitial.counter = counter;
        return counter;
    }

    public static MMAdConfig setAdConfig(FullScreenInterstitial interstitial, MMAdConfig adConfig) {
        interstitial.adConfig = adConfig;
        return adConfig;
    }

    public static MMAdFullScreenInterstitial getFullScreenAd(FullScreenInterstitial interstitial) {
        return interstitial.fullScreenAd;
    }

    public static MMAdFullScreenInterstitial setFullScreenAd(FullScreenInterstitial interstitial, MMAdFullScreenInterstitial fullScreenAd) {
        interstitial.fullScreenAd = fullScreenAd;
        return fullScreenAd;
    }

    public static MMFullScreenInterstitialAd setInterstitialAd(FullScreenInterstitial interstitial, MMFullScreenInterstitialAd interstitialAd) {
        interstitial.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    public static boolean setShowPending(FullScreenInterstitial interstitial, boolean showPending) {
        interstitial.showPending = showPending;
        return showPending;
    }

    public static Activity getActivity(FullScreenInterstitial interstitial) {
        return interstitial.activity;
    }

    public static boolean setCreated(FullScreenInterstitial interstitial, boolean created) {
        interstitial.created = created;
        return created;
    }

    public static String getAdsCode(FullScreenInterstitial interstitial) {
        return interstitial.adsCode;
    }

    public static boolean setCountdownActive(FullScreenInterstitial interstitial, boolean countdownActive) {
        interstitial.countdownActive = countdownActive;
        return countdownActive;
    }

    public static MMAdConfig getAdConfig(FullScreenInterstitial interstitial) {
        return interstitial.adConfig;
    }

    public static MMFullScreenInterstitialAd getInterstitialAd(FullScreenInterstitial interstitial) {
        return interstitial.interstitialAd;
    }

    public static int getTimeoutSeconds(FullScreenInterstitial interstitial) {
        return interstitial.timeoutSeconds;
    }

    public static boolean isShowPending(FullScreenInterstitial interstitial) {
        return interstitial.showPending;
    }

    public static boolean isCountdownActive(FullScreenInterstitial interstitial) {
        return interstitial.countdownActive;
    }

    public static int getCounter(FullScreenInterstitial interstitial) {
        return interstitial.counter;
    }

    // Returns the value before incrementing
    public static int incrementCounter(FullScreenInterstitial interstitial) {
        return interstitial.counter++;
    }

    @Override
    public boolean AdsIsReady() {
        // Ready while a loaded interstitial is held; a load error sets it back to null.
        return interstitialAd != null;
    }

    @Override
    public void Create() {
        // An empty ad code leaves the ad uncreated. adsCode and activity are only set by Init, so
        // Init has to run first.
        if(adsCode.isEmpty()){
            return;
        }
        created = true;

        // Reset on each Create, so a missing or non-positive "Time" leaves no countdown.
        // SetOtherParam only counts if it comes before this. Example: {"Time":30} gives
        // timeoutSeconds 30 and a timer ticking each second from one second on, while a value
        // optInt cannot read as a number gives 0.
        timeoutSeconds = 0;

        if (otherParam != null && !otherParam.isNull("Time")) {
            timeoutSeconds = otherParam.optInt("Time");
        }
        if (timeoutSeconds > 0) {
            countdownActive = true;
            timer = new Timer();
            timerTask = new FullScreenInterstitialTimerTask(this);
            timer.schedule(timerTask, 1000L, 1000L);
        }

        // When the XiaoMiAds singleton reports 2, the creation task is posted now; otherwise it
        // waits for PermissinLoad.
        if(XiaoMiAds.Singleton().IsInit() ==2){
            createOnUiThread();
            initState = 0;
        }else {
            initState = 1;
        }
    }

    @Override
    public void Destory() {
        destroyOnUiThread();
    }

    /**
     * Full-screen ads take no position or size. This method, HideAds and the SetBannerPos and
     * SetBannerSize overloads all do nothing.
     */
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
    public void Init(String id, String adCode) {
        this.adId = id;
        this.adsCode = adCode;

        // Unlike the banner, no frame layer or timer is set up here; the countdown timer is made
        // in Create.
        activity = SXPluginSDK.GetActivity();
        adsListener = SXPluginSDK.GetADSListener();

        XiaoMiAds.Singleton().Init().AddAds(this.adId, this);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        // No loading flag guards this, so each call posts a new load task.
        loadOnUiThread();
    }

    @Override
    public void PermissinLoad() {
        // Only a deferred Create (state 1) is completed here. Creation is run or queued on the UI
        // thread ahead of the load task that follows.
        if(1 == initState){
            createOnUiThread();
            initState = 0;
            LoadAds();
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
    public void SetOtherParam(JSONObject json) {
        otherParam = json;
    }

    @Override
    public void ShowAds() {
        // Every call posts a show task; nothing here checks AdsIsReady first.
        showOnUiThread();
    }

    public final void createOnUiThread(){
        activity.runOnUiThread(new FullScreenInterstitialCreateTask(this));
    }

    public final void destroyOnUiThread(){
        activity.runOnUiThread(new FullScreenInterstitialDestroyTask(this));
    }

    public final void loadOnUiThread(){
        activity.runOnUiThread(new FullScreenInterstitialLoadTask(this,this));
    }

    public final void showOnUiThread(){
        activity.runOnUiThread(new FullScreenInterstitialShowTask(this,this));
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

        // A show that was pending when the ad closed restarts the countdown before the listener
        // hears of the close.
        if (showPending) {
            showPending = false;
            countdownActive = true;
        }
        Log.i("SXADS", "Interstitial Closed");
        if(this.adsListener != null ){
            this.adsListener.onAdClosed(this.adId);
        }
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
        // A render failure reaches the plugin listener as a close event, not as a load failure.
        Log.i("SXADS", "Interstitial onAdRenderFail");
        if(this.adsListener != null ){
            this.adsListener.onAdClosed(this.adId);
        }
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        // Dropping the old ad makes AdsIsReady false until a later load succeeds.
        interstitialAd = null;

        if(this.adsListener != null){
            this.adsListener.onAdFailedToLoad(this.adId, mmAdError.toString());
        }
        Log.i("SXADS", "Interstitial Load Failed: "+ mmAdError.toString());
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        String result = "";
        // A null ad is reported as a load failure with a fixed message and leaves any earlier
        // interstitialAd in place.
        if(mmFullScreenInterstitialAd != null ){
            interstitialAd = mmFullScreenInterstitialAd;

            if(this.adsListener != null ){
                this.adsListener.onAdLoaded(this.adId);
            }
            result = "Interstitial Loaded";

        }else {
            if( this.adsListener != null ){
                this.adsListener.onAdFailedToLoad(this.adId, "mInterstitial load error");

            }
            result = "Interstitial Load Failed: list is null";
        }
        Log.i("SXADS", result);
    }
}
