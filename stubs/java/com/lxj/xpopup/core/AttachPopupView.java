// Stand-in for XPopup (com.lxj.xpopup, not served): a popup just below its atView
// (shifted by offsetX), or centred when no view is given.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected void layoutPopup(ViewGroup root, FrameLayout.LayoutParams overlayParams,
                               FrameLayout.LayoutParams boxParams) {
        Drawable background = getPopupBackground();
        if (background != null) {
            popupContentBox.setBackground(background);
        }
        if (popupInfo.atView == null) {
            super.layoutPopup(root, overlayParams, boxParams);
            return;
        }
        int[] anchor = anchorBounds(popupInfo.atView, root);
        boxParams.gravity = Gravity.TOP | Gravity.START;
        boxParams.leftMargin = Math.max(0, anchor[0] + popupInfo.offsetX);
        // The popup always opens below the anchor. XPopup instead moves it above when there is too
        // little room below.
        boxParams.topMargin = anchor[3];
    }
}
