/*
 * Application class that lets MultiDexApplication set up first, then hands itself to SXPluginSDK
 * on create and notifies it after termination.
 */
package com.tellero.pm5;

import androidx.multidex.MultiDexApplication;

import com.jalretro.sxpluginsdk.SXPluginSDK;

public class SXPluginApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SXPluginSDK.ApplicationOnCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SXPluginSDK.onApplicationTerminate();
    }
}
