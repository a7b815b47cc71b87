/*
 * Payment adapter that forwards every pay call to the MiSdk singleton and reports support for any
 * method it is asked about.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.IPay;

public class MiPay implements IPay {
    public MiPay(Activity activity) {

    }

    @Override
    public void pay(PayParams data) {
        MiSdk.getInstance().pay(data);
    }

    @Override
    public boolean isSupportMethod(CHMethod method) {
        return true;
    }
}
