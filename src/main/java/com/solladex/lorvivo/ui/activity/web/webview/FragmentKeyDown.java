/*
 * Callback contract that passes a key code and KeyEvent to a fragment and returns a boolean.
 */
package com.solladex.lorvivo.ui.activity.web.webview;

import android.view.KeyEvent;

public interface FragmentKeyDown {

    public boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
