/*
 * Drives PayWrapper as the game scripts would: each test launches the activity, calls Unity_Init,
 * places an order and reads the resulting toast and the Midas and Unity logs. APMidasPayAPI
 * answers launchPay with the static result code that a test sets, and it logs the requested
 * product id under "Midas". UnityPlayer logs each message to the game under "Unity".
 */
package com.zentevik.zombieWarar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.midas.api.APMidasPayAPI;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayWrapperTest {
    /**
     * Field initializers run when the test instance is built, before start() launches the
     * activity, so this holds whatever the static field holds at that moment.
     */
    PayWrapper payWrapper = CustomUnityPlayerActivity.payWrapper;

    @Before
    public void start() {
        CustomUnityPlayerActivityTest.launch();
        payWrapper.Unity_Init();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void unpaid() {
        // The result code is static, so each test resets it to the unpaid -1 that the first test
        // assumes.
        APMidasPayAPI.setResultCode(-1);
    }

    static String logged(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }

    /**
     * Clearing first makes logged() report only this order, and idling the main looper runs the
     * work the order posted before any toast or log is read.
     */
    void order(String id) {
        ShadowLog.clear();
        payWrapper.Unity_Order(id);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void initThenUnpaidOrderChargesTheSignedGoodsAndSendsTheGameNothing() {
        // Unity_Init takes its context from the activity that launch() registered.
        assertSame(UnityPlayer.currentActivity, payWrapper.mContext);
        order("M4");
        String charged = logged("Midas");
        // The product id that PayWrapper builds reaches Midas through launchPay's log line.
        assertTrue(charged, charged.contains("payitem=M4*20*1"));
        assertTrue(charged, charged.contains("sig=E32632804FF0E0DB0FD5679E25BBD99C81EB7104"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", logged("Unity"));
    }

    @Test
    public void orderPaidTellsTheGame() {
        APMidasPayAPI.setResultCode(0);
        order("Gatling");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Only result code 0 sends a message: the callback goes to the Pay object with the ordered
        // item's id.
        assertEquals("UnitySendMessage Pay.PaySucceedCallBack(Gatling)\n", logged("Unity"));
    }

    @Test
    public void cancelledAndBadParametersSendTheGameNothing() {
        APMidasPayAPI.setResultCode(2);
        order("M4");
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        assertEquals("", logged("Unity"));
        APMidasPayAPI.setResultCode(3);
        order("M4");
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", logged("Unity"));
    }
}
