/*
 * Wraps a Xiaomi mediation banner behind the plugin's ad interface. Init stores the identifiers,
 * takes the activity, frame layer and listener from SXPluginSDK, registers with the XiaoMiAds
 * singleton and starts a one-second timer task. Create builds the banner's FrameLayout and either
 * posts the creation task to the UI thread at once or waits for PermissinLoad. LoadAds, ShowAds,
 * HideAds, Destory and the position changes each post a task object, and these tasks reach the
 * fields through the static accessors. The SDK listener callbacks keep bannerAd and the loading
 * flag current and forward each event to the plugin listener.
 */
package com.jalretro.ads.sxxiaomiads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginAdsUtils;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class Banner implements SXInterfaceADS,SXPermission,MMAdBanner.BannerAdListener, MMBannerAd.AdBannerActionListener {
    public Activity activity;

    public String adsCode;
    public String adId;
    public SXADSListener adsListener;
    public JSONObject otherParam;

    public MMAdConfig adConfig;
    public MMBannerAd bannerAd;
    public MMAdBanner mmBanner;

    public boolean created;
    /**
     * Set by LoadAds and cleared by either load callback, so at most one load task is posted until
     * an answer arrives.
     */
    public boolean loading;

    /**
     * Stays -1 until Create runs. It becomes 0 once the creation task has been posted, or 1 while
     * creation waits for PermissinLoad. LoadAds only proceeds in state 0.
     */
    public int initState = -1;

    public boolean shown;

    public int counter = 0;

    public int timeoutSeconds = 60;

    public Timer timer;
    public TimerTask timerTask;

    public int bannerWidth;
    public int bannerHeight;

    /**
     * A position code handed to SXPluginAdsUtils, or -1 when posX and posY give an explicit point.
     */
    public int bannerPos;

    /**
     * Set by every position setter and cleared by applyPosition, so the layout is only reapplied
     * after a change.
     */
    public boolean positionDirty;
    public int posX;
    public int posY;

    /**
     * Built by setLayoutSize. applyPosition dereferences it, so a size has to be set before a
     * position is applied.
     */
    public FrameLayout.LayoutParams layoutParams;

    public FrameLayout frameLayer;
    public FrameLayout bannerLayout;

    // Static accessors used by the UI-thread and timer tasks
    public static int setCounter(Banner banner, int counter) {
        banner.counter = counter;
        return counter;
    }

    public static FrameLayout getBannerLayout(Banner banner) {
        return banner.bannerLayout;
    }

    public static FrameLayout setBannerLayout(Banner banner, FrameLayout bannerLayout) {
        banner.bannerLayout = bannerLayout;
        return bannerLayout;
    }

    public static MMAdConfig setAdConfig(Banner banner, MMAdConfig adConfig) {
        banner.adConfig = adConfig;
        return adConfig;
    }

    public static MMAdBanner setMmBanner(Banner banner, MMAdBanner mmBanner) {
        banner.mmBanner = mmBanner;
        return mmBanner;
    }

    public static MMBannerAd setBannerAd(Banner banner, MMBannerAd bannerAd) {
        banner.bannerAd = bannerAd;
        return bannerAd;
    }

    public static boolean setLoading(Banner banner, boolean loading) {
        banner.loading = loading;
        return loading;
    }

    public static FrameLayout getFrameLayer(Banner banner) {
        return banner.frameLayer;
    }

    public static boolean setCreated(Banner banner, boolean created) {
        banner.created = created;
        return created;
    }

    public static boolean isShown(Banner banner) {
        return banner.shown;
    }

    public static boolean setShown(Banner banner, boolean shown) {
        banner.shown = shown;
        return shown;
    }

    public static int getCounter(Banner banner) {
        return banner.counter;
    }

    // Returns the value before incrementing
    public static int incrementCounter(Banner banner) {
        return banner.counter++;
    }

    public static int getTimeoutSeconds(Banner banner) {
        return banner.timeoutSeconds;
    }

    public static FrameLayout.LayoutParams getLayoutParams(Banner banner) {
        return banner.layoutParams;
    }

    public static MMAdBanner getMmBanner(Banner banner) {
        return banner.mmBanner;
    }

    public static Activity getActivity(Banner banner) {
        return banner.activity;
    }

    public static String getAdsCode(Banner banner) {
        return banner.adsCode;
    }

    public static MMAdConfig getAdConfig(Banner banner) {
        return banner.adConfig;
    }

    public static MMBannerAd getBannerAd(Banner banner) {
        return banner.bannerAd;
    }

    public static String getAdId(Banner banner) {
        return banner.adId;
    }

    public static void applyPositionOf(Banner banner) {
        banner.applyPosition();
    }

    @Override
    public boolean AdsIsReady() {
        // Ready as soon as one loaded banner is held; a load error sets it back to null.
        return bannerAd != null;
    }

    @Override
    public void Create() {
        // An empty ad code leaves the banner uncreated. adsCode and activity are only set by Init,
        // so Init has to run first.
        if(adsCode.isEmpty()){
            return;
        }
        created = true;

        bannerLayout = new FrameLayout(activity);
        // When the XiaoMiAds singleton reports 2, the creation task is posted now; otherwise
        // creation waits for PermissinLoad.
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

    @Override
    public void ForceUpdatePosition(int x, int y) {
        // -1 switches applyPosition to the explicit point. Unlike the two-argument SetBannerPos,
        // this also posts the layout update at once.
        this.bannerPos = -1;
        this.posX = x;
        this.posY = y;
        this.positionDirty = true;
        updatePositionOnUiThread();
    }

    @Override
    public Integer GetSDKID() {
        return XiaoMiAds.SDKID;
    }

    @Override
    public void HideAds() {
        hideOnUiThread();
    }

    @Override
    public void Init(String id, String adCode) {
        this.adId = id;
        this.adsCode = adCode;

        activity = SXPluginSDK.GetActivity();
        frameLayer = SXPluginSDK.GetFrameLayer();
        adsListener = SXPluginSDK.GetADSListener();

        XiaoMiAds.Singleton().Init().AddAds(this.adId, this);

        timer = new Timer();
        timerTask = new BannerTimerTask(this);
        // The first tick comes one second after Init, then one tick each second.
        timer.schedule(timerTask, 1000L, 1000L);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        if (initState == 0 && ! loading) {
            loading = true;
            loadOnUiThread();
        }
    }

    @Override
    public void PermissinLoad() {
        // Only a deferred Create (state 1) is completed here. The creation task is run or queued
        // on the UI thread before the load task, so the banner exists by the time the load runs.
        if(1 == initState){
            createOnUiThread();
            initState = 0;
            LoadAds();
        }
    }

    @Override
    public void SetBannerPos(int pos) {
        this.bannerPos = pos;
        this.positionDirty = true;
    }

    @Override
    public void SetBannerPos(int x, int y) {
        this.bannerPos = -1;
        this.posX = x;
        this.posY = y;
        this.positionDirty = true;
    }

    @Override
    public void SetBannerSize(int size) {
        // The size code is not consulted; every call stores 640 by 100.
        bannerWidth = 640;
        bannerHeight = 100;

        setLayoutSize(bannerWidth,bannerHeight);
    }

    @Override
    public void SetBannerSize(int width, int height) {
        setLayoutSize(width,height);
    }

    @Override
    public void SetOtherParam(JSONObject json) {
        otherParam = json;
    }

    @Override
    public void ShowAds() {
        // Once shown is true, further calls post nothing.
        if(!shown) {
            showOnUiThread();
        }
    }

    public final void createOnUiThread(){
        activity.runOnUiThread(new BannerCreateTask(this));
    }

    public final void setLayoutSize(int width, int height){
        SXPluginSDK.GetScaleFactor();
        SXPluginSDK.GetScaleFactor();
        this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public final void destroyOnUiThread(){
        activity.runOnUiThread(new BannerReleaseTask(this));
    }

    public final void updatePositionOnUiThread(){
        activity.runOnUiThread(new BannerPositionTask(this));
    }

    public final void hideOnUiThread(){
        activity.runOnUiThread(new BannerHideTask(this));
    }

    public final void loadOnUiThread(){
        activity.runOnUiThread(new BannerLoadTask(this,this));
    }

    public final void showOnUiThread(){
        activity.runOnUiThread(new BannerShowTask(this,this));
    }

    public final void applyPosition() {

        if(!positionDirty) return;

        positionDirty = false;

        // For an explicit point, the margins are the point minus half of the layout width and
        // height, measured from the top-left corner. For a position code, the margins are cleared
        // and the gravity mapped from that code is used.
        if(bannerPos == -1){
            this.layoutParams.leftMargin = this.posX - Math.round(this.layoutParams.width * 0.5f);
            this.layoutParams.topMargin = this.posY - Math.round(this.layoutParams.height * 0.5f);
            this.layoutParams.gravity = Gravity.LEFT|Gravity.TOP;
        }else {
            this.layoutParams.leftMargin = 0;
            this.layoutParams.topMargin = 0;
            this.layoutParams.gravity = SXPluginAdsUtils.getLayoutGravityForPositionCode(bannerPos);
        }

        bannerLayout.setLayoutParams(this.layoutParams);
    }

    @Override
    public void onAdClicked() {
        // A click also requests a fresh load. The guards in LoadAds drop it while another load is
        // running or before creation.
        LoadAds();
        Log.i("SXADS", "Banner onAdClicked");
        if(this.adsListener != null ){
            this.adsListener.onAdClicked(adId);
        }
    }

    @Override
    public void onAdDismissed() {
        Log.i("SXADS", "Banner onAdDismissed");
        if(this.adsListener != null){
            this.adsListener.onAdClosed(adId);
        }
        // After a dismissal shown stays true, so later ShowAds calls post no show task.
        shown = true;
    }

    @Override
    public void onAdRenderFail(int i, String s) {
        Log.i("SXADS", "Banner onAdRenderFail: "+s);
    }

    @Override
    public void onAdShow() {
        Log.i("SXADS", "Banner onAdShow");
        if(this.adsListener != null){
            this.adsListener.onAdOpened(this.adId);
        }
    }

    @Override
    public void onBannerAdLoadError(MMAdError mmAdError) {
        // Clearing loading lets LoadAds try again; dropping bannerAd makes AdsIsReady false.
        loading = false;
        this.bannerAd = null;
        if( this.adsListener != null){
            this.adsListener.onAdFailedToLoad(this.adId, mmAdError.toString());
        }
        Log.i("SXADS", "Banner loaded Failed: "+ mmAdError.toString());
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> list) {
        loading = false;
        String result = "";
        // Only the first banner in the list is kept. A null or empty list reaches the listener as
        // a load failure and leaves bannerAd unchanged.
        if(list != null && list.size() > 0){
            this.bannerAd = list.get(0);
            if( this.adsListener != null ){
                this.adsListener.onAdLoaded(this.adId);
            }
            result = "Banner loaded";

        }else {
            if(this.adsListener != null){
                this.adsListener.onAdFailedToLoad(this.adId, "list is null");
            }
            result = "Banner loaded Failed: "+"list is null";
        }
        Log.i("SXADS", result);
    }
}
