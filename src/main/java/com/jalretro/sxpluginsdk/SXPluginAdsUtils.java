package com.jalretro.sxpluginsdk;

import android.view.Gravity;

/**
 * Helpers for placing ads.
 */
public class SXPluginAdsUtils {
    /**
     * Position codes: 0 top, 1 bottom, 2 top-left, 3 top-right, 4 bottom-left, 5 bottom-right,
     * 6 centre. Another code also centres.
     */
    public static int getLayoutGravityForPositionCode(int code) {
        // Any code outside 0 to 5, such as 7 or -1, falls to the centre.
        switch (code) {
            case 0:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 1:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case 2:
                // LEFT and RIGHT are absolute, so a right-to-left layout does not mirror these
                // corners.
                return Gravity.TOP | Gravity.LEFT;
            case 3:
                return Gravity.TOP | Gravity.RIGHT;
            case 4:
                return Gravity.BOTTOM | Gravity.LEFT;
            case 5:
                return Gravity.BOTTOM | Gravity.RIGHT;
            default:
                return Gravity.CENTER;
        }
    }
}
