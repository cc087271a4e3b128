package com.jalretro.sxpluginsdk;

/**
 * An ads SDK plug-in, registered under its SDK id.
 */
public interface SXInterfaceSDK {
    /**
     * The key in SXPluginSDK's map; a second SDK with the same id replaces the first.
     */
    Integer GetSDKID();

    boolean IsPermission();

    void regsiterSXInterfaceSDK();

    void removeSXInterfaceSDK();
}
