package com.jalretro.sxpluginsdk;

import org.json.JSONObject;

/**
 * A channel plug-in that the game configures with JSON.
 */
public interface SXInterfaceOtherSDK {
    /**
     * Takes the game's JSON settings for this channel.
     */
    void Init(JSONObject data);

    String GetSDKName();
}
