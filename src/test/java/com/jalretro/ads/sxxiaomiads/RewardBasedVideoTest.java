/*
 * Tests the rewarded video slot through the events that reach the game's listener. A ready check
 * starts a load when none is ready, and a load timer holds back further loads until the SDK
 * answers. A subclass of the SDK unit that only counts loads lets one test leave that answer out.
 * The close is noticed on pause and resume, and is reported once even when the SDK also reports
 * it. Completing and skipping both give a reward event, tagged complete or skip.
 */
package com.jalretro.ads.sxxiaomiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalretro.sxpluginsdk.PluginTestCase;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import org.junit.Test;

import java.util.List;

public class RewardBasedVideoTest extends PluginTestCase {
    /** An SDK unit whose loads get no answer until the test gives one. */
    static class SilentRewardVideo extends MMAdRewardVideo {
        int loads;

        SilentRewardVideo(Activity activity) {
            super(activity, "unit-r");
        }

        @Override
        public void load(MMAdConfig config, RewardVideoAdListener listener) {
            loads++;
        }
    }

    private RewardBasedVideo createVideo() {
        RewardBasedVideo video = new RewardBasedVideo();
        video.Init("reward", "unit-r");
        video.Create();
        return video;
    }

    @Test
    public void readyCheckLoadsAndTheCloseIsSeenOnPauseAndResume() {
        launchAgreed();
        RewardBasedVideo video = createVideo();
        // With the real unit the answer comes within the call, so the check returns true and no
        // load timer is left running.
        assertTrue(video.AdsIsReady());
        assertFalse(video.timerRunning);

        video.ShowAds();
        controller.pause().resume();
        assertEquals(List.of("loaded:reward", "closed:reward"), events);
    }

    @Test
    public void aCloseFromTheSdkWhilePausedIsReportedOnce() {
        launchAgreed();
        RewardBasedVideo video = createVideo();
        video.AdsIsReady();
        video.ShowAds();
        controller.pause();
        video.onAdClosed(video.rewardAd);
        controller.resume();
        assertEquals(List.of("loaded:reward", "closed:reward"), events);
    }

    @Test
    public void completeAndSkipAreRewardsTagged() {
        launchAgreed();
        RewardBasedVideo video = createVideo();
        video.AdsIsReady();
        video.onAdVideoComplete(video.rewardAd);
        video.onAdVideoSkipped(video.rewardAd);
        assertEquals(List.of("loaded:reward", "rewarded:reward:complete", "rewarded:reward:skip"), events);
    }

    @Test
    public void theLoadTimerHoldsBackASecondLoadUntilTheAnswer() {
        launchAgreed();
        RewardBasedVideo video = createVideo();
        SilentRewardVideo sdk = new SilentRewardVideo(activity);
        video.rewardVideo = sdk;
        assertFalse(video.AdsIsReady());
        assertFalse(video.AdsIsReady());
        // Two ready checks but only one SDK load: the running timer keeps the second check from
        // loading again.
        assertEquals(1, sdk.loads);
        assertTrue(video.timerRunning);

        video.onRewardVideoAdLoadError(new MMAdError(3, "no fill"));
        assertEquals(List.of("failed:reward:3 no fill"), events);
        // The load error stops the timer, so the next LoadAds reaches the SDK and the count
        // becomes 2.
        assertFalse(video.timerRunning);
        video.LoadAds();
        assertEquals(2, sdk.loads);
    }
}
