package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Drops all SDK objects and marks the video uncreated, so the next Create starts from scratch.
 */
public class RewardResetTask implements Runnable {
    public final RewardBasedVideo video;

    public RewardResetTask(RewardBasedVideo video) {
        this.video = video;
    }

    @Override
    public void run() {
        //清理
        RewardBasedVideo.setRewardVideo(this.video, (MMAdRewardVideo)null);
        RewardBasedVideo.setRewardAd(this.video, (MMRewardVideoAd)null);
        RewardBasedVideo.setAdConfig(this.video, (MMAdConfig)null);
        RewardBasedVideo.setCreated(this.video, false);

        // Cleanup of the plugin activity comes last, after references are released.
        this.video.removeSXPluginActivity();
    }
}
