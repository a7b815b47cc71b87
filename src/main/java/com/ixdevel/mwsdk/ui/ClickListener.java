/*
 * Abstract View.OnClickListener base that declares nothing of its own.
 */
package com.ixdevel.mwsdk.ui;

import android.view.View;

public abstract class ClickListener implements View.OnClickListener {
}
