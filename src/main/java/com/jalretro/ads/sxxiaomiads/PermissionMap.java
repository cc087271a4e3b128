/*
 * Maps two Android permission names to true when built, and keeps the given XiaoMiAds in ads.
 */
package com.jalretro.ads.sxxiaomiads;

import java.util.HashMap;

public class PermissionMap extends HashMap<String, Boolean> {
    public final XiaoMiAds ads;

    public PermissionMap(XiaoMiAds ads) {
        super();
        this.ads = ads;
        this.put("android.permission.READ_PHONE_STATE", true);
        this.put("android.permission.WRITE_EXTERNAL_STORAGE", true);
    }
}
