/*
 * Checks ChannelInfo.create on the shipped asset, on a wrong or missing CH_VERSION and on null
 * input.
 */
package com.ixdevel.mwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.ixdevel.mwsdk.internal.SDKParams;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoTest {

    @Test
    public void readsTheShippedConfig() {
        // InternalConfig reads the asset through CHPlatform's context, so an Activity is
        // registered first. No events are expected, hence the null manager.
        CHPlatform.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(), null);
        ChannelInfo info = ChannelInfo.create(InternalConfig.getInstance().getSDKParams());
        assertEquals(1001, info.getAppId());
        assertEquals("demo_app_key", info.getAppKey());
        assertEquals(7, info.getChannelId());
        assertEquals("mi", info.getChannelName());
        // isAutch is false here; the last test shows a CH_AUTH_URL entry turning it on.
        assertFalse(info.isAutch());
    }

    @Test
    public void anotherOrMissingVersionThrows() {
        SDKParams other = new SDKParams();
        other.setProperty("CH_VERSION", "1006000");
        // A different version and a missing one must both throw a RuntimeException whose message
        // names CH_VERSION and the required 1007001.
        for (SDKParams params : new SDKParams[]{other, new SDKParams()}) {
            try {
                ChannelInfo.create(params);
                // Reached only when create returns normally, which fails the test.
                fail();
            } catch (RuntimeException e) {
                assertTrue(e.getMessage().contains("CH_VERSION") && e.getMessage().contains("1007001"));
            }
        }
    }

    @Test
    public void nullGivesDefaultsAndAuthFollowsTheUrl() {
        // null input must not throw: the version falls back to 1007001 and the other fields to 0
        // or null.
        ChannelInfo info = ChannelInfo.create(null);
        assertEquals("1007001", info.getVersion());
        assertEquals(0, info.getAppId());
        assertNull(info.getChannelName());
        assertFalse(info.isAutch());

        SDKParams params = new SDKParams();
        params.setProperty("CH_VERSION", "1007001");
        params.setProperty("CH_AUTH_URL", "http://localhost:8080/auth");
        assertTrue(ChannelInfo.create(params).isAutch());
    }
}
