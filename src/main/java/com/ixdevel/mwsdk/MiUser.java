/*
 * User adapter that starts the Xiaomi SDK as soon as it is constructed and forwards login and exit
 * to MiSdk; isSupportMethod answers true only for Login and Exit.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.UserAdapter;
import com.ixdevel.mwsdk.utils.Arrays;

public class MiUser extends UserAdapter {
    CHMethod[] supportedMethods = {CHMethod.Login, CHMethod.Exit};

    public MiUser(Activity activity) {
        MiSdk.getInstance().sdkInit();
    }

    @Override
    public void login() {
        MiSdk.getInstance().login();
    }

    @Override
    public void exit() {
        MiSdk.getInstance().exit();
    }

    @Override
    public boolean isSupportMethod(CHMethod method) {
        return Arrays.contain(supportedMethods, method);
    }
}
