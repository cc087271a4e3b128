package com.jalretro.sxpluginsdk;

import android.content.Intent;

/**
 * A plug-in that receives the launcher activity's lifecycle events.
 */
public interface ISXActivity {
    /**
     * Register and remove add this plug-in to, or take it off, the list that gets the events
     * below.
     */
    void registerSXPluginActivity();

    void removeSXPluginActivity();

    void onActivityStart();

    void onActivityStop();

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Gets the same arguments as the activity's own permission result.
     */
    void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * @return true when the plug-in consumed the back press
     */
    boolean onActivityBackPressed();
}
