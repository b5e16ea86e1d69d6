// Stand-in for XPopup (com.lxj.xpopup, not served): only the members this app calls.
// A popup is an overlay added to its activity's content view: a dimmed backdrop (when
// hasShadowBg) holding a box with the implementation layout. No animations, no dragging.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the implementation layout; sized by getMaxWidth() and getMaxHeight(). */
    protected final FrameLayout popupContentBox;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContentBox = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
        // Clicks inside the box are not clicks outside the popup.
        popupContentBox.setClickable(true);
        addView(popupContentBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        setFocusableInTouchMode(true);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Called once, after the implementation layout is in place and before onCreate(). */
    protected void initPopupContent() {
    }

    /** Called once, on the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Places the box and the backdrop; subclasses position them by kind. */
    protected void layoutPopup(ViewGroup root, FrameLayout.LayoutParams overlayParams,
                               FrameLayout.LayoutParams boxParams) {
        boxParams.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentBox, true);
            }
            initPopupContent();
            onCreate();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout.LayoutParams overlayParams =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams boxParams =
                new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutPopup(root, overlayParams, boxParams);
        popupContentBox.setLayoutParams(boxParams);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        root.addView(this, overlayParams);
        showing = true;
        requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    /** Dismisses, then runs the task. */
    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) {
            // The task runs at once, within this call. XPopup runs it only after the dismiss
            // animation has ended.
            after.run();
        }
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Position of the anchor view inside root: {left, top, right, bottom}. */
    protected static int[] anchorBounds(View anchor, ViewGroup root) {
        int[] a = new int[2];
        int[] r = new int[2];
        anchor.getLocationInWindow(a);
        root.getLocationInWindow(r);
        int left = a[0] - r[0];
        int top = a[1] - r[1];
        return new int[]{left, top, left + anchor.getWidth(), top + anchor.getHeight()};
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
