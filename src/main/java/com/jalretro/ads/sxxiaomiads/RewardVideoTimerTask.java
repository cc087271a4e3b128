package com.jalretro.ads.sxxiaomiads;

import java.util.TimerTask;

public class RewardVideoTimerTask extends TimerTask {
    public final RewardBasedVideo rewardVideo;

    public RewardVideoTimerTask(final RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo ;
    }

    @Override
    public void run() {
        // Each timer tick is forwarded to the video's counter method.
        RewardBasedVideo.counter(rewardVideo);
    }
}
