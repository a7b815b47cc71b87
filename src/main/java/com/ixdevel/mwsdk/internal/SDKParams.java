/*
 * Properties subclass adding string and integer getters for config keys.
 */
package com.ixdevel.mwsdk.internal;

import android.text.TextUtils;

import java.util.Properties;

/**
 * The keys of assets/ch_developer_config.properties.
 */
public class SDKParams extends Properties {

    public String getString(String key) {
        // null when the key is absent.
        return getProperty(key);
    }

    /**
     * 0 when the key is absent or empty.
     */
    public int getInt(String key) {
        String value = getProperty(key);
        // A non-numeric value such as "1.5" throws NumberFormatException; "12" gives 12.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }
}
