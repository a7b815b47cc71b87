/*
 * Callbacks for each SDK result, plus raw codes and exit.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.InitResult;
import com.ixdevel.mwsdk.LoginResult;
import com.ixdevel.mwsdk.PayResult;

/**
 * Implemented by the game and handed to CHPlatform.init; receives every SDK outcome.
 */
public interface SdkEventManager {
    void onInitResult(InitResult result);

    void onLoginResult(LoginResult result);

    void onPayResult(PayResult result);

    /**
     * MiChannelTest expects login failures here as code 4 with the channel's own code, e.g. 4,
     * -12, null.
     */
    void onResult(int code, int sdkCode, String msg);

    void onExit();
}
