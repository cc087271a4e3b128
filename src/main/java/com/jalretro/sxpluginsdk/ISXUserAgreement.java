package com.jalretro.sxpluginsdk;

/**
 * A plug-in that waits for the player's agreement to the user agreement.
 */
public interface ISXUserAgreement {
    /**
     * Runs on every registered plug-in, each time AgreeUserAgreement is called.
     */
    void onAgreeUserAgreement();
}
