package com.jalretro.sxpluginsdk;

/**
 * An ad slot whose creation waits until the ads SDK is ready.
 */
public interface SXPermission {
    /**
     * Called once the ads SDK is ready, to create the waiting slot.
     */
    void PermissinLoad();
}
