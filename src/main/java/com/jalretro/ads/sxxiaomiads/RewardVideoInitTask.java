/*
 * Builds the reward video ad object for the activity and unit id and calls its onCreate. It then
 * prepares the load config with deeplinks on, image and view size of 1080 by 1920, and the
 * activity passed to setRewardVideoActivity. The load task returns early until this has set the
 * reward video.
 */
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
        RewardBasedVideo.setRewardVideo(rewardVideo, new MMAdRewardVideo(RewardBasedVideo.getActivity(rewardVideo), RewardBasedVideo.getUnitId(rewardVideo)));
        RewardBasedVideo.getRewardVideo(rewardVideo).onCreate();
        RewardBasedVideo.setAdConfig(rewardVideo, new MMAdConfig());
        RewardBasedVideo.getAdConfig(rewardVideo).supportDeeplink = true;
        RewardBasedVideo.getAdConfig(rewardVideo).imageWidth = 1080;
        RewardBasedVideo.getAdConfig(rewardVideo).imageHeight = 1920;
        RewardBasedVideo.getAdConfig(rewardVideo).viewWidth = 1080;
        RewardBasedVideo.getAdConfig(rewardVideo).viewHeight = 1920;
        RewardBasedVideo.getAdConfig(rewardVideo).setRewardVideoActivity(RewardBasedVideo.getActivity(rewardVideo));
    }
}
