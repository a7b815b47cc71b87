/*
 * Handles the agreement request result and stops the loading dialog on every path. Only a JSON
 * response whose notShow is 1 stores the ShowAgreement flag and runs onAccepted; any other
 * response runs onRejected.
 */
package com.ixdevel.mwsdk.ui;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.LoadingDialog;
import com.ixdevel.mwsdk.internal.biz.http.IRequestListener;
import com.ixdevel.mwsdk.utils.PrefsUtil;

import org.json.JSONObject;

class AgreementRequestListener implements IRequestListener {
    final Activity activity;
    final Runnable onAccepted;
    final Runnable onRejected;

    AgreementRequestListener(Activity activity, Runnable onAccepted, Runnable onRejected) {
        this.activity = activity;
        this.onAccepted = onAccepted;
        this.onRejected = onRejected;
    }

    @Override
    public void success(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject jsonObject) {
        LoadingDialog.stop();
        if (jsonObject != null) {
            // optInt yields 0 when notShow is absent or not numeric, so such responses are treated
            // as a rejection.
            int notShow = jsonObject.optInt("notShow");
            if (notShow == 1) {
                PrefsUtil.putBoolean(activity, "ShowAgreement", true);
                onAccepted.run();
                return;
            }
        }

        onRejected.run();
    }

    @Override
    public void failed(int code, String msg) {
        // A failed request is treated the same as a rejection.
        LoadingDialog.stop();
        onRejected.run();
    }
}
