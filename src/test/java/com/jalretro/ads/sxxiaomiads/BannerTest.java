/*
 * Tests the banner slot after a launch with the agreement given. It checks the ad events that
 * reach the game's listener and the layout that the banner adds to the SDK's frame layer. A shared
 * helper makes a banner with size 0 and creates it. Each test then drives load, show, hide,
 * destroy or position calls and checks the layout's parent, visibility, margins and gravity. A
 * subclass of the SDK banner that only counts loads lets one test decide when the load answer
 * arrives.
 */
package com.jalretro.ads.sxxiaomiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalretro.sxpluginsdk.PluginTestCase;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

import org.junit.Test;

import java.util.List;

public class BannerTest extends PluginTestCase {
    /** An SDK unit whose loads get no answer until the test gives one. */
    static class SilentBanner extends MMAdBanner {
        int loads;

        SilentBanner(Activity activity) {
            super(activity, "unit-b");
        }

        @Override
        public void load(MMAdConfig config, BannerAdListener listener) {
            loads++;
        }
    }

    /**
     * Package-level so the deferred-slot tests build banners the same way; no position is set
     * here.
     */
    static Banner createBanner(String code) {
        Banner banner = new Banner();
        banner.Init("banner", code);
        banner.SetBannerSize(0);
        banner.Create();
        return banner;
    }

    @Test
    public void bannerLoadsShowsHidesAndIsDestroyed() {
        launchAgreed();
        Banner banner = createBanner("unit-b");
        banner.SetBannerPos(1);
        banner.LoadAds();
        banner.ShowAds();
        assertEquals(List.of("loaded:banner", "opened:banner"), events);

        FrameLayout layout = banner.bannerLayout;
        assertSame(SXPluginSDK.GetFrameLayer(), layout.getParent());
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(1, layout.getChildCount());
        // Position code 1 maps to bottom, horizontally centred, the same gravity the ads utility
        // gives that code.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity);

        banner.HideAds();
        assertEquals(View.GONE, layout.getVisibility());

        banner.Destory();
        assertNull(layout.getParent());
        assertFalse(banner.IsCreated());
    }

    @Test
    public void aPointCentresTheBannerAndAPositionCodeClearsTheMargins() {
        launchAgreed();
        Banner banner = createBanner("unit-b");
        banner.ForceUpdatePosition(300, 500);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.bannerLayout.getLayoutParams();
        // The banner spans the width, so its centre offset is 0.
        assertEquals(300, params.leftMargin);
        assertEquals(Gravity.LEFT | Gravity.TOP, params.gravity);

        banner.SetBannerPos(3);
        banner.LoadAds();
        banner.ShowAds();
        params = (FrameLayout.LayoutParams) banner.bannerLayout.getLayoutParams();
        // Setting a position code after a point resets both margins to zero and takes the code's
        // gravity, which is top-right for 3.
        assertEquals(0, params.leftMargin);
        assertEquals(0, params.topMargin);
        assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
    }

    @Test
    public void anEmptyCodeLeavesTheBannerUncreated() {
        launchAgreed();
        Banner banner = createBanner("");
        assertFalse(banner.IsCreated());
        assertEquals(0, SXPluginSDK.GetFrameLayer().getChildCount());
    }

    @Test
    public void aLoadErrorReachesTheListenerAndAllowsANewLoad() {
        launchAgreed();
        Banner banner = createBanner("unit-b");
        SilentBanner sdk = new SilentBanner(activity);
        banner.mmBanner = sdk;
        banner.LoadAds();
        // The second load, made while the first has no answer, must not reach the SDK unit, so the
        // count stays at 1.
        banner.LoadAds();
        assertEquals(1, sdk.loads);

        banner.onBannerAdLoadError(new MMAdError(3, "no fill"));
        assertEquals(List.of("failed:banner:3 no fill"), events);
        assertFalse(banner.AdsIsReady());
        banner.LoadAds();
        // After the error the slot accepts a load again, so the count rises to 2.
        assertEquals(2, sdk.loads);
    }
}
