/*
 * Checks that UMeng analytics starts only after the player's agreement, that the agreement is
 * saved and acted on at the next application start, and that analytics calls made after start do
 * not throw.
 */
package com.jalretro.sxumeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalretro.sxpluginsdk.PluginTestCase;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class UMengSDKTest extends PluginTestCase {
    @Test
    public void agreementInitsUMengAndTheSavedConsentInitsItAtTheNextStart() {
        launch();
        // Init alone, before any agreement, must leave UMConfigure uninitialised.
        new UMengSDK().Init(new JSONObject());
        assertFalse(UMConfigure.isInit);

        SXPluginSDK.AgreeUserAgreement();
        assertTrue(UMConfigure.isInit);
        // The consent is stored as user_consent_status 1 in UMengSharedPreferences. The -1 is only
        // the default that is read back when the key is missing.
        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("UMengSharedPreferences", Context.MODE_PRIVATE).getInt("user_consent_status", -1));

        // Resetting the flag and running the application's onCreate again copies a new start: it
        // finds the saved consent and inits at once, with no new agreement.
        UMConfigure.isInit = false;
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(UMConfigure.isInit);
    }

    @Test
    public void eventsReachMobclickAgentWithoutAThrow() {
        launch();
        UMengSDK analytics = new UMengSDK();
        analytics.Init(new JSONObject());
        SXPluginSDK.AgreeUserAgreement();

        // The test passes if none of these calls throws. The final assertion only confirms that
        // UMeng stayed initialised.
        analytics.CustomEvent("level_up", Collections.singletonMap("level", 3));
        analytics.onBegin("stage_1");
        analytics.onCompleted("stage_1");
        analytics.onFailed("stage_2", "timeout");
        assertTrue(UMConfigure.isInit);
    }
}
