/*
 * Tests the native template slot, which shows its ad in a layout added to the SDK's frame layer.
 * The first test checks placement by position code and by a point. It then checks that hiding
 * drops the ad and loads a new one. The second test checks that after a dismissal the ad stays
 * hidden until the refresh limit has passed, running the timer task by hand, one run per second.
 */
package com.jalretro.ads.sxxiaomiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalretro.sxpluginsdk.PluginTestCase;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import org.junit.Test;

import java.util.List;

public class NativeTest extends PluginTestCase {
    private Native createLoaded() {
        Native template = new Native();
        template.Init("native", "unit-n");
        template.SetBannerSize(0);
        template.Create();
        template.LoadAds();
        return template;
    }

    @Test
    public void showPlacesTheAdAndHideDropsItAndLoadsANewOne() {
        launchAgreed();
        Native template = createLoaded();
        template.SetBannerPos(0);
        template.ShowAds();
        assertSame(SXPluginSDK.GetFrameLayer(), template.adLayout.getParent());
        assertEquals(View.VISIBLE, template.adLayout.getVisibility());
        assertEquals(1, template.adLayout.getChildCount());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, template.layoutParams.gravity);

        template.ForceUpdatePosition(500, 300);
        FrameLayout.LayoutParams params = template.layoutParams;
        // A point is the ad's centre: the left margin is x minus half the width, so for a width of
        // 600 it would be 500 - 300 = 200.
        assertEquals(500 - Math.round(params.width * 0.5f), params.leftMargin);
        assertEquals(300 - Math.round(params.height * 0.5f), params.topMargin);

        events.clear();
        template.HideAds();
        assertEquals(View.GONE, template.adLayout.getVisibility());
        // Hiding reports only the new load, with no closed event, and leaves the slot ready.
        assertEquals(List.of("loaded:native"), events);
        assertTrue(template.AdsIsReady());
    }

    @Test
    public void afterADismissalShowWaitsForTheRefreshLimit() {
        launchAgreed();
        Native template = createLoaded();
        template.onAdDismissed();
        assertEquals("closed:native", events.get(events.size() - 1));
        template.ShowAds();
        assertEquals(View.GONE, template.adLayout.getVisibility());

        NativeTimerTask tick = new NativeTimerTask(template);
        // Each run stands for one second, so refreshLimit runs bring the wait after the dismissal
        // to its end.
        for (int second = 0; second < template.refreshLimit; second++) {
            tick.run();
        }
        template.ShowAds();
        assertEquals(View.VISIBLE, template.adLayout.getVisibility());
    }
}
