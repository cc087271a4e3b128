// Stand-in for the Xiaomi ads SDK (an ad service): a granted reward.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
