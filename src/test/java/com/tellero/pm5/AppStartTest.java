/*
 * Checks the two start stages. The application start configures the Xiaomi channel and
 * pre-initialises UMeng from manifest values, and the activity launch registers the channel and
 * ads plug-ins in the SDK's lists.
 */
package com.tellero.pm5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalretro.ads.sxxiaomiads.XiaoMiAds;
import com.jalretro.channel.sxxiaomi.XiaoMiSingle;
import com.jalretro.sxpluginsdk.PluginTestCase;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends PluginTestCase {
    @Test
    public void appStartInitsTheChannelAndPreInitsUMengFromTheManifest() {
        // No activity is launched here, so everything checked comes from the application's
        // onCreate alone.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SXPluginApplication);
        assertEquals("mi_app_id", MiCommplatform.getInstance().appInfo.appId);
        assertEquals("mi_app_key", MiCommplatform.getInstance().appInfo.appKey);
        // The channel singleton also serves as the SDK's exit proxy.
        assertSame(XiaoMiSingle.instance, SXPluginSDK.GameExiteProxy);
        assertEquals("umeng_app_id", UMConfigure.sAppkey);
        // The manifest's UMeng channel is empty, so the SDK's channel name stands in.
        assertEquals("xiaomi", UMConfigure.sChannel);
        // Pre-init sets the key and channel, but isInit stays false until the agreement.
        assertEquals(false, UMConfigure.isInit);
    }

    @Test
    public void activityStartRegistersTheChannelAndTheAdsPlugin() {
        launch();
        assertSame(activity, SXPluginSDK.GetActivity());
        assertSame(activity.mUnityPlayer, SXPluginSDK.GetFrameLayer());
        assertSame(activity, XiaoMiAds.instance.activity);
        assertTrue(activityPlugins().contains(XiaoMiSingle.instance));
        assertTrue(activityPlugins().contains(XiaoMiAds.instance));
        assertTrue(agreementPlugins().contains(XiaoMiSingle.instance));
        assertTrue(agreementPlugins().contains(XiaoMiAds.instance));
        // Before any agreement the ads plug-in reports -1, compared with 0 and 2 in the permission
        // tests.
        assertEquals(-1, XiaoMiAds.instance.IsInit());
    }
}
