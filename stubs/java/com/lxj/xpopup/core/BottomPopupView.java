// Stand-in for XPopup (com.lxj.xpopup, not served): a full-width popup at the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Only sets full width at the bottom; XPopup's sheet also drags.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void layoutPopup(ViewGroup root, FrameLayout.LayoutParams overlayParams,
                               FrameLayout.LayoutParams boxParams) {
        boxParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        boxParams.gravity = Gravity.BOTTOM;
    }
}
