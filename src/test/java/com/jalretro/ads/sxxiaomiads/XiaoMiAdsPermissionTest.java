/*
 * Checks how the ads plug-in asks for runtime permissions after the player's agreement, and that
 * only a matching grant result starts its SDK. Each test launches the activity, reports the
 * agreement, then reads Robolectric's last permission request or the plug-in's IsInit value.
 */
package com.jalretro.ads.sxxiaomiads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.jalretro.sxpluginsdk.PluginTestCase;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

public class XiaoMiAdsPermissionTest extends PluginTestCase {
    @Test
    public void deniedPermissionsAreRequestedAndTheGrantedResultInitsTheAdsSDK() {
        launch();
        SXPluginSDK.AgreeUserAgreement();
        // The agreement alone triggers the request. Nothing was granted yet, so two permissions
        // are asked for under request code 1024, and IsInit still reads 0.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        assertEquals(0, XiaoMiAds.Singleton().IsInit());

        // grantPermissions grants both permissions and replays the result under code 1024, which
        // is expected to move IsInit from 0 to 2.
        grantPermissions();
        assertEquals(2, XiaoMiAds.Singleton().IsInit());
    }

    @Test
    public void onlyTheDeniedPermissionIsRequested() {
        // Granting READ_PHONE_STATE before launch leaves only WRITE_EXTERNAL_STORAGE denied, so
        // the request carries that single name.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch();
        SXPluginSDK.AgreeUserAgreement();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aResultForAnUntrackedPermissionDoesNothing() {
        launch();
        SXPluginSDK.AgreeUserAgreement();
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The app now holds both permissions, yet IsInit must stay 0. So the names in the result
        // decide what happens, not the app's granted set, and CAMERA is not one of the names the
        // plug-in asked for.
        activity.onRequestPermissionsResult(1024, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0, XiaoMiAds.Singleton().IsInit());
    }
}
