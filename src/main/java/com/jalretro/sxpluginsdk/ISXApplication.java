package com.jalretro.sxpluginsdk;

/**
 * A plug-in that receives the application's events.
 */
public interface ISXApplication {
    /**
     * Once registered, the plug-in gets onApplicationTerminate in registration order.
     */
    void registerSXPluginApplication();

    void removeSXPluginApplication();

    void onApplicationTerminate();
}
