/*
 * Stand-in for the game-center SDK's MiCommplatform (a sign-in and billing service that no
 * registry serves). It answers at once: login with loginCode and a stand-in account, pay with
 * payCode (UNPAID, -18004, unless test code sets it), exit with exitCode.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    public boolean userAgreed;
    public int loginCode = 0;
    public int payCode = -18004;
    public int exitCode = 10001;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo account = null;
        if (loginCode == 0) {
            account = new MiAccountInfo("stand-in-uid", UUID.randomUUID().toString(), "stand-in player");
        }
        listener.finishLoginProcess(loginCode, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        // buyInfo is ignored here; the game-center SDK pays from it.
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }

    /**
     * Empty here; the game-center SDK sends the report on.
     */
    public void miReportOrder(MiReportOrder order) {
    }
}
