// Stand-in for XPopup (com.lxj.xpopup, not served): the options a Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean enableDrag = true;
    public View atView;
    public int offsetX;
    public XPopupCallback xPopupCallback;
}
