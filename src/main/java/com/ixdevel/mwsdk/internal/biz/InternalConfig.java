/*
 * Lazy singleton that loads the properties asset on the first request and gives every caller the
 * same SDKParams, so setProperty edits are seen by all later readers.
 */
package com.ixdevel.mwsdk.internal.biz;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.internal.SDKParams;
import com.ixdevel.mwsdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;

public class InternalConfig {
    private static InternalConfig instance;
    private SDKParams sdkParams;

    private InternalConfig() {
    }

    public static InternalConfig getInstance() {
        if (instance == null)
            instance = new InternalConfig();
        return instance;
    }

    /**
     * Loads assets/ch_developer_config.properties on the first call and keeps it.
     */
    public SDKParams getSDKParams() {
        if (sdkParams == null) {
            sdkParams = new SDKParams();
            // Needs CHPlatform.init first, since getBaseContext dereferences the stored Activity.
            try (InputStream in = CHPlatform.getInstance().getBaseContext().getAssets().open("ch_developer_config.properties")) {
                sdkParams.load(in);
            } catch (IOException e) {
                // The failure is only logged: the empty or partly filled SDKParams stays cached
                // and is not reloaded.
                LogUtil.e(e, "InternalConfig");
            }
        }
        return sdkParams;
    }
}
