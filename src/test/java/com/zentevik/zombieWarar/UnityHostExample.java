/*
 * Starts the game the way the launcher does and replays purchases and events chosen through system
 * properties, printing each call's effects instead of asserting on them. Only the final wait on
 * the Umeng event count can fail the run.
 */
package com.zentevik.zombieWarar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the game scripts' part: starts the game as the launcher does, then makes the scripts' calls
 * on payWrapper (-Ditems=id,id for purchases, -Devents=id,id for analytics events) and prints,
 * for each call, the toast shown and what Unity and Midas logged.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void play() throws Exception {
        ActivityController<CustomUnityPlayerActivity> game = CustomUnityPlayerActivityTest.launch();
        PayWrapper payWrapper = CustomUnityPlayerActivity.payWrapper;
        call("Unity_Init()", payWrapper::Unity_Init);
        for (String id : ids("items")) {
            call("Unity_Order(" + id + ")", () -> payWrapper.Unity_Order(id));
        }
        String[] events = ids("events");
        for (String id : events) {
            call("Unity_DatauInvokeEvent(" + id + ")", () -> payWrapper.Unity_DatauInvokeEvent(id));
        }
        game.pause();
        // With -Devents=a,b the saved count must reach 2. With no events, an absent key reads as 0
        // and matches at once.
        CustomUnityPlayerActivityTest.awaitUmeng(umeng -> umeng.getInt("ekvc", 0) == events.length);
        System.out.println("Umeng counted " + events.length + " event(s) when the game paused");
    }

    static String[] ids(String property) {
        String ids = System.getProperty(property, "");
        // The empty check is needed because "".split(",") gives one empty id rather than none.
        return ids.isEmpty() ? new String[0] : ids.split(",");
    }

    static void call(String name, Runnable call) {
        // Both logs and toasts are reset, so the output lists only what this call produced.
        ShadowLog.clear();
        ShadowToast.reset();
        call.run();
        // Idling runs whatever the call posted to the main looper before the logs and toast are
        // read.
        ShadowLooper.idleMainLooper();
        System.out.println(name);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Unity") || item.tag.equals("Midas")) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
        // After reset this stays null unless the call showed a toast, so calls without one print
        // no toast line.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
