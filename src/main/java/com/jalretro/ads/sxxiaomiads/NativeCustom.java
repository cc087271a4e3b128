/*
 * Wraps one named native ad placement for the plugin SDK. Init stores the name, unit id, activity,
 * frame layer and listener, and registers the object with the XiaoMiAds singleton. Create then
 * builds the view at once or, while the SDK is not ready, waits for PermissinLoad. Every view and
 * SDK step is posted to the UI thread as a separate task, and this class serves as both load and
 * interaction listener, forwarding results to the SXADSListener. Position and size are only stored
 * until applyLayout copies them into the container's layout params.
 */
package com.jalretro.ads.sxxiaomiads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginAdsUtils;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import java.util.Timer;

import org.json.JSONObject;

public class NativeCustom implements SXInterfaceADS, SXPermission, NativeAd.NativeAdLoadListener, NativeAd.NativeAdInteractionListener {
    public String placementName;
    public String unitId;
    public SXADSListener listener;
    public Activity activity;
    public NativeAd nativeAd;
    public boolean created;
    /**
     * Stays -1 until Create succeeds, is 1 while Create waits for SDK init, and becomes 0 once the
     * view task is queued; LoadAds only runs at 0.
     */
    public int initState = -1;
    /**
     * Set by LoadAds and cleared by both load callbacks, so only one load started through LoadAds
     * runs at a time.
     */
    public boolean loading;
    /**
     * Marks that the position changed since the last applyLayout; applyLayout does nothing while
     * it is false.
     */
    public boolean layoutDirty;
    /**
     * A value of -1 means posX/posY are used as a center point; other values are position codes
     * mapped to a gravity.
     */
    public int bannerPos;
    public int posX;
    public int posY;
    public RelativeLayout container;
    public FrameLayout.LayoutParams layoutParams;
    public FrameLayout frameLayer;
    public JSONObject otherParams;
    public Timer timer;

    public static RelativeLayout getContainer(NativeCustom custom) {
        return custom.container;
    }

    public static RelativeLayout setContainer(NativeCustom custom, RelativeLayout container) {
        custom.container = container;
        return container;
    }

    public static NativeAd setNativeAd(NativeCustom custom, NativeAd nativeAd) {
        custom.nativeAd = nativeAd;
        return nativeAd;
    }

    public static boolean setLoading(NativeCustom custom, boolean loading) {
        custom.loading = loading;
        return loading;
    }

    public static FrameLayout getFrameLayer(NativeCustom custom) {
        return custom.frameLayer;
    }

    public static boolean setCreated(NativeCustom custom, boolean created) {
        custom.created = created;
        return created;
    }

    public static SXADSListener getListener(NativeCustom custom) {
        return custom.listener;
    }

    public static FrameLayout.LayoutParams getLayoutParams(NativeCustom custom) {
        return custom.layoutParams;
    }

    public static NativeAd getNativeAd(NativeCustom custom) {
        return custom.nativeAd;
    }

    public static String getUnitId(NativeCustom custom) {
        return custom.unitId;
    }

    public static void loadNativeAdOf(NativeCustom custom) {
        custom.loadNativeAd();
    }

    public static String getPlacementName(NativeCustom custom) {
        return custom.placementName;
    }

    public static void applyLayoutOf(NativeCustom custom) {
        custom.applyLayout();
    }

    @Override
    public boolean AdsIsReady() {
        return nativeAd != null;
    }

    @Override
    public void Create() {
        // Init must run first, since unitId is only assigned there; an empty id leaves the ad
        // uncreated.
        if(unitId.isEmpty()) {
            return;
        }

        created = true;
        container = new RelativeLayout(activity);
        timer = new Timer();
        // With status 2 from XiaoMiAds the view is built now. Otherwise initState 1 defers it to
        // PermissinLoad, which XiaoMiAds.loadAllAds calls on every registered ad.
        if(2 == XiaoMiAds.Singleton().IsInit()) {
            createView();
            initState = 0;
        }
        else {
            initState = 1;
        }
    }

    @Override
    public void Destory() {
        destroyAd();
    }

    @Override
    public void ForceUpdatePosition(int x, int y) {
        // Same as SetBannerPos(x, y), but it also posts a refresh task at once instead of leaving
        // the change pending.
        bannerPos = -1;
        posX = x;
        posY = y;
        layoutDirty = true;
        updatePosition();
    }

    @Override
    public Integer GetSDKID() {
        return XiaoMiAds.SDKID;
    }

    @Override
    public void HideAds() {
        hideView();
    }

    @Override
    public void Init(String name, String code) {
        placementName = name;
        unitId = code;
        activity = SXPluginSDK.GetActivity();
        frameLayer = SXPluginSDK.GetFrameLayer();
        listener = SXPluginSDK.GetADSListener();

        XiaoMiAds.Singleton().Init().AddAds(placementName, this);
        XiaoMiAds.Singleton().AddNativeCustom(name, this);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        // Skips while a load is in flight or before createView has been queued.
        if(0 == initState && !loading) {
            loading = true;
            loadNativeAd();
        }
    }

    @Override
    public void SetBannerPos(int pos) {
        bannerPos = pos;
        layoutDirty = true;
    }

    @Override
    public void SetBannerPos(int x, int y) {
        bannerPos = -1;
        posX = x;
        posY = y;
        layoutDirty = true;
    }

    @Override
    public void SetBannerSize(int w) {

    }

    @Override
    public void SetBannerSize(int w, int h) {
        setSize(w, h);
    }

    @Override
    public void SetOtherParam(JSONObject param) {
        otherParams = param;
    }

    @Override
    public void ShowAds() {
        showView();
    }

    @Override
    public void PermissinLoad() {
        // Only acts on an ad that deferred in Create, so repeated calls after init do nothing.
        if(1 == initState) {
            createView();
            initState = 0;
            LoadAds();
        }
    }

    public final void createView() {
        activity.runOnUiThread( new NativeCustomCreateTask(this) );
    }

    public final void setSize(int w, int h) {
        // Sizes are scaled by the plugin factor and truncated by the int cast, e.g. w=101 at
        // factor 2.5 gives 252.
        int scaledW = (int) (w * SXPluginSDK.GetScaleFactor());
        int scaledH = (int) (h * SXPluginSDK.GetScaleFactor());
        layoutParams = new FrameLayout.LayoutParams(scaledW, scaledH);
    }

    public final void destroyAd() {
        activity.runOnUiThread( new ResetNativeCustomTask(this) );
    }

    public final void updatePosition() {
        activity.runOnUiThread( new RefreshNativeCustomTask(this) );
    }

    public final void hideView() {
        activity.runOnUiThread( new HideNativeCustomTask(this) );
    }

    public final void loadNativeAd() {
        activity.runOnUiThread( new NativeCustomLoadTask(this, this) );
    }

    public final void showView() {
        activity.runOnUiThread( new ShowNativeCustomTask(this) );
    }

    public final void applyLayout() {
        if(!layoutDirty) {
            return;
        }

        layoutDirty = false;

        // The coordinates are a center: width 300 and height 100 at posX 500, posY 400 give
        // margins 350 and 350, anchored top-left. setSize must have created layoutParams first.
        if(bannerPos == -1) {
            layoutParams.leftMargin = posX - Math.round(layoutParams.width * 0.5f);
            layoutParams.topMargin = posY - Math.round(layoutParams.height * 0.5f);
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        }
        else {
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.gravity = SXPluginAdsUtils.getLayoutGravityForPositionCode(bannerPos);
        }
        container.setLayoutParams(layoutParams);
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClick() {
        // A click starts a fresh load right away, without LoadAds' loading and initState checks.
        loadNativeAd();
        if (null != listener) {
            listener.onAdClicked(placementName);
        }
    }

    @Override
    public void onAdLoadSuccess(NativeAdData nativeAdData) {
        // Cleared first so that a null result or a failure still allows the next LoadAds.
        loading = false;
        if (nativeAdData == null) {
            if (null != listener) {
                listener.onAdFailedToLoad(placementName, "nativeAdData is null");
            }
            android.util.Log.i("SXADS", "Native Custom Load Failed");
            return;
        }

        // Non-null data goes to a UI-thread task, with this object as the interaction listener.
        activity.runOnUiThread( new NativeAdLoadedTask(this, nativeAdData, this) );
    }

    @Override
    public void onAdLoadFailed(int code, String s) {
        loading = false;
        if (null != listener) {
            listener.onAdFailedToLoad(placementName, "code: " + code + " " + s);
        }
        android.util.Log.i("SXADS", "Native Custom Load Failed: " + code + " " + s);
    }

    public void onPerformClickAd() {
        Log.d("SXADS","onPerformClickAd:");
        // Entered from XiaoMiAds.NativeCustomPerformClickAd by placement name; the click is
        // replayed on the UI thread.
        activity.runOnUiThread( new NativeAdClickTask(this) );
    }

}
