/*
 * Two lookups from a resource type and name to an id; both give -1 instead of failing.
 */
package com.ixdevel.mwsdk.utils;

import android.content.Context;

public class ResourceUtil {

    /**
     * The id of the app's resource, -1 when the app has none by that name.
     */
    public static int findResIdFromApp(Context context, String type, String name) {
        int resId = context.getResources().getIdentifier(name, type, context.getPackageName());
        // getIdentifier answers 0 for an unknown name.
        return resId == 0 ? -1 : resId;
    }

    /**
     * The static field of the app's generated R class, -1 when there is none.
     */
    public static int findResId(Context context, String type, String name) {
        try {
            // Reads the static field of <package>.R$<type>, e.g. R$layout. A missing class or
            // field, or any other failure, gives -1.
            return Class.forName(context.getPackageName() + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return -1;
        }
    }
}
