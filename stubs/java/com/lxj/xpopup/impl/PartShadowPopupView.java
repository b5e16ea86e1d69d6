// Stand-in for XPopup (com.lxj.xpopup, not served): a full-width popup under its atView whose
// backdrop covers only the part of the screen below that view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void layoutPopup(ViewGroup root, FrameLayout.LayoutParams overlayParams,
                               FrameLayout.LayoutParams boxParams) {
        boxParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        boxParams.gravity = Gravity.TOP;
        if (popupInfo.atView != null) {
            overlayParams.topMargin = Math.max(0, anchorBounds(popupInfo.atView, root)[3]);
        }
    }
}
