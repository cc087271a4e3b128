/*
 * Tests the full-screen interstitial slot by handing it an already loaded ad through its loaded
 * callback, instead of waiting for the SDK. The ad is a subclass that counts its shows, so each
 * test can tell whether ShowAds reached the SDK. Without a Time parameter a show goes through at
 * once. With Time set to 1, shows are held until the countdown sets showPending, and a close
 * starts the wait again.
 */
package com.jalretro.ads.sxxiaomiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.jalretro.sxpluginsdk.PluginTestCase;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.json.JSONObject;
import org.junit.Test;

public class FullScreenInterstitialTest extends PluginTestCase {
    /** A loaded ad that counts its shows. */
    static class CountingAd extends MMFullScreenInterstitialAd {
        int shows;

        CountingAd() {
            super("unit-f");
        }

        @Override
        public void showAd(Activity activity) {
            shows++;
            super.showAd(activity);
        }
    }

    private final CountingAd ad = new CountingAd();

    private FullScreenInterstitial createLoaded(JSONObject param) {
        FullScreenInterstitial interstitial = new FullScreenInterstitial();
        interstitial.Init("full", "unit-f");
        interstitial.SetOtherParam(param);
        interstitial.Create();
        // Calling the loaded callback directly makes the slot ready without any SDK load.
        interstitial.onFullScreenInterstitialAdLoaded(ad);
        return interstitial;
    }

    @Test
    public void withoutTimeItShowsAtOnceAndDestroyClearsCreated() {
        launchAgreed();
        FullScreenInterstitial interstitial = createLoaded(null);
        interstitial.ShowAds();
        assertEquals(1, ad.shows);

        interstitial.Destory();
        assertFalse(interstitial.IsCreated());
        assertFalse(interstitial.AdsIsReady());
    }

    @Test
    public void withTimeItShowsOnlyOnceTheCountdownHasRunAndAgainAfterTheClose() throws Exception {
        launchAgreed();
        FullScreenInterstitial interstitial = createLoaded(new JSONObject("{\"Time\": 1}"));
        interstitial.ShowAds();
        assertEquals(0, ad.shows);

        await(() -> interstitial.showPending);
        interstitial.ShowAds();
        assertEquals(1, ad.shows);

        interstitial.onAdClosed(ad);
        interstitial.ShowAds();
        // A show right after the close is held back, though the close itself is reported to the
        // listener.
        assertEquals(1, ad.shows);
        assertEquals("closed:full", events.get(events.size() - 1));

        await(() -> interstitial.showPending);
        interstitial.ShowAds();
        assertEquals(2, ad.shows);
    }
}
