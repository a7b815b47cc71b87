/*
 * Login outcome for SdkEventManager.onLoginResult, made by one of two factory methods.
 */
package com.ixdevel.mwsdk;

public class LoginResult {
    public boolean success;
    public int code;
    public String msg;
    public String sdkToken;
    public String sdkUserId;
    public String sdkUserName;
    public String extensionJson;

    public static LoginResult createSuccessResult() {
        LoginResult result = new LoginResult();
        result.success = true;
        return result;
    }

    /**
     * success stays false and the token and user fields stay null; only code and msg are set.
     */
    public static LoginResult createFaileResult(int code, String msg) {
        LoginResult result = new LoginResult();
        result.code = code;
        result.msg = msg;
        return result;
    }
}
