/*
 * Bridges the platform's init, login, payment and exit flows to the Xiaomi game center SDK through
 * MiCommplatform. It turns that SDK's numeric result codes into InitResult, LoginResult and
 * PayResult objects for the shared SdkEventManager. A lazily created singleton holds the event
 * manager, and every SDK call takes the current Activity from CHPlatform. Results arrive later in
 * listener callbacks, so callers learn outcomes only through the manager, never through return
 * values. MiUser's constructor calls sdkInit, which marks the user as agreed with the SDK and
 * reports success.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.utils.LogUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import org.json.JSONException;
import org.json.JSONObject;

public class MiSdk {
    private static final String TAG = "MiSdk";
    private static MiSdk instance;
    /**
     * Captured once when the singleton is built, so CHPlatform must already hold its event manager
     * by the first getInstance call; a manager set later is not seen.
     */
    SdkEventManager manager = CHPlatform.getInstance().getSdkEventManager();

    private MiSdk() {
    }

    /**
     * Reports init success right after onUserAgreed without waiting for any callback, so
     * onInitResult always carries success true.
     */
    public void sdkInit() {
        LogUtil.d(TAG, "sdkInit");
        MiCommplatform.getInstance().onUserAgreed(getContext());
        InitResult sdkResult = new InitResult();
        sdkResult.success = true;
        sdkResult.msg = "初始化成功...";
        manager.onInitResult(sdkResult);
    }

    /**
     * The first caller creates the instance; all later calls share it, together with its captured
     * event manager.
     */
    public static MiSdk getInstance() {
        if (instance == null)
            instance = new MiSdk();
        return instance;
    }

    public void login() {
        LogUtil.d(TAG, "login");
        MiCommplatform.getInstance().miLogin(getContext(), new OnLoginProcessListener() {

            public void finishLoginProcess(int code, MiAccountInfo miaccountinfo) {
                LogUtil.d(TAG, "finishLoginProcess:" + code + ", miaccountinfo:" + miaccountinfo);
                LoginResult result;
                String msg = null;
                // Only code 0 returns early; every other code, listed or not, reaches the
                // onResult(4, code, msg) call after the switch, with msg null except for -18006.
                switch (code) {
                    // login succeeded: report the result only
                    case 0:
                        String uid = miaccountinfo.getUid();
                        String session = miaccountinfo.getSessionId();
                        result = LoginResult.createSuccessResult();
                        result.sdkToken = session;
                        result.sdkUserId = uid;
                        result.sdkUserName = miaccountinfo.getNikename();
                        // The extension JSON repeats session and uid; a JSONException only prints
                        // the trace, and the result is still sent.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("session", session);
                            jsonObject.put("uid", uid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        result.extensionJson = jsonObject.toString();
                        manager.onLoginResult(result);
                        return;

                    // Each failure code sends one failed LoginResult carrying the raw code; -12
                    // uses the cancel message, while -102 and any unlisted code use the generic
                    // failure message.
                    case -12:
                        result = LoginResult.createFaileResult(code, "取消登录");
                        manager.onLoginResult(result);
                        break;

                    case -102:
                        result = LoginResult.createFaileResult(code, "登录失败");
                        manager.onLoginResult(result);
                        break;

                    // a login is already in progress
                    case -18006:
                        // Unlike the other failures, no LoginResult is sent here; only onResult
                        // receives the in-progress message.
                        msg = "登录操作正在进行中";
                        break;
                    default:
                        result = LoginResult.createFaileResult(code, "登录失败");
                        manager.onLoginResult(result);
                        break;
                }
                manager.onResult(4, code, msg);
            }
        });
    }

    /**
     * Chooses the purchase mode from the Pay_Config parameter: exactly "1" buys one unit of the
     * product ID, while any other value, including a missing one, charges the price as an amount.
     */
    public void pay(PayParams data) {
        String Pay_Config = InternalConfig.getInstance().getSDKParams().getString("Pay_Config");
        LogUtil.d(TAG, "Pay_Config(0:非计费点模式 1:计费点模式)", Pay_Config);

        if ("1".equals(Pay_Config)) {
            payByProductCode(data);
        } else {
            payByAmount(data);
        }
    }

    private void payByAmount(PayParams data) {
        LogUtil.d(TAG, "pay按金额", data);
        // Order ID and extension go to the SDK as the CP order and user info; on success the
        // callback puts the same order ID back into PayResult.
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(data.getOrderID());
        miBuyInfo.setCpUserInfo(data.getExtension());
        miBuyInfo.setAmount(data.getPrice());
        MiCommplatform.getInstance().miUniPay(getContext(), miBuyInfo, new OnPayProcessListener() {

            public void finishPayProcess(int code) {
                LogUtil.d(TAG, "finishPayProcess", code);
                PayResult result;
                // Every code, listed or not, produces exactly one onPayResult; only 0 is success,
                // -18006, -18004 and -18003 get their own messages, and any other code falls to
                // default.
                switch (code) {
                    case 0:
                        result = PayResult.createSuccessResult();
                        result.setCpOrder(data.getOrderID());
                        manager.onPayResult(result);
                        break;
                    case -18006:
                        result = PayResult.createFaileResult(code, "paying");
                        manager.onPayResult(result);
                        break;

                    case -18004:
                        result = PayResult.createFaileResult(code, "pay cancel");
                        manager.onPayResult(result);
                        break;

                    case -18003:
                        result = PayResult.createFaileResult(code, "pay failed");
                        manager.onPayResult(result);
                        break;
                    default:
                        result = PayResult.createFaileResult(code, "pay failed: unknow");
                        manager.onPayResult(result);
                        break;
                }
            }
        });
    }

    private void payByProductCode(PayParams data) {
        LogUtil.d(TAG, "pay按计费点", data);
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(data.getOrderID());
        miBuyInfo.setCpUserInfo(data.getExtension());
        // Count is fixed at 1, so each call buys a single unit of the product code; no amount is
        // set in this mode.
        miBuyInfo.setCount(1);
        miBuyInfo.setProductCode(data.getProductId());

        MiCommplatform.getInstance().miUniPay(getContext(), miBuyInfo, new OnPayProcessListener() {

            public void finishPayProcess(int code) {
                LogUtil.d(TAG, "finishPayProcess", code);
                PayResult result;
                // Same code mapping as payByAmount. Each outcome sends exactly one onPayResult.
                switch (code) {
                    case 0:
                        result = PayResult.createSuccessResult();
                        result.setCpOrder(data.getOrderID());
                        manager.onPayResult(result);
                        break;
                    case -18006:
                        result = PayResult.createFaileResult(code, "paying");
                        manager.onPayResult(result);
                        break;

                    case -18004:
                        result = PayResult.createFaileResult(code, "pay cancel");
                        manager.onPayResult(result);
                        break;

                    case -18003:
                        result = PayResult.createFaileResult(code, "pay failed");
                        manager.onPayResult(result);
                        break;
                    default:
                        result = PayResult.createFaileResult(code, "pay failed: unknow");
                        manager.onPayResult(result);
                        break;
                }
            }
        });
    }

    public void exit() {
        LogUtil.d(TAG, "exit");
        MiCommplatform.getInstance().miAppExit(getContext(), new OnExitListner() {
            public void onExit(int code) {
                LogUtil.d(TAG, "exit", code);
                // Only code 10001 (exit the game) forwards to manager.onExit; any other code is
                // dropped without any callback.
                switch (code) {
                    /**
                     * 退出游戏
                     */
                    case 10001:
                        manager.onExit();
                        break;
                }
            }
        });
    }

    private void callbackPay() {
        MiReportOrder reportOrder = new MiReportOrder();
        reportOrder.setCpOrderId("d4e9d5e3-9289-4d2c-8273-5c328a53e5dc");
        reportOrder.setDelivery(true);
        reportOrder.setErrMsg("发货成功");
        MiCommplatform.getInstance().miReportOrder(reportOrder);
    }

    /**
     * The Activity is read from CHPlatform on each call rather than cached, so SDK calls use
     * whatever Activity is current at that moment.
     */
    private Activity getContext() {
        return CHPlatform.getInstance().getContext();
    }

}
