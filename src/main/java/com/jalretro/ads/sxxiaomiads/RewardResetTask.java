/*
 * Runnable that resets a RewardBasedVideo: it clears the reward video, the reward ad and the
 * config, marks the video not created, then calls its removeSXPluginActivity.
 */
package com.jalretro.ads.sxxiaomiads;

public class RewardResetTask implements Runnable {
    public final RewardBasedVideo video;

    public RewardResetTask(RewardBasedVideo video) {
        this.video = video;
    }

    @Override
    public void run() {
        //清理
        RewardBasedVideo.setRewardVideo(this.video, null);
        RewardBasedVideo.setRewardAd(this.video, null);
        RewardBasedVideo.setAdConfig(this.video, null);
        RewardBasedVideo.setCreated(this.video, false);

        this.video.removeSXPluginActivity();
    }
}
