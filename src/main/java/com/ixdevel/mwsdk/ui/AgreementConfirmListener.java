/*
 * On confirm, closes the agreement dialog, stores the ShowAgreement flag so shouldShowAgreement
 * returns false from then on, and then runs the dialog's callback.
 */
package com.ixdevel.mwsdk.ui;

import android.view.View;

import com.ixdevel.mwsdk.utils.PrefsUtil;

class AgreementConfirmListener extends ClickListener {
    final AgreementDialog dialog;

    AgreementConfirmListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        PrefsUtil.putBoolean(view.getContext(), "ShowAgreement", true);
        this.dialog.callback.run();
    }
}
