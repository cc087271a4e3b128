package com.jalretro.ads.sxxiaomiads;

import java.util.TimerTask;

public class RewardVideoTimerTask extends TimerTask {
    public final RewardBasedVideo rewardVideo;

    public RewardVideoTimerTask(final RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo ;
    }

    @Override
    public void run() {
        // A tick stops the load timer, so a load that got no answer may be asked again.
        RewardBasedVideo.stopTimerOf(rewardVideo);
    }
}
