/*
 * Tests the custom native slot, whose ad data the game gets as text rather than as a view. After a
 * load the listener sees a loaded event and then the data as a JSON string with its quotes
 * escaped, carried in the failed-to-load message. A click requested by slot id gives a click event
 * and a new load.
 */
package com.jalretro.ads.sxxiaomiads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalretro.sxpluginsdk.PluginTestCase;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class NativeCustomTest extends PluginTestCase {
    private NativeCustom createLoaded() {
        NativeCustom custom = new NativeCustom();
        custom.Init("custom", "unit-c");
        custom.SetBannerSize(300, 150);
        custom.Create();
        custom.LoadAds();
        return custom;
    }

    @Test
    public void theLoadedAdsDataReachesTheListenerAsEscapedJson() throws Exception {
        launchAgreed();
        NativeCustom custom = createLoaded();
        assertEquals(2, events.size());
        assertEquals("loaded:custom", events.get(0));
        String prefix = "failed:custom:";
        assertTrue(events.get(1).startsWith(prefix + "{\\\"title\\\":"));

        // Undoing the escaped quotes turns the message back into JSON that can be read field by
        // field.
        JSONObject data = new JSONObject(events.get(1).substring(prefix.length()).replace("\\\"", "\""));
        assertEquals("Ad unit-c", data.getString("title"));
        assertEquals("https://ads.invalid/unit-c/image.png", data.getJSONArray("images").getString(0));

        custom.ShowAds();
        assertEquals(View.VISIBLE, custom.container.getVisibility());
    }

    @Test
    public void aClickByNameGivesAClickAndANewLoad() {
        launchAgreed();
        createLoaded();
        events.clear();
        XiaoMiAds.NativeCustomPerformClickAd("other");
        // A click for an id with no slot reaches nobody, so no event follows.
        assertEquals(List.of(), events);

        XiaoMiAds.NativeCustomPerformClickAd("custom");
        assertEquals(3, events.size());
        assertEquals("loaded:custom", events.get(0));
        assertEquals("clicked:custom", events.get(2));
    }
}
