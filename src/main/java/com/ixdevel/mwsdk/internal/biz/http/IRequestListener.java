/*
 * HttpClient calls exactly one of these, on the main thread; success receives a JSONObject.
 */
package com.ixdevel.mwsdk.internal.biz.http;

public interface IRequestListener {
    void success(Object response);

    void failed(int code, String msg);
}
