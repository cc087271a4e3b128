/*
 * Analytics plug-ins are set up by Init with JSON, then take custom events and begin, completed or
 * failed markers by id.
 */
package com.jalretro.sxpluginsdk;

import java.util.Map;

import org.json.JSONObject;

/**
 * An analytics plug-in.
 */
public interface SXInterfaceAnalysis {
    void Init(JSONObject data);

    void CustomEvent(String eventId, Map data);

    void onBegin(String eventId);

    void onCompleted(String eventId);

    void onFailed(String eventId, String description);
}
