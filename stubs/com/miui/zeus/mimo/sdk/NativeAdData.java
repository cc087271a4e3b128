// Stand-in for the Xiaomi ads SDK (an ad service): what a self-rendered ad shows, made from its
// unit id.
package com.miui.zeus.mimo.sdk;

import java.util.Collections;
import java.util.List;

public class NativeAdData {
    private final String unitId;

    public NativeAdData(String unitId) {
        this.unitId = unitId;
    }

    public String getTitle() {
        return "Ad " + unitId;
    }

    public String getDesc() {
        return "An ad for unit " + unitId;
    }

    public List<String> getImageList() {
        return Collections.singletonList("https://ads.invalid/" + unitId + "/image.png");
    }

    public String getAdMark() {
        return "AD";
    }

    public String getButtonText() {
        return "Open";
    }

    public String getIconUrl() {
        return "https://ads.invalid/" + unitId + "/icon.png";
    }

    public String getVideoUrl() {
        return "";
    }

    public int getAdStyle() {
        return 1;
    }

    public int getAdType() {
        return 1;
    }
}
