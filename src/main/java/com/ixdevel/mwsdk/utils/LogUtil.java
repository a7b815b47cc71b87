/*
 * Static wrappers over android.util.Log.
 */
package com.ixdevel.mwsdk.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    /**
     * Logs the parts joined with spaces.
     */
    public static void d(String tag, Object... msgs) {
        Log.d(tag, TextUtils.join(" ", msgs));
    }

    public static void e(Throwable e, String tag) {
        // String.valueOf turns a null message into the text null; the stack trace is logged as
        // well.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
