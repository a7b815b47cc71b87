/*
 * Static holder for one spinner, which start shows and stop closes.
 */
package com.ixdevel.mwsdk.internal;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One indeterminate progress dialog at a time.
 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void start(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        // Neither the back key nor an outside touch can close it; only stop() does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void stop() {
        // Extra calls, or a call before start, do nothing beyond clearing the field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
