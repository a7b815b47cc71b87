/*
 * Initialisation outcome for SdkEventManager.onInitResult; success starts false.
 */
package com.ixdevel.mwsdk;

public class InitResult {
    public boolean success;
    public String msg;
}
