/*
 * Unity player activity that forwards each lifecycle event to SXPluginSDK. Creation hands over the
 * activity and mUnityPlayer after super.onCreate has run, while every other hook calls the SDK
 * before the superclass. The back key reaches the superclass only when no plugin reports it as
 * handled.
 */
package com.tellero.pm5;

import android.content.Intent;
import android.os.Bundle;

import com.jalretro.sxpluginsdk.SXPluginSDK;

/**
 * 将Activity生命周期转发给SXPluginSDK
 */
public class SXPluginActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SXPluginSDK.ActivityOnCreate(this, mUnityPlayer);
    }

    @Override
    protected void onDestroy () {
        // Plugins are told before the superclass destroys the activity.
        SXPluginSDK.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause () {
        SXPluginSDK.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onResume () {
        SXPluginSDK.onActivityResume();
        super.onResume();
    }

    @Override
    protected void onStart () {
        SXPluginSDK.onActivityStart();
        super.onStart();
    }

    @Override
    protected void onStop () {
        SXPluginSDK.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SXPluginSDK.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SXPluginSDK.onActivityRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // A true result means a plugin consumed the key, so the default back handling is skipped.
        if (SXPluginSDK.onActivityBackPressed()) {
            return;
        }

        super.onBackPressed();
    }
}
