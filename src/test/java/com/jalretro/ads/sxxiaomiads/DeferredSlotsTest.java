/*
 * Checks that ad slots created before the user agreement wait, then load once the ads SDK is
 * ready. The first test creates a banner and an interstitial after a plain launch and expects no
 * events. It then gives the agreement and the permissions. The second test makes the SDK's init
 * fail and expects the banner to load only after a pause and resume retries the init.
 */
package com.jalretro.ads.sxxiaomiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalretro.sxpluginsdk.PluginTestCase;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

public class DeferredSlotsTest extends PluginTestCase {
    @Test
    public void slotsMadeBeforeTheAgreementLoadOnceTheAdsSDKIsReady() {
        launch();
        Banner banner = BannerTest.createBanner("unit-b");
        Interstitial interstitial = new Interstitial();
        interstitial.Init("inter", "unit-i");
        interstitial.Create();
        assertTrue(banner.IsCreated());
        assertEquals(List.of(), events);

        SXPluginSDK.AgreeUserAgreement();
        grantPermissions();
        // containsAll rather than equals, since the order of the two load events isn't checked.
        assertTrue(events.containsAll(List.of("loaded:banner", "loaded:inter")));
        assertEquals(SXPluginSDK.GetFrameLayer(), banner.bannerLayout.getParent());
    }

    @Test
    public void afterAnInitFailureTheyWaitForTheRetry() {
        launch();
        Banner banner = BannerTest.createBanner("unit-b");
        SXPluginSDK.AgreeUserAgreement();
        new XiaoMiInitListener(XiaoMiAds.Singleton()).onFailed(3);
        assertEquals(0, XiaoMiAds.Singleton().IsInit());
        // After the failed init the banner holds init state 1 and no load event has been sent.
        assertEquals(1, banner.initState);
        assertEquals(List.of(), events);

        // Back from the settings screen with the permissions granted, the init is tried again.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        controller.pause().resume();
        assertEquals(List.of("loaded:banner"), events);
    }
}
