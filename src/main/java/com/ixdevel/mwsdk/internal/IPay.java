/*
 * Payment adapter contract: pay starts one payment, and isSupportMethod names the operations it
 * handles.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.CHMethod;
import com.ixdevel.mwsdk.PayParams;

public interface IPay {
    void pay(PayParams data);

    boolean isSupportMethod(CHMethod method);
}
