package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

/**
 * Reward 广告加载任务：加载一个广告任务
 */
public class RewardVideoLoadTask implements Runnable {
    public final RewardBasedVideo rewardVideo;
    public final MMAdRewardVideo.RewardVideoAdListener rewardListener;

    public RewardVideoLoadTask(final RewardBasedVideo rewardVideo, MMAdRewardVideo.RewardVideoAdListener rewardVideoAdListener) {
        this.rewardVideo = rewardVideo;
        this.rewardListener = rewardVideoAdListener;
    }

    @Override
    public void run() {
        // Skipped until the init task has made the ad instance.
        if (RewardBasedVideo.getRewardVideo(rewardVideo) == null) {
            return;
        }
        if (RewardBasedVideo.isTimerRunning(rewardVideo)) {
            return;
        }
        // The load timer starts before the load request, so a second load task that runs before
        // it stops returns at once.
        RewardBasedVideo.startTimerOf(rewardVideo);
        RewardBasedVideo.getRewardVideo(rewardVideo).load(RewardBasedVideo.getAdConfig(rewardVideo), rewardListener);
    }
}
