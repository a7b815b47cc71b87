/*
 * Names the SDK operations, Login and Exit, that adapters check through isSupportMethod.
 */
package com.ixdevel.mwsdk;

public enum CHMethod {
    Login,
    Exit
}
