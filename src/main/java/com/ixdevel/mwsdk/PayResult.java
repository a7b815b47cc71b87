/*
 * Payment outcome for SdkEventManager.onPayResult, made by one of two factories.
 */
package com.ixdevel.mwsdk;

public class PayResult {
    public boolean success;
    public int code;
    public String msg;
    /**
     * Unlike the other fields it sits behind accessors, and neither factory sets it.
     */
    private String cpOrder;

    public String getCpOrder() {
        return cpOrder;
    }

    public void setCpOrder(String cpOrder) {
        this.cpOrder = cpOrder;
    }

    public static PayResult createSuccessResult() {
        PayResult result = new PayResult();
        result.success = true;
        return result;
    }

    /**
     * Leaves success false; code and msg carry the failure.
     */
    public static PayResult createFaileResult(int code, String msg) {
        PayResult result = new PayResult();
        result.code = code;
        result.msg = msg;
        return result;
    }
}
