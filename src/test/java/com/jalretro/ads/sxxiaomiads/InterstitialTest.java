/*
 * Tests the interstitial slot through the events that reach the game's listener; the helper
 * creates it with an optional JSON parameter and loads it. With no parameter a show opens at once,
 * and Destory clears both created and ready. With Time set to 1, a show opens only once
 * showPending is set, and a close restarts the countdown.
 */
package com.jalretro.ads.sxxiaomiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalretro.sxpluginsdk.PluginTestCase;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class InterstitialTest extends PluginTestCase {
    private Interstitial createInterstitial(JSONObject param) {
        Interstitial interstitial = new Interstitial();
        interstitial.Init("inter", "unit-i");
        interstitial.SetOtherParam(param);
        interstitial.Create();
        interstitial.LoadAds();
        return interstitial;
    }

    @Test
    public void withoutTimeItShowsAtOnceAndDestroyClearsCreated() {
        launchAgreed();
        Interstitial interstitial = createInterstitial(null);
        interstitial.ShowAds();
        assertEquals(List.of("loaded:inter", "opened:inter"), events);

        interstitial.Destory();
        assertFalse(interstitial.IsCreated());
        assertFalse(interstitial.AdsIsReady());
    }

    @Test
    public void withTimeItShowsOnlyOnceTheCountdownHasRunAndAgainAfterTheClose() throws Exception {
        launchAgreed();
        Interstitial interstitial = createInterstitial(new JSONObject("{\"Time\": 1}"));
        interstitial.ShowAds();
        assertFalse(events.contains("opened:inter"));

        await(() -> interstitial.showPending);
        interstitial.ShowAds();
        assertEquals(List.of("loaded:inter", "opened:inter"), events);

        interstitial.onAdClosed(interstitial.interstitialAd);
        // The close starts the countdown again, so the next show adds no opened event.
        assertTrue(interstitial.countdownActive);
        interstitial.ShowAds();
        assertEquals(List.of("loaded:inter", "opened:inter", "closed:inter"), events);

        await(() -> interstitial.showPending);
        interstitial.ShowAds();
        // Index 3 is the fourth event, the second opening after loaded, opened and closed.
        assertEquals("opened:inter", events.get(3));
    }
}
