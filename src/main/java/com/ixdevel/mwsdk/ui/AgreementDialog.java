/*
 * Dialog that finds its layout and confirm button by name through ResourceIdHelper and hands
 * itself to AgreementConfirmListener.
 */
package com.ixdevel.mwsdk.ui;

import android.app.Activity;
import android.app.Dialog;

/**
 * The agreement from the ch_agreement_dialog layout; its confirm button runs callback.
 */
public class AgreementDialog extends Dialog {
    /**
     * Package-private and null until setCallback is called.
     */
    Runnable callback;

    public AgreementDialog(Activity activity) {
        super(activity);
        setContentView(ResourceIdHelper.lookupResourceId("layout", "ch_agreement_dialog"));
        findViewById(ResourceIdHelper.lookupResourceId("id", "ch_agreement_confirm")).setOnClickListener(new AgreementConfirmListener(this));
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
