package com.jalretro.sxpluginsdk;

/**
 * Handles the game's request to exit.
 */
public interface ISXGameExite {
    /**
     * SXPluginSDK.ExiteGame calls this on GameExiteProxy, if one is set.
     */
    void ExiteGame();
}
