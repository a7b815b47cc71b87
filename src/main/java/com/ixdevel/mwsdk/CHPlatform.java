/*
 * Process-wide singleton through which SDK code reaches the Activity and the listener. init must
 * run before getBaseContext, which InternalConfig uses to load its asset.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;
import android.content.Context;

import com.ixdevel.mwsdk.internal.SdkEventManager;

/**
 * Holds the game's Activity and the SdkEventManager it hands in through init().
 */
public class CHPlatform {
    private static CHPlatform instance;
    private Activity context;
    private SdkEventManager sdkEventManager;

    private CHPlatform() {
    }

    public static CHPlatform getInstance() {
        if (instance == null)
            instance = new CHPlatform();
        return instance;
    }

    /**
     * Each call overwrites both fields, so the most recent init wins.
     */
    public void init(Activity activity, SdkEventManager manager) {
        this.context = activity;
        this.sdkEventManager = manager;
    }

    public Activity getContext() {
        return context;
    }

    public Context getBaseContext() {
        // Throws NullPointerException if init has not run or was given a null Activity.
        return context.getApplicationContext();
    }

    public SdkEventManager getSdkEventManager() {
        return sdkEventManager;
    }
}
