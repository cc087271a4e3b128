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
        if (RewardBasedVideo.getRewardVideoAd(rewardVideo) == null) {
            return;
        }
        if (RewardBasedVideo.getRewardVideoLoaded(rewardVideo)) {
            return;
        }
        // The loaded flag is set before the load request, so a second load task that runs later
        // returns at once.
        RewardBasedVideo.markRewardVideoLoaded(rewardVideo);
        RewardBasedVideo.getRewardVideoAd(rewardVideo).load(RewardBasedVideo.getRewardVideoConfig(rewardVideo), rewardListener);
    }
}
