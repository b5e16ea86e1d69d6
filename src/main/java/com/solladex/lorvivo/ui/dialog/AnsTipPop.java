/*
 * A one-time tip popup, centered and sized to the window, that keeps at most one live instance for
 * each context. getInstance hands out the cached popup, and onDetachedFromWindow clears the cache
 * so the next call builds a fresh one. Tapping the close image saves the "showAnsTip" flag as
 * false in the default MMKV store and then dismisses the popup.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.OnSafeClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mmkv.MMKV;

public class AnsTipPop extends CenterPopupView {

    /**
     * volatile so that the double-checked lock in getInstance never sees a half-built popup from
     * another thread.
     */
    private static volatile AnsTipPop instance;
    private ImageView imageView;
    private Context mContext;

    private AnsTipPop(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Calls with the same context return the same popup; a call with another context gets a new
     * popup bound to that context.
     */
    public static AnsTipPop getInstance(Context context) {
        if (instance == null || instance.mContext != context) {
            synchronized (AnsTipPop.class) {
                if (instance == null || instance.mContext != context) {
                    instance = new AnsTipPop(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (AnsTipPop.class) {
            // Clears only when the detached popup is the cached one, so an older popup detaching
            // after a newer one replaced it leaves the newer one in place.
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.pop_img_close);
        imageView.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The flag is written before dismiss, so it is saved even if the dismiss animation
                // is cut short.
                MMKV.defaultMMKV().encode("showAnsTip", false);
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(mContext);
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getScreenHeight(mContext);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ans_tip_popup;
    }
}
