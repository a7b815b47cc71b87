/*
 * Decides whether the user agreement must be shown and drives its display, either by asking the
 * server or by opening AgreementDialog. The stored ShowAgreement flag suppresses later prompts.
 */
package com.ixdevel.mwsdk.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.ixdevel.mwsdk.internal.LoadingDialog;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.internal.biz.http.HttpClient;
import com.ixdevel.mwsdk.internal.biz.http.Params;
import com.ixdevel.mwsdk.utils.LogUtil;
import com.ixdevel.mwsdk.utils.PrefsUtil;

public class AgreementHelper {

    public static void fetchAgreement(final Activity activity, final Runnable onRejected, final Runnable onAccepted) {
        LoadingDialog.start(activity);
        Params params = new Params();
        params.setUrl("sdk/agreement");
        // The listener takes onAccepted before onRejected, the reverse of this method's parameter
        // order; it also stops the loading dialog started above.
        HttpClient.postGetJson(params, new AgreementRequestListener(activity, onAccepted, onRejected));
    }


    public static boolean shouldShowAgreement(Activity activity) {
        String Show_Agreement = InternalConfig.getInstance().getSDKParams().getString("SHOW_AGREEMENT");
        // "0", the literal text "null", null and empty all count as disabled. For example, "1"
        // with no stored flag returns true, and once the flag is stored it returns false.
        if ("0".equals(Show_Agreement)) {
            Show_Agreement = null;
        }
        if ("null".equals(Show_Agreement)) {
            Show_Agreement = null;
        }
        boolean hasShown = PrefsUtil.getBoolean(activity, "ShowAgreement", false);
        return !TextUtils.isEmpty(Show_Agreement) && !hasShown;
    }

    public static void showAgreementDialog(Activity activity, Runnable onClosed) {
        try {
            AgreementDialog dialog = new AgreementDialog(activity);
            dialog.setCallback(onClosed);
            dialog.show();
        } catch (Exception e) {
            LogUtil.e(e, "Agreement");
            if (onClosed != null) {
                onClosed.run();
            }
        }
    }

}
