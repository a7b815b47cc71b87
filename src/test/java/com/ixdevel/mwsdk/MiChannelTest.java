/*
 * Runs MiUser and MiPay against the MiCommplatform singleton, whose public code fields choose each
 * answer, and records every SdkEventManager call in order. Each test clears the recorder, sets the
 * codes it needs and asserts the exact event list right after the call, with no looper idling.
 */
package com.ixdevel.mwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiChannelTest {
    /** MiSdk keeps the first manager it sees, so every test shares this one. */
    static final Recorder RECORDER = new Recorder();
    /**
     * The same object in every test, so its code fields are restored after each one.
     */
    final MiCommplatform platform = MiCommplatform.getInstance();
    Activity activity;

    /**
     * Typed results are kept as objects. onResult becomes one string code,sdkCode,msg, e.g.
     * 4,-12,null, and onExit becomes the string exit.
     */
    static class Recorder implements SdkEventManager {
        final List<Object> events = new ArrayList<>();

        public void onInitResult(InitResult result) {
            events.add(result);
        }

        public void onLoginResult(LoginResult result) {
            events.add(result);
        }

        public void onPayResult(PayResult result) {
            events.add(result);
        }

        public void onResult(int code, int sdkCode, String msg) {
            events.add(code + "," + sdkCode + "," + msg);
        }

        public void onExit() {
            events.add("exit");
        }
    }

    @Before
    public void setUp() {
        RECORDER.events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CHPlatform.getInstance().init(activity, RECORDER);
    }

    @After
    public void resetStandIn() {
        // Back to the field initializers, so one test's codes never reach the next through the
        // singleton.
        platform.loginCode = 0;
        platform.payCode = -18004;
        platform.exitCode = 10001;
    }

    @Test
    public void initAgreesAndReportsSuccess() {
        // Cleared so the check below proves that constructing MiUser alone records agreement.
        platform.userAgreed = false;
        new MiUser(activity);
        assertTrue(platform.userAgreed);
        assertEquals(1, RECORDER.events.size());
        assertTrue(((InitResult) RECORDER.events.get(0)).success);
    }

    @Test
    public void loginSuccessCarriesTheAccount() throws Exception {
        new MiUser(activity).login();
        LoginResult result = (LoginResult) RECORDER.events.get(RECORDER.events.size() - 1);
        assertTrue(result.success);
        assertEquals("stand-in-uid", result.sdkUserId);
        assertEquals("stand-in player", result.sdkUserName);
        JSONObject extension = new JSONObject(result.extensionJson);
        // The session is a fresh random UUID for each login, so it is matched against sdkToken
        // rather than a fixed text.
        assertEquals(result.sdkToken, extension.getString("session"));
        assertEquals("stand-in-uid", extension.getString("uid"));
    }

    @Test
    public void loginFailuresReportResultFour() {
        MiUser user = new MiUser(activity);
        // Drops the constructor's InitResult so the login events start at index 0.
        RECORDER.events.clear();
        // A general failure gives a failed LoginResult with that code, then onResult with code 4
        // and no message.
        platform.loginCode = -12;
        user.login();
        LoginResult result = (LoginResult) RECORDER.events.get(0);
        assertFalse(result.success);
        assertEquals(-12, result.code);
        assertEquals("4,-12,null", RECORDER.events.get(1));

        RECORDER.events.clear();
        // -18006 is handled apart: only the onResult string, carrying the SDK's own message, and
        // no LoginResult.
        platform.loginCode = -18006;
        user.login();
        assertEquals(List.of("4,-18006,登录操作正在进行中"), RECORDER.events);
    }

    @Test
    public void payByAmountIsUnpaidByDefault() {
        // Edits the cached SDKParams that MiPay reads; each pay test sets the mode it needs.
        InternalConfig.getInstance().getSDKParams().setProperty("Pay_Config", "0");
        new MiPay(activity).pay(params());
        // Under tag MiSdk, Pay_Config 0 must log only the first of the two texts, and Pay_Config 1
        // only the second.
        assertTrue(logged("pay按金额") && !logged("pay按计费点"));
        assertEquals(1, RECORDER.events.size());
        PayResult result = (PayResult) RECORDER.events.get(0);
        assertFalse(result.success);
        // payCode keeps its default -18004, so the purchase reports failure with that code.
        assertEquals(-18004, result.code);
    }

    @Test
    public void payByProductCodeSucceedsWhenPaid() {
        InternalConfig.getInstance().getSDKParams().setProperty("Pay_Config", "1");
        // 0 is a paid answer; the result must carry the orderID back as cpOrder.
        platform.payCode = 0;
        new MiPay(activity).pay(params());
        assertTrue(logged("pay按计费点") && !logged("pay按金额"));
        assertEquals(1, RECORDER.events.size());
        PayResult result = (PayResult) RECORDER.events.get(0);
        assertTrue(result.success);
        assertEquals("order-1", result.getCpOrder());
    }

    @Test
    public void exitOnlyOn10001() {
        MiUser user = new MiUser(activity);
        RECORDER.events.clear();
        // exitCode defaults to 10001, which must give exactly one onExit.
        user.exit();
        assertEquals(List.of("exit"), RECORDER.events);

        RECORDER.events.clear();
        // Any other exit code, e.g. 10002, must report nothing.
        platform.exitCode = 10002;
        user.exit();
        assertTrue(RECORDER.events.isEmpty());
    }

    @Test
    public void supportedMethods() {
        MiUser user = new MiUser(activity);
        assertTrue(user.isSupportMethod(CHMethod.Login) && user.isSupportMethod(CHMethod.Exit));
        assertFalse(user.isSupportMethod(null));
        assertTrue(new MiPay(activity).isSupportMethod(CHMethod.Login));
    }

    private static PayParams params() {
        PayParams params = new PayParams();
        params.setOrderID("order-1");
        params.setProductId("gem_pack");
        params.setPrice(600);
        return params;
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiSdk")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
