/*
 * Carries the path HttpClient appends to CH_SERVER_URL.
 */
package com.ixdevel.mwsdk.internal.biz.http;

public class Params {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
