/*
 * Checks lookupResourceId against the generated R ids: a known layout, a missing name giving -1,
 * and an id once the fallback flag is on.
 */
package com.ixdevel.mwsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdHelperTest {

    @Test
    public void findsTheAppsIdsThenFallsBackToR() {
        // Registers an Activity with CHPlatform before any lookup.
        CHPlatform.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(), null);
        assertEquals(R.layout.ch_agreement_dialog, ResourceIdHelper.lookupResourceId("layout", "ch_agreement_dialog"));
        assertEquals(-1, ResourceIdHelper.lookupResourceId("layout", "no_such_layout"));
        // fallbackEnabled must be true by now, after the miss above.
        assertTrue(ResourceIdHelper.fallbackEnabled);
        assertEquals(R.id.ch_agreement_confirm, ResourceIdHelper.lookupResourceId("id", "ch_agreement_confirm"));
    }
}
