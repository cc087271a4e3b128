package com.jalretro.sxpluginsdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks and requests the runtime permissions that a plug-in needs.
 */
public class SXPermissionMgr {
    /**
     * Sets each entry of the map to whether its permission is granted now.
     * @return the denied permissions of the array and the map
     */
    public static List<String> hasNecessaryPMSGranted(Activity activity, String[] permissions, Map<String, Boolean> permissionMap) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Permissions that are also in the map are skipped here, because the loop below checks
            // them, so one permission in both is listed once. A permission repeated in the array
            // is listed once for each time.
            if (!permissionMap.containsKey(permission) && !isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        for (Map.Entry<String, Boolean> entry : permissionMap.entrySet()) {
            // Writes the result back into the caller's map.
            entry.setValue(isGranted(activity, entry.getKey()));
            if (!entry.getValue()) {
                denied.add(entry.getKey());
            }
        }
        return denied;
    }

    /**
     * @return true when every entry of the map is granted
     */
    public static boolean hasNecessaryPMSGranted(Map<String, Boolean> permissionMap) {
        // An empty map gives true.
        return !permissionMap.containsValue(false);
    }

    public static void checkAndRequestPermissions(Activity activity, List<String> permissions, int requestCode) {
        // Asks for the whole list, granted or not; the answer comes back with requestCode in the
        // activity's onRequestPermissionsResult.
        activity.requestPermissions(permissions.toArray(new String[0]), requestCode);
    }

    private static boolean isGranted(Activity activity, String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
