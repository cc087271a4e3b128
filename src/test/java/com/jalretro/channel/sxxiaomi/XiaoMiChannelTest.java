/*
 * Drives the Xiaomi channel plug-in through agreement, raw login results, exit callbacks and
 * repeated Init calls. Robolectric's ShadowProcess shows whether the plug-in killed its own
 * process.
 */
package com.jalretro.channel.sxxiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalretro.sxpluginsdk.PluginTestCase;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import android.os.Process;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class XiaoMiChannelTest extends PluginTestCase {
    @Test
    public void agreementTellsXiaomiThenLogsIn() {
        launch();
        SXPluginSDK.AgreeUserAgreement();
        assertTrue(MiCommplatform.getInstance().userAgreed);
        // The stand-in's login fails unless Xiaomi was told of the agreement first.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void onlyAFailedLoginEndsTheProcess() {
        launch();
        // The login listener is driven directly with raw result codes, and a null account is
        // passed for every code.
        MiLoginListener login = new MiLoginListener(XiaoMiSingle.Singleton());
        login.finishLoginProcess(0, null);
        login.finishLoginProcess(-18006, null);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Codes 0 and -18006 leave the process running, so only -1 of the three codes tried ends
        // it.
        login.finishLoginProcess(-1, null);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitEndsTheProcessOnlyWhenThePlayerConfirms() {
        launch();
        // An exit code of 10002 handed straight to the listener must not kill the process, while
        // the ExiteGame call after it must.
        new MiExitListener(XiaoMiSingle.Singleton()).onExit(10002);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        SXPluginSDK.ExiteGame();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void initKeepsTheFirstSDKName() throws Exception {
        XiaoMiSingle channel = XiaoMiSingle.Singleton();
        // A second Init with another SDKName is ignored, so the first name, XiaoMi, is kept.
        channel.Init(new JSONObject("{\"SDKName\":\"XiaoMi\"}"));
        channel.Init(new JSONObject("{\"SDKName\":\"Other\"}"));
        assertEquals("XiaoMi", channel.GetSDKName());

        // Clearing the static instance gives a fresh singleton. An Init whose JSON has no SDKName
        // key then leaves GetSDKName returning an empty string, not null.
        XiaoMiSingle.instance = null;
        XiaoMiSingle.Singleton().Init(new JSONObject());
        assertEquals("", XiaoMiSingle.Singleton().GetSDKName());
    }
}
