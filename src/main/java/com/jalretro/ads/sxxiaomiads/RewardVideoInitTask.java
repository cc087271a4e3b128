package com.jalretro.ads.sxxiaomiads;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

/**
 * Reward 广告初始化任务：创建广告实例，配置 Deeplink 功能、图片/视图尺寸，设置 Activity
 */
public class RewardVideoInitTask implements Runnable {
    public final RewardBasedVideo rewardVideo;

    public RewardVideoInitTask(final RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void run() {
        // The ad instance is created and onCreate is called before the config that load will use
        // is built.
        RewardBasedVideo.setRewardVideoAd(rewardVideo, new MMAdRewardVideo(RewardBasedVideo.getRewardVideoActivity(rewardVideo), RewardBasedVideo.getRewardVideoAdAdId(rewardVideo)));
        RewardBasedVideo.getRewardVideoAd(rewardVideo).onCreate();
        RewardBasedVideo.setRewardVideoConfig(rewardVideo, new MMAdConfig());
        RewardBasedVideo.getRewardVideoConfig(rewardVideo).supportDeeplink = true;
        // Image and view sizes are both 1080 x 1920, a portrait full-screen size.
        RewardBasedVideo.getRewardVideoConfig(rewardVideo).imageWidth = 1080;
        RewardBasedVideo.getRewardVideoConfig(rewardVideo).imageHeight = 1920;
        RewardBasedVideo.getRewardVideoConfig(rewardVideo).viewWidth = 1080;
        RewardBasedVideo.getRewardVideoConfig(rewardVideo).viewHeight = 1920;
        RewardBasedVideo.getRewardVideoConfig(rewardVideo).setRewardVideoActivity(RewardBasedVideo.getRewardVideoActivity(rewardVideo));
    }
}
