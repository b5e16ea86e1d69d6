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

    private static volatile AnsTipPop instance;
    private ImageView imageView;
    private Context mContext;

    private AnsTipPop(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only the first caller's context is kept; later calls return the same popup and ignore their
     * context argument.
     */
    public static AnsTipPop getInstance(Context context) {
        if (instance == null) {
            synchronized (AnsTipPop.class) {
                if (instance == null) {
                    instance = new AnsTipPop(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.pop_img_close);
        imageView.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Stores the dismissal in the default MMKV store before closing, so code reading
                // "showAnsTip" can skip the tip next time.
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
