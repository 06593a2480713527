/*
 * Starts the game's launcher activity under Robolectric and checks that it runs in MyApplication,
 * becomes Unity's current activity and reports pause and resume to Umeng. The other tests reuse
 * the static launch() and awaitUmeng().
 */
package com.zentevik.zombieWarar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityPlayerActivityTest {

    static ActivityController<CustomUnityPlayerActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The intent comes from the package manager, so this fails if the manifest makes another
        // activity the launcher; setup() then takes the activity through create, start and resume.
        assertEquals(CustomUnityPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CustomUnityPlayerActivity.class, intent).setup();
    }

    // Umeng writes its record on its own thread: wait for it, ten seconds at most.
    static void awaitUmeng(Predicate<SharedPreferences> recorded) throws InterruptedException {
        SharedPreferences umeng = RuntimeEnvironment.getApplication().getSharedPreferences("umeng_general_config", 0);
        // The loop stops once the condition holds, and the assertion rechecks it, so a timeout
        // fails with the whole preference map as its message.
        for (int i = 0; i < 200 && !recorded.test(umeng); i++) {
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(umeng.getAll()), recorded.test(umeng));
    }

    @Test
    public void startsInMyApplicationAndPassesPauseAndResumeToUmeng() throws Exception {
        ActivityController<CustomUnityPlayerActivity> controller = launch();
        CustomUnityPlayerActivity activity = controller.get();
        assertTrue(activity.getApplication() instanceof MyApplication);
        // UnityPlayerActivity.onCreate stores the created activity in this static field.
        assertSame(activity, UnityPlayer.currentActivity);

        controller.pause();
        // After pause an end time must be recorded and no start time left; after resume a start
        // time must appear again.
        awaitUmeng(umeng -> umeng.getLong("a_end_time", 0) != 0 && umeng.getLong("a_start_time", 0) == 0);
        controller.resume();
        awaitUmeng(umeng -> umeng.getLong("a_start_time", 0) != 0);
    }
}
