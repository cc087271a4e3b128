/*
 * Drives one named rewarded-video placement for the plugin SDK. Init stores the name, unit id,
 * activity and listener and registers with the XiaoMiAds singleton. Create registers for activity
 * lifecycle events and either starts SDK setup at once or waits for PermissinLoad. Loading,
 * showing and resetting run as tasks on the UI thread, while the SDK's load and interaction
 * callbacks land here and are forwarded to the SXADSListener. The state field and the pause/resume
 * hooks give a second path for reporting a close, and a repeating Timer started through
 * startTimerOf is stopped whenever a load finishes or fails.
 */
package com.jalretro.ads.sxxiaomiads;

import android.app.Activity;
import android.content.Intent;

import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RewardBasedVideo implements SXInterfaceADS, SXPermission, MMAdRewardVideo.RewardVideoAdListener, MMRewardVideoAd.RewardVideoAdInteractionListener, ISXActivity {
    public String placementName;
    public String unitId;
    public SXADSListener listener;
    public JSONObject otherParams;
    public Activity activity;
    public MMAdRewardVideo rewardVideo;
    public MMRewardVideoAd rewardAd;
    public MMAdConfig adConfig;
    public boolean created;
    /**
     * state 1 is set elsewhere. Pause moves it from 1 to 2, and the next resume resets it to -1
     * and reports the ad as closed, unless the SDK close callback has reset it and reported first.
     */
    public int state = -1;
    /**
     * Stays -1 until Create succeeds, is 1 while waiting for SDK init, and becomes 0 once the init
     * task is queued; LoadAds requires 0.
     */
    public int initState = -1;
    public Timer timer;
    public TimerTask timerTask;
    public boolean timerRunning = false;
    /**
     * Serves as both the delay and the period, so the first run comes 10 s after startTimer and
     * then every 10 s.
     */
    public int intervalMillis = 10000;

    public static int setState(RewardBasedVideo video, int state) {
        video.state = state;
        return state;
    }

    public static MMAdConfig setAdConfig(RewardBasedVideo video, MMAdConfig adConfig) {
        video.adConfig = adConfig;
        return adConfig;
    }

    public static MMAdRewardVideo getRewardVideo(RewardBasedVideo video) {
        return video.rewardVideo;
    }

    public static MMAdRewardVideo setRewardVideo(RewardBasedVideo video, MMAdRewardVideo rewardVideo) {
        video.rewardVideo = rewardVideo;
        return rewardVideo;
    }

    public static MMRewardVideoAd setRewardAd(RewardBasedVideo video, MMRewardVideoAd rewardAd) {
        video.rewardAd = rewardAd;
        return rewardAd;
    }

    public static boolean setCreated(RewardBasedVideo video, boolean created) {
        video.created = created;
        return created;
    }

    public static Activity getActivity(RewardBasedVideo video) {
        return video.activity;
    }

    public static String getUnitId(RewardBasedVideo video) {
        return video.unitId;
    }

    public static MMAdConfig getAdConfig(RewardBasedVideo video) {
        return video.adConfig;
    }

    public static void stopTimerOf(RewardBasedVideo video) {
        video.stopTimer();
    }

    public static boolean isTimerRunning(RewardBasedVideo video) {
        return video.timerRunning;
    }

    public static void startTimerOf(RewardBasedVideo video) {
        video.startTimer();
    }

    public static MMRewardVideoAd getRewardAd(RewardBasedVideo video) {
        return video.rewardAd;
    }

    @Override
    public boolean AdsIsReady() {
        // A missing ad triggers a load, but the load is asynchronous, so this call still returns
        // false. It returns true only after onRewardVideoAdLoaded has stored a non-null ad.
        if(rewardAd == null) {
            LoadAds();
        }

        return rewardAd != null;
    }

    @Override
    public void Create() {
        // Init must run first, since unitId is only set there.
        if(unitId.isEmpty()) {
            return;
        }
        created = true;

        // Registering here lets onActivityPause/Resume track the state field even before SDK init
        // finishes.
        registerSXPluginActivity();

        // With status 2 from XiaoMiAds the init task is posted now; otherwise initState 1 defers
        // it to PermissinLoad.
        if(2 == XiaoMiAds.Singleton().IsInit()) {
            initRewardVideo();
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

    }

    @Override
    public Integer GetSDKID() {
        return XiaoMiAds.SDKID;
    }

    @Override
    public void HideAds() {

    }

    @Override
    public void Init(String name, String code) {
        placementName = name;
        unitId = code;
        activity = SXPluginSDK.GetActivity();
        listener = SXPluginSDK.GetADSListener();

        XiaoMiAds.Singleton().Init().AddAds(placementName, this);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        // Unlike NativeCustom there is no loading flag, so each call while initState is 0 posts
        // another load task.
        if(0 == initState) {
            loadRewardVideo();
        }
    }

    @Override
    public void SetBannerPos(int pos) {

    }

    @Override
    public void SetBannerPos(int x, int y) {

    }

    @Override
    public void SetBannerSize(int w) {

    }

    @Override
    public void SetBannerSize(int w, int h) {

    }

    @Override
    public void SetOtherParam(JSONObject param) {
        otherParams = param;
    }

    @Override
    public void ShowAds() {
        showRewardVideo();
    }

    @Override
    public void PermissinLoad() {
        // Only an ad deferred in Create reacts, queuing init and then a load on the UI thread in
        // that order.
        if(1 == initState) {
            initRewardVideo();
            initState = 0;
            LoadAds();
        }
    }

    public final void initRewardVideo() {
        activity.runOnUiThread( new RewardVideoInitTask(this) );
    }

    public final void destroyAd() {
        activity.runOnUiThread( new RewardResetTask(this) );
    }

    public final void stopTimer() {
        // Both the task and the timer are cancelled and dropped, because a cancelled Timer or
        // TimerTask can never be scheduled again; startTimer then builds fresh ones.
        if(timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if(timer != null) {
            timer.cancel();
            timer = null;
        }

        timerRunning = false;
    }

    public final void loadRewardVideo() {
        activity.runOnUiThread( new RewardVideoLoadTask(this, this) );
    }

    public final void showRewardVideo() {
        activity.runOnUiThread( new RewardShowTask(this) );
    }

    public final void startTimer() {
        timerRunning = true;
        if(timer == null) {
            timer = new Timer();
        }

        if(timerTask == null) {
            timerTask = new RewardVideoTimerTask(this);
        }

        // schedule(task, delay, period) uses fixed-delay repetition, so a late run pushes later
        // ones back.
        timer.schedule(timerTask, intervalMillis, intervalMillis);
    }

    /**
     * Used by onActivityResume; the SDK close callback reports directly rather than through here.
     */
    public final void notifyClosed() {
        if(null != listener) {
            listener.onAdClosed(placementName);
        }
    }

    @Override
    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
        // Only logged: state and rewardAd stay as they are.
        android.util.Log.i("SXADS", "RewardVideo onAdError:" + mmAdError.toString());
    }

    @Override
    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
        android.util.Log.i("SXADS", "RewardVideo onAdShown");
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
        android.util.Log.i("SXADS", "RewardVideo onAdClicked");
    }

    @Override
    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
        // Resetting state first stops the next resume from reporting a second close.
        state = -1;
        if(null != listener) {
            listener.onAdClosed(placementName);
        }
        android.util.Log.i("SXADS", "RewardVideo onAdClosed");
    }

    @Override
    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
        // The SDK's own reward callback is only logged; the listener hears of rewards from the
        // skip and complete callbacks.
        android.util.Log.i("SXADS", "RewardVideo onAdReward");
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
        if(null != listener) {
            // A skip is also reported through onAdRewarded, with "skip" in place of "complete";
            // receivers tell skip from completion only by that string.
            listener.onAdRewarded(placementName, "skip", 0);
        }
        android.util.Log.i("SXADS", "RewardVideo onAdVideoSkipped");
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
        android.util.Log.i("SXADS", "RewardVideo onAdVideoComplete");
        if(null != listener) {
            listener.onAdRewarded(placementName, "complete", 0);
        }
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
        // Clearing rewardAd makes the next AdsIsReady call start a new load.
        stopTimer();
        rewardAd = null;
        if(null != listener) {
            listener.onAdFailedToLoad(placementName, mmAdError.toString());
        }
        android.util.Log.i("SXADS", "RewardVideo Load Failed: " + mmAdError.toString());
    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
        // Stored before the null check, so a null result also clears any previous ad.
        rewardAd = mmRewardVideoAd;
        stopTimer();

        String msg = "";

        if(rewardAd != null) {
            // Routes show, click, reward and close events for this ad back to this object.
            rewardAd.setInteractionListener(this);
            if (null != listener) {
                listener.onAdLoaded(placementName);
            }
            msg = "RewardVideo Loaded";
        }
        else {
            if (null != listener) {
                listener.onAdFailedToLoad(placementName, "RewardVideoAd is null");
            }
            msg = "RewardVideo Load Failed: ad is null";
        }
        android.util.Log.i("SXADS", msg);
    }

    @Override
    public void registerSXPluginActivity() {
        SXPluginSDK.RegisterISXActivity(this);
    }

    @Override
    public void removeSXPluginActivity() {
        SXPluginSDK.RemoveISXActivity(this);
    }

    @Override
    public void onActivityPause() {
        if(state == 1) {
            state = 2;
        }
    }

    @Override
    public void onActivityResume() {
        if(state == 2) {
            state = -1;
            notifyClosed();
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
    public void onActivityRequestPermissionsResult(int i, String[] strings, int[] ints) {

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
