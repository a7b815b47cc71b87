/*
 * Base for a channel's account adapter: login, exit and operation support.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.CHMethod;

public abstract class UserAdapter {
    public abstract void login();

    public abstract void exit();

    public abstract boolean isSupportMethod(CHMethod method);
}
