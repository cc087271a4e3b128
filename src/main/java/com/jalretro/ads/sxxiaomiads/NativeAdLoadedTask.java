/*
 * Runs after a native ad loads. It copies the ad's texts, images, URLs and style fields into a
 * JSON object, registers the container with the native ad for interaction events, and passes the
 * JSON as an escaped string to the plugin listener.
 */
package com.jalretro.ads.sxxiaomiads;

import android.util.Log;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native 自渲染广告加载成功任务
 *
 */
public class NativeAdLoadedTask implements Runnable {
    public final NativeCustom nativeCustom;
    public final NativeAdData adData;
    public final NativeAd.NativeAdInteractionListener interactionListener;

    public NativeAdLoadedTask(NativeCustom nativeCustom, NativeAdData mNativeAdData, NativeAd.NativeAdInteractionListener mAdInterationListener) {
        this.nativeCustom = nativeCustom;
        this.adData = mNativeAdData;
        this.interactionListener = mAdInterationListener;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        // A failed put only prints the stack trace; the fields already added are still sent.
        try {
            jsonObject.put("title", adData.getTitle());
            jsonObject.put("desc", adData.getDesc());
            jsonObject.put("images", new JSONArray(adData.getImageList()));
            jsonObject.put("adMark", adData.getAdMark());
            jsonObject.put("buttonText", adData.getButtonText());
            jsonObject.put("iconUrl", adData.getIconUrl());
            jsonObject.put("videoUrl", adData.getVideoUrl());
            jsonObject.put("adStyle", adData.getAdStyle());
            jsonObject.put("adType", adData.getAdType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Register
        NativeCustom.getNativeAd(nativeCustom).registerAdView(NativeCustom.getContainer(nativeCustom), this.interactionListener);
        // Every backslash is removed first, then each double quote is escaped, so {"title":"A"}
        // becomes {\"title\":\"A\"}. JSON escapes such as \/ in URLs are lost along the way.
        String params = jsonObject.toString().replace("\\", "");
        params = params.replace("\"", "\\\"");

        if (NativeCustom.getListener(nativeCustom) != null) {
            NativeCustom.getListener(nativeCustom).onAdLoaded(NativeCustom.getPlacementName(nativeCustom));
            NativeCustom.getListener(nativeCustom).onAdFailedToLoad(NativeCustom.getPlacementName(nativeCustom), params);
        }
        Log.i("SXADS", "Native Custom Load Success: " + params);
    }
}
