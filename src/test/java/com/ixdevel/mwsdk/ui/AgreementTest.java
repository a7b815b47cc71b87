/*
 * Exercises AgreementHelper: fetching from a local HTTP server, the SHOW_AGREEMENT check and the
 * confirm dialog. Fetch answers travel through HttpClient's main-Looper posts, so await alternates
 * short sleeps with idling that looper until a callback fills outcome.
 */
package com.ixdevel.mwsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.R;
import com.ixdevel.mwsdk.internal.SDKParams;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AgreementServer;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    Activity activity;
    SDKParams config;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // InternalConfig loads its asset through CHPlatform's context, so the Activity is
        // registered first.
        CHPlatform.getInstance().init(activity, null);
        config = InternalConfig.getInstance().getSDKParams();
        // Set in every test because the cached SDKParams is shared and checkFollowsTheSetting
        // changes it.
        config.setProperty("SHOW_AGREEMENT", "1");
    }

    @Test
    public void fetchAcceptsAndRemembersNotShowOne() throws Exception {
        HttpServer server = AgreementServer.start(1);
        try {
            // The trailing slash matters: HttpClient joins base and path without adding one.
            config.setProperty("CH_SERVER_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            String[] outcome = new String[1];
            // The first action runs on rejection, the second on acceptance.
            AgreementHelper.fetchAgreement(activity, () -> outcome[0] = "rejected", () -> outcome[0] = "accepted");
            // Captured at once: a loading dialog must already show and be gone once an outcome
            // arrives.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            await(outcome);
            assertEquals("accepted", outcome[0]);
            assertFalse(loading.isShowing());
            // Accepting a notShow of 1 is remembered, so the agreement is no longer due.
            assertFalse(AgreementHelper.shouldShowAgreement(activity));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void fetchRejectsNotShowZeroA404AndNoServer() throws Exception {
        HttpServer server = AgreementServer.start(0);
        try {
            String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Three rejections: notShow 0 from the server, a 404 on a wrong path, and a port where
            // the connection fails.
            for (String url : new String[]{root, root + "other/", "http://127.0.0.1:1/"}) {
                config.setProperty("CH_SERVER_URL", url);
                String[] outcome = new String[1];
                AgreementHelper.fetchAgreement(activity, () -> outcome[0] = "rejected", () -> outcome[0] = "accepted");
                await(outcome);
                assertEquals(url, "rejected", outcome[0]);
            }
            assertTrue(AgreementHelper.shouldShowAgreement(activity));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void checkFollowsTheSetting() {
        assertTrue(AgreementHelper.shouldShowAgreement(activity));
        config.setProperty("SHOW_AGREEMENT", "0");
        assertFalse(AgreementHelper.shouldShowAgreement(activity));
        // Both 0 and the text null count as off.
        config.setProperty("SHOW_AGREEMENT", "null");
        assertFalse(AgreementHelper.shouldShowAgreement(activity));
    }

    @Test
    public void dialogConfirmDismissesRemembersAndRunsOnClosed() {
        boolean[] closed = new boolean[1];
        AgreementHelper.showAgreementDialog(activity, () -> closed[0] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        dialog.findViewById(R.id.ch_agreement_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(closed[0]);
        // Confirming is remembered, which turns the check off.
        assertFalse(AgreementHelper.shouldShowAgreement(activity));
    }

    @Test
    public void dialogThatCannotBeBuiltStillRunsOnClosed() {
        boolean[] closed = new boolean[1];
        // With no Activity the dialog cannot be built, yet onClosed must still run so the caller
        // is not left waiting.
        AgreementHelper.showAgreementDialog(null, () -> closed[0] = true);
        assertTrue(closed[0]);
    }

    private static void await(String[] outcome) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. It returns even with no outcome, leaving
        // the assertion to fail.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(10);
            // Runs the listener calls that HttpClient.deliver posted to the main Looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
