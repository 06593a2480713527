/*
 * Checks that an analytics event sent through PayWrapper is counted by Umeng once the activity
 * pauses and Umeng writes "ekvc".
 */
package com.zentevik.zombieWarar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UmengEventTest {

    @Test
    public void eventReachesUmeng() throws Exception {
        // Umeng saves its event count when the game leaves the screen.
        ActivityController<CustomUnityPlayerActivity> controller = CustomUnityPlayerActivityTest.launch();
        CustomUnityPlayerActivity.payWrapper.Unity_DatauInvokeEvent("level1");
        ShadowLooper.idleMainLooper();
        controller.pause();
        // One event sent, so the saved count must be exactly 1.
        CustomUnityPlayerActivityTest.awaitUmeng(umeng -> umeng.getInt("ekvc", 0) == 1);
    }
}
