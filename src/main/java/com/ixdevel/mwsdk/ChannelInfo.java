/*
 * Builds a snapshot of channel and middleware settings read from SDKParams. The private
 * constructor makes the static factory create the only way to get an instance. create throws if
 * CH_VERSION in the configuration differs from the built-in version, so a mismatch stops setup
 * instead of yielding a partly filled object. The getters return the stored values, and toString
 * joins them into one line for logging.
 */
package com.ixdevel.mwsdk;

import android.text.TextUtils;

import com.ixdevel.mwsdk.internal.SDKParams;

public class ChannelInfo {
    /**
     * Built-in version that CH_VERSION must equal exactly; create compares against it, and the
     * message of the thrown exception quotes it.
     */
    private String version = "1007001";
    private int channelId;
    private String channelName;
    private String channelApplyId;
    private int mod;
    private String sdkVersion;
    private int appId;
    private String appKey;
    private String authUrl;
    private String batchNumber;
    private int isSea = 0;

    private ChannelInfo() {
    }

    public static ChannelInfo create(SDKParams sdkParams) {
        ChannelInfo info;
        // With no parameters every field keeps its default: numbers are 0, strings null and
        // version the built-in value, so isAutch returns false.
        if (sdkParams == null) {
            info = new ChannelInfo();
        } else {
            info = new ChannelInfo();
            info.appId = sdkParams.getInt("CH_APPID");
            info.appKey = sdkParams.getString("CH_APPKEY");
            info.authUrl = sdkParams.getString("CH_AUTH_URL");
            String version = sdkParams.getString("CH_VERSION");
            // equals is called on the built-in value, so a missing CH_VERSION (null) also fails
            // the check and throws.
            if (!info.version.equals(version)) {
                throw new RuntimeException(String.format("请检查assets/ch_developer_config.properties 中的 'CH_VERSION' 是否和当前接入版本一致,当前版本为: %s", info.version));
            }
            info.sdkVersion = sdkParams.getString("CH_SDK_LOGIC_VERSION_CODE");
            info.channelId = sdkParams.getInt("CH_CHANNEL_ID");
            info.channelName = sdkParams.getString("CH_CHANNEL_NAME");
            info.channelApplyId = sdkParams.getString("CH_CHANNEL_APPLY_ID");
            info.mod = sdkParams.getInt("CH_MOD");
            info.batchNumber = sdkParams.getString("CH_BATCH_NUMBER");
            info.isSea = sdkParams.getInt("IS_SEA");

        }
        return info;
    }

    public int getIsSea() {
        return isSea;
    }

    /**
     * True only when an auth URL was configured; null and empty both count as absent.
     */
    public boolean isAutch() {
        return !TextUtils.isEmpty(authUrl);
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getVersion() {
        return version;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getMod() {
        return mod;
    }

    public String getChannelApplyId() {
        return channelApplyId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    // 中间键和接入的sdk信息
    @Override
    public String toString() {
        return String.format("中间键信息_appId:%s, appKey:%s, version:%s;  渠道sdk信息_channelName:%s, channelId:%s, sdkVersion:%s, channelApplyId:%s, mod:%s,batchNumber:%s,isSea:%s", appId, appKey, version, channelName, channelId, sdkVersion, channelApplyId, mod, batchNumber, isSea);
    }
}
