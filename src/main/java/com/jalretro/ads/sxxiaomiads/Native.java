/*
 * Shows a template native ad from the mediation SDK in a RelativeLayout, with the plugin's frame
 * layer kept as the container. Init stores the ids, registers with XiaoMiAds and starts a timer
 * that ticks once a second. Create makes the layout and builds the ad at once or, if SDK init has
 * not finished, leaves that to PermissinLoad. Size comes from SetBannerSize and position from
 * SetBannerPos or ForceUpdatePosition; applyLayout joins the two into layoutParams on the UI
 * thread. Only one load request can be in flight at a time.
 */
package com.jalretro.ads.sxxiaomiads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginAdsUtils;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class Native implements SXInterfaceADS, SXPermission, MMAdTemplate.TemplateAdListener, MMTemplateAd.TemplateAdInteractionListener {
    public String adUnitId;
    public String placementId;
    public JSONObject extraParams;
    /**
     * Stays -1 until Create runs, is 1 while Create waits for SDK init, and is 0 once createAd has
     * been posted.
     */
    public int initState = -1;
    public boolean created;
    /**
     * Set by each position change and cleared by applyLayout, so each change is applied to the
     * view once.
     */
    public boolean layoutDirty;
    /**
     * True from LoadAds until either load callback runs.
     */
    public boolean loading;
    public int counter = 0;
    public int refreshLimit = 30;
    /**
     * -1 selects absolute placement at posX and posY; any other value is a code that
     * SXPluginAdsUtils turns into a gravity.
     */
    public int positionCode;
    public int posX;
    public int posY;
    /**
     * Stored only by the one-argument SetBannerSize; the two-argument form passes its size
     * straight to applySize.
     */
    public int width;
    public int height;
    public Activity activity;
    public SXADSListener listener;
    public RelativeLayout adLayout;
    public FrameLayout.LayoutParams layoutParams;
    public MMAdTemplate adTemplate;
    public MMTemplateAd templateAd;
    public MMAdConfig adConfig;
    public FrameLayout container;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Set once the user dismisses the ad. ShowAds then does nothing until the timer task clears it
     * after refreshLimit ticks.
     */
    public boolean dismissed = false;

    /**
     * Each static setter stores one field and returns the value it stored.
     */
    public static int setCounter(Native nativeAd, int value) {
        nativeAd.counter = value;
        return value;
    }

    public static RelativeLayout getAdLayout(Native nativeAd) {
        return nativeAd.adLayout;
    }

    public static RelativeLayout setAdLayout(Native nativeAd, RelativeLayout value) {
        nativeAd.adLayout = value;
        return value;
    }

    public static MMAdConfig setAdConfig(Native nativeAd, MMAdConfig value) {
        nativeAd.adConfig = value;
        return value;
    }

    public static MMAdTemplate setAdTemplate(Native nativeAd, MMAdTemplate value) {
        nativeAd.adTemplate = value;
        return value;
    }

    public static MMTemplateAd setTemplateAd(Native nativeAd, MMTemplateAd value) {
        nativeAd.templateAd = value;
        return value;
    }

    public static boolean setLoading(Native nativeAd, boolean value) {
        nativeAd.loading = value;
        return value;
    }

    public static FrameLayout getContainer(Native nativeAd) {
        return nativeAd.container;
    }

    public static boolean setCreated(Native nativeAd, boolean value) {
        nativeAd.created = value;
        return value;
    }

    /**
     * Calls loadAdOnUi directly, skipping the initState and loading checks in LoadAds.
     */
    public static void runLoadAd(Native nativeAd) {
        nativeAd.loadAdOnUi();
    }

    public static boolean setDismissed(Native nativeAd, boolean value) {
        nativeAd.dismissed = value;
        return value;
    }

    public static boolean isDismissed(Native nativeAd) {
        return nativeAd.dismissed;
    }

    public static int getCounter(Native nativeAd) {
        return nativeAd.counter;
    }

    public static int getAndIncrementCounter(Native nativeAd) {
        return nativeAd.counter++;
    }

    public static int getRefreshLimit(Native nativeAd) {
        return nativeAd.refreshLimit;
    }

    public static FrameLayout.LayoutParams getLayoutParams(Native nativeAd) {
        return nativeAd.layoutParams;
    }

    public static MMAdTemplate getAdTemplate(Native nativeAd) {
        return nativeAd.adTemplate;
    }

    public static Activity getActivity(Native nativeAd) {
        return nativeAd.activity;
    }

    public static String getAdUnitId(Native nativeAd) {
        return nativeAd.adUnitId;
    }

    public static MMAdConfig getAdConfig(Native nativeAd) {
        return nativeAd.adConfig;
    }

    public static MMTemplateAd getTemplateAd(Native nativeAd) {
        return nativeAd.templateAd;
    }

    public static String getPlacementId(Native nativeAd) {
        return nativeAd.placementId;
    }

    /**
     * applyLayout changes a view, which Android allows only on the UI thread, so this must be
     * called from there.
     */
    public static void runApplyLayout(Native nativeAd) {
        nativeAd.applyLayout();
    }

    @Override
    public boolean AdsIsReady() {
        // True once a template ad is stored; a load error sets it back to null, while an empty
        // result list leaves it unchanged.
        return null != this.templateAd;
    }

    @Override
    public void Create() {
        // An empty ad unit id leaves everything unbuilt, and adLayout stays null.
        if (this.adUnitId.isEmpty()) return;
        this.created = true;
        // Create keeps the Timer made in Init, which runs the refresh task.
        this.adLayout = new RelativeLayout(this.activity);

        if (XiaoMiAds.Singleton().IsInit() == 2) {
            this.createAd();
            initState = 0; //创建完毕
        } else {
            initState = 1; //等待创建
        }
    }

    @Override
    public void Destory() {
        this.destroyAd();
    }

    @Override
    public void ForceUpdatePosition(int x, int y) {
        // Unlike SetBannerPos(x, y), this also posts the layout task, so the move shows at once.
        this.positionCode = -1;
        this.posX = x;
        this.posY = y;
        this.layoutDirty = true;
        this.updateLayout();
    }

    @Override
    public Integer GetSDKID() {
        return XiaoMiAds.SDKID;
    }

    @Override
    public void HideAds() {
        this.hideAd();
    }

    @Override
    public void Init(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.activity = SXPluginSDK.GetActivity();
        this.container = SXPluginSDK.GetFrameLayer();
        this.listener = SXPluginSDK.GetADSListener();
        XiaoMiAds.Singleton().Init().AddAds(this.placementId, this);
        this.timer = new Timer();
        this.timerTask = new NativeTimerTask(this);
        this.timer.schedule(this.timerTask, 1000L, 1000L);
    }

    @Override
    public boolean IsCreated() {
        return this.created;
    }

    @Override
    public void LoadAds() {
        // Calls made before creation (initState -1 or 1), and repeat calls while a load is
        // running, are dropped and never retried.
        if (0 == this.initState && !this.loading) {
            this.loading = true; //LoadAds调用后，onAdLoaded之前，都算正在Loading
            this.loadAdOnUi();
        }
    }

    @Override
    public void PermissinLoad() {
        // Only the waiting state left by Create acts; createAd and LoadAds post in that order from
        // the same thread, so creation runs before the load.
        if (1 == this.initState) {
            this.createAd();
            this.initState = 0;

            //自动Load
            this.LoadAds();
        }
    }

    @Override
    public void SetBannerPos(int pos) {
        // Only marks the layout dirty; the view changes at the next applyLayout, for example one
        // posted by ForceUpdatePosition.
        this.positionCode = pos;
        this.layoutDirty = true;
    }

    @Override
    public void SetBannerPos(int x, int y) {
        this.positionCode = -1;
        this.posX = x;
        this.posY = y;
        this.layoutDirty = true;
    }

    @Override
    public void SetBannerSize(int size) {
        // Every size code gives 640 by 100 before scaling.
        this.width = 640;
        this.height = 100;
        this.applySize(this.width, this.height);
    }

    @Override
    public void SetBannerSize(int width, int height) {
        this.applySize(width, height);
    }


    @Override
    public void SetOtherParam(JSONObject params) {
        this.extraParams = params;
    }

    @Override
    public void ShowAds() {
        // After a dismissal, show requests are dropped until the timer task clears the flag.
        if (this.dismissed) {
            return;
        } else {
            this.showAdOnUi();
        }
    }

    public final void createAd() {
        this.activity.runOnUiThread(new NativeCreateTask(this));
    }

    public final void applySize(int width, int height) {
        // Example: 640 by 100 at scale factor 1.5 gives 960 by 150, and the int cast drops any
        // fraction. The new LayoutParams resets margins and gravity, and layoutDirty is not set
        // here, so a later applyLayout is needed to place it again.
        int scaledWidth = (int)(width * SXPluginSDK.GetScaleFactor());
        int scaledHeight = (int)(height * SXPluginSDK.GetScaleFactor());
        this.layoutParams = new FrameLayout.LayoutParams(scaledWidth, scaledHeight);
    }

    public final void destroyAd() {
        this.activity.runOnUiThread(new NativeDestroyTask(this));
    }

    public final void updateLayout() {
        this.activity.runOnUiThread(new NativeLayoutTask(this));
    }

    public final void hideAd() {
        this.activity.runOnUiThread(new NativeHideTask(this));
    }

    public final void loadAdOnUi() {
        this.activity.runOnUiThread(new NativeLoadTask(this, this));
    }

    public final void showAdOnUi() {
        this.activity.runOnUiThread(new NativeShowTask(this, this));
    }

    public final void applyLayout() {
        // Needs layoutParams from applySize and adLayout from Create.
        if (!this.layoutDirty) return;
        this.layoutDirty = false;
        if (-1 == this.positionCode) {
            // Centres the ad on (posX, posY): with params 600 by 100 and point (500, 300),
            // leftMargin is 500 - 300 = 200 and topMargin is 300 - 50 = 250.
            this.layoutParams.leftMargin = this.posX - Math.round(this.layoutParams.width * 0.5F);
            this.layoutParams.topMargin = this.posY - Math.round(this.layoutParams.height * 0.5F);
            // The margins measure from the top-left corner.
            this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        } else {
            // Docked positions use gravity alone, so margins left by an earlier absolute position
            // are cleared.
            this.layoutParams.leftMargin = 0;
            this.layoutParams.topMargin = 0;
            this.layoutParams.gravity = SXPluginAdsUtils.getLayoutGravityForPositionCode(this.positionCode);
        }
        this.adLayout.setLayoutParams(this.layoutParams);
    }

    @Override
    public void onAdClicked() {
        Log.i("SXADS", "Native onAdClicked");
        if (null != this.listener) {
            this.listener.onAdClicked(this.placementId);
        }
    }

    @Override
    public void onAdDismissed() {
        if (null != this.listener) {
            this.listener.onAdClosed(this.placementId);
        }
        Log.i("SXADS", "Native onAdDismissed");
        this.dismissed = true;
    }

    /**
     * These interaction callbacks only log; load results arrive through onTemplateAdLoaded and
     * onTemplateAdLoadError.
     */
    @Override
    public void onAdLoaded() {
        Log.i("SXADS", "Native onAdLoaded");
    }

    @Override
    public void onAdRenderFailed() {
        Log.i("SXADS", "Native onAdRenderFailed");
    }

    @Override
    public void onAdShow() {
        Log.i("SXADS", "Native onAdShow");
    }

    @Override
    public void onError(MMAdError mmAdError) {
        Log.i("SXADS", "Native onError:" + mmAdError.errorMessage);
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        // Clearing loading lets the next LoadAds send a new request, and a null templateAd makes
        // AdsIsReady false.
        this.loading = false;
        this.templateAd = null;
        if (null != this.listener) {
            this.listener.onAdFailedToLoad(this.placementId, mmAdError.toString());
        }
        Log.i("SXADS", "Native Load Failed:" + mmAdError.toString());
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
        this.loading = false; //LoadAds调用后，onAdLoaded之前，都算正在Loading
        if (null != list && list.size() > 0) {
            // Only the first template ad in the list is kept.
            this.templateAd = list.get(0);
            if (null != this.listener) {
                this.listener.onAdLoaded(this.placementId);
            }
            Log.i("SXADS", "Native Loaded");
        } else {
            // A null or empty list counts as a load failure, and templateAd keeps whatever value
            // it had before.
            if (null != this.listener) {
                this.listener.onAdFailedToLoad(this.placementId, "list is null");
            }
            Log.i("SXADS", "Native Load Failed: list is null");
        }
    }
}
