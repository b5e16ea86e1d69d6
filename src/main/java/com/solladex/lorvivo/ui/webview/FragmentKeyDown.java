/*
 * Declares a key-down callback that takes the key code and event and returns a boolean, for
 * fragments to implement.
 */
package com.solladex.lorvivo.ui.webview;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
