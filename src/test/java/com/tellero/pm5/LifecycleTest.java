/*
 * Checks that SXPluginActivity and the application pass every lifecycle event to each plug-in
 * registered with SXPluginSDK, and that removing a plug-in stops delivery. It also checks how the
 * plug-ins' answers to a back press decide whether the activity finishes. A recording plug-in
 * notes each event as a string, so the order of events can be compared as a list.
 */
package com.tellero.pm5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.ISXApplication;
import com.jalretro.sxpluginsdk.PluginTestCase;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class LifecycleTest extends PluginTestCase {
    /** A plug-in that notes each event it is handed. */
    static class RecordingPlugin implements ISXActivity, ISXApplication {
        /**
         * Events in the order they arrive, for example "result 7 1" or "permissions 9 p".
         */
        final List<String> seen = new ArrayList<>();
        /**
         * The value that onActivityBackPressed returns. In these tests, true keeps the activity
         * from finishing.
         */
        boolean consumesBack;

        public void registerSXPluginActivity() { SXPluginSDK.RegisterISXActivity(this); }
        public void removeSXPluginActivity() { SXPluginSDK.RemoveISXActivity(this); }
        public void onActivityStart() { seen.add("start"); }
        public void onActivityStop() { seen.add("stop"); }
        public void onActivityPause() { seen.add("pause"); }
        public void onActivityResume() { seen.add("resume"); }
        public void onActivityDestroy() { seen.add("destroy"); }
        public void onActivityResult(int requestCode, int resultCode, Intent data) { seen.add("result " + requestCode + " " + resultCode); }
        /**
         * Only the first permission name is noted, so this expects a non-empty array.
         */
        public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { seen.add("permissions " + requestCode + " " + permissions[0]); }
        public boolean onActivityBackPressed() { seen.add("back"); return consumesBack; }
        public void registerSXPluginApplication() { SXPluginSDK.RegisterISXApplication(this); }
        public void removeSXPluginApplication() { SXPluginSDK.RemoveISXApplication(this); }
        public void onApplicationTerminate() { seen.add("terminate"); }
    }

    @Test
    public void everyActivityEventReachesEveryRegisteredPlugin() {
        // Only create is run here, not setup, so the two plug-ins registered next are in place
        // before start and see every later event.
        ActivityController<SXPluginActivity> controller = Robolectric.buildActivity(SXPluginActivity.class).create();
        RecordingPlugin first = new RecordingPlugin();
        RecordingPlugin second = new RecordingPlugin();
        first.registerSXPluginActivity();
        second.registerSXPluginActivity();

        // Robolectric's controller calls the activity callbacks in this order, so each plug-in
        // must record the same order.
        controller.start().resume().pause().stop();
        controller.get().onActivityResult(7, 1, null);
        // These two calls go straight to the activity, and the expected strings show that their
        // arguments are passed on unchanged.
        controller.get().onRequestPermissionsResult(9, new String[]{"p"}, new int[]{0});
        controller.destroy();

        List<String> expected = List.of("start", "resume", "pause", "stop", "result 7 1", "permissions 9 p", "destroy");
        assertEquals(expected, first.seen);
        assertEquals(expected, second.seen);

        // After removal, calling the SDK's dispatcher directly adds nothing to the first plug-in's
        // list.
        first.removeSXPluginActivity();
        SXPluginSDK.onActivityStart();
        assertEquals(expected, first.seen);
    }

    @Test
    public void backPressFinishesTheActivityUnlessAPluginConsumesIt() {
        launch();
        RecordingPlugin consuming = new RecordingPlugin();
        RecordingPlugin passing = new RecordingPlugin();
        consuming.consumesBack = true;
        consuming.registerSXPluginActivity();
        passing.registerSXPluginActivity();

        // The consuming plug-in, registered first, answers true, so the activity does not finish.
        // The passing plug-in still records "back", so the press reaches every plug-in even after
        // one has consumed it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(List.of("back"), passing.seen);

        consuming.removeSXPluginActivity();
        // With only the passing plug-in left, every answer is false, and the press falls through
        // to finishing the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appTerminateReachesTheApplicationPlugins() {
        RecordingPlugin plugin = new RecordingPlugin();
        plugin.registerSXPluginApplication();
        // onTerminate is called directly on the application, and one call gives exactly one
        // "terminate" entry.
        RuntimeEnvironment.getApplication().onTerminate();
        assertEquals(List.of("terminate"), plugin.seen);

        // After removal, a second terminate leaves the list at a single entry.
        plugin.removeSXPluginApplication();
        RuntimeEnvironment.getApplication().onTerminate();
        assertEquals(List.of("terminate"), plugin.seen);
    }
}
