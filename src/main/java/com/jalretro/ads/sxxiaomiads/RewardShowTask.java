/*
 * Runnable that sets a RewardBasedVideo's state to 1 and then shows its reward ad on its activity;
 * it does nothing when no reward ad is stored.
 */
package com.jalretro.ads.sxxiaomiads;

public class RewardShowTask implements Runnable {
    public final RewardBasedVideo video;

    public RewardShowTask(RewardBasedVideo video) {
        this.video = video;
    }

    @Override
    public void run() {
        if (null == RewardBasedVideo.getRewardAd(this.video)) {
            return;
        }

        RewardBasedVideo.setState(this.video, 1);

        RewardBasedVideo.getRewardAd(this.video).showAd(RewardBasedVideo.getActivity(this.video));
    }
}
