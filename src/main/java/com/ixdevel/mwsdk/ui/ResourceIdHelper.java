/*
 * Looks up resource IDs in the app's resources first; once any such lookup returns -1, it uses
 * findResId for that and every later lookup.
 */
package com.ixdevel.mwsdk.ui;

import android.content.Context;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.utils.ResourceUtil;

public class ResourceIdHelper {
    /**
     * Static and never reset, so after the first miss every later lookup in the process skips
     * findResIdFromApp.
     */
    static boolean fallbackEnabled = false;

    public static int lookupResourceId(String type, String name) {
        Context context = CHPlatform.getInstance().getBaseContext();
        int resId;
        if (fallbackEnabled) {
            resId = ResourceUtil.findResId(context, type, name);
        } else {
            resId = ResourceUtil.findResIdFromApp(context, type, name);
            if (resId == -1) {
                fallbackEnabled = true;
                resId = ResourceUtil.findResId(context, type, name);
            }
        }

        return resId;
    }
}
