package com.jalretro.sxpluginsdk;

import org.json.JSONObject;

/**
 * An ad slot that the game makes: Init, SetOtherParam, size and position, Create, then load, show
 * and hide.
 */
public interface SXInterfaceADS {
    Integer GetSDKID();

    void Init(String id, String adCode);

    void SetOtherParam(JSONObject json);

    void SetBannerSize(int size);

    void SetBannerSize(int width, int height);

    void SetBannerPos(int pos);

    void SetBannerPos(int x, int y);

    /**
     * x and y give the point that the slot is centred on.
     */
    void ForceUpdatePosition(int x, int y);

    void Create();

    boolean IsCreated();

    void LoadAds();

    boolean AdsIsReady();

    void ShowAds();

    void HideAds();

    /**
     * Afterwards IsCreated returns false, as the tests check for each slot.
     */
    void Destory();
}
