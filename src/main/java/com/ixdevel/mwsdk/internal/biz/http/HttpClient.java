/*
 * Minimal POST client whose JSON replies reach callers on the main thread. postGetJson builds the
 * URL on the calling thread from the cached config, then starts a new Thread for each request.
 * Every outcome, good or bad, passes through deliver, which posts exactly one listener call to the
 * main Looper.
 */
package com.ixdevel.mwsdk.internal.biz.http;

import android.os.Handler;
import android.os.Looper;

import com.ixdevel.mwsdk.internal.biz.InternalConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

    /**
     * POSTs to CH_SERVER_URL + params.getUrl() on a background thread. The listener is called on
     * the main thread: success with the JSON body on HTTP 200, failed(status, message) on another
     * status, failed(-1, message) on an I/O or JSON error.
     */
    public static void postGetJson(final Params params, final IRequestListener listener) {
        // Plain concatenation with no slash added, so a base ending in / needs a path without one.
        // A missing CH_SERVER_URL becomes the text null, which new URL rejects, giving failed(-1,
        // ...).
        final String url = InternalConfig.getInstance().getSDKParams().getString("CH_SERVER_URL") + params.getUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // Closing the empty output stream sends the POST without a body before the
                    // status is read.
                    connection.getOutputStream().close();
                    int status = connection.getResponseCode();
                    // Other statuses, including other 2xx codes, skip reading the body.
                    if (status != 200) {
                        deliver(listener, status, connection.getResponseMessage(), null);
                        return;
                    }
                    StringBuilder body = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            body.append(line);
                        }
                    }
                    // An empty or non-object body throws JSONException and is reported as
                    // failed(-1, ...).
                    deliver(listener, status, null, new JSONObject(body.toString()));
                } catch (IOException | JSONException e) {
                    deliver(listener, -1, e.getMessage(), null);
                }
            }
        }).start();
    }

    private static void deliver(final IRequestListener listener, final int status, final String msg, final JSONObject json) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A non-null json is the only success signal; status is used only for failures.
                if (json != null) {
                    listener.success(json);
                } else {
                    listener.failed(status, msg);
                }
            }
        });
    }
}
