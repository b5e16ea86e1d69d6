/*
 * Drives a load prompt inside a root view through loading, error and empty looks, with an optional
 * jump text that reports to a JumpListenerCallBack. The constructor looks up the views, then
 * installs the overlay tap handler. Both callbacks are read at tap time, so they can be registered
 * in any order. Every call writes ACacheUtil.setShowDialog, "true" only in showLoading. The hide
 * methods change only overlay visibility and leave cuState as it was.
 */
package com.solladex.lorvivo.util.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.image.StaticUtils;

public class LoadingUtils {

    enum States {
        LOAD, EMPTY, Error, Hide
    }

    ;


    /**
     * This is null until the first show call, and the tap handler only skips LOAD and EMPTY, so a
     * tap before any show call already calls OnCallBackClick.
     */
    private States cuState;
    private Context context;

    private LinearLayout promptLayout;

    private LinearLayout load_ing;
    private LinearLayout load_ing_progressbar;
    private TextView load_ing_error_text;
    private ImageView load_ing_refresh;
    private TextView load_jump;
    private LoadingListenerCallBack loadingListenerCallBack;
    private JumpListenerCallBack jumpListenerCallBack;

    public LoadingUtils(Context context, View rootView) {
        this.context = context;
        // initView must run first, because initData attaches the listener to the promptLayout that
        // initView looks up.
        initView(rootView);
        initData();
    }

    public void setLoadingListenerCallBack(LoadingListenerCallBack loadingListenerCallBack) {
        this.loadingListenerCallBack = loadingListenerCallBack;
    }

    public void setJumpListenerCallBack(JumpListenerCallBack jumpListenerCallBack) {
        this.jumpListenerCallBack = jumpListenerCallBack;
    }


    private void initData() {
        promptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only LOAD and EMPTY block the tap; Error and a still-null state call
                // OnCallBackClick. The hide methods keep cuState, so an overlay hidden and shown
                // again reacts as its last show call set.
                if (cuState != States.LOAD && cuState != States.EMPTY) {
                    if (loadingListenerCallBack != null) {
                        loadingListenerCallBack.OnCallBackClick();
                    }
                }
            }
        });

    }

    private void initView(View rootView) {
        promptLayout = rootView.findViewById(R.id.load_view_all);
        load_ing = rootView.findViewById(R.id.load_ing);
        load_ing_progressbar = rootView.findViewById(R.id.load_ing_progressbar);
        load_ing_error_text = rootView.findViewById(R.id.load_ing_error_text);
        load_ing_refresh = rootView.findViewById(R.id.load_ing_refresh);
        load_jump = rootView.findViewById(R.id.load_jump);
    }


    /**
     * 隐藏
     */
    public void hideLoad() {
        promptLayout.setVisibility(View.GONE);

        ACacheUtil.getInstance().setShowDialog("false");
    }

    /**
     * true hides the overlay with GONE, and false shows it again without touching its children or
     * cuState.
     */
    public void hideLoading(boolean b) {
        if (b) {
            promptLayout.setVisibility(View.GONE);
        } else {
            promptLayout.setVisibility(View.VISIBLE);
        }
        ACacheUtil.getInstance().setShowDialog("false");
    }

    /**
     * 加载提示
     */
    public void showLoading() {
        cuState = States.LOAD;
        promptLayout.setVisibility(View.VISIBLE);
        load_ing_refresh.setVisibility(View.GONE);
        load_ing_progressbar.setVisibility(View.VISIBLE);
        load_ing_error_text.setVisibility(View.GONE);
        load_jump.setVisibility(View.GONE);
        ACacheUtil.getInstance().setShowDialog("true");
    }

    /**
     * 错误加载提示： 提示类型 刷新重加载
     * 错误加载提示： 提示类型 重复加载 可以进行跳过操作
     */
    public void showErrorAll(String info, int image, boolean isjump, String jumptxt) {
        cuState = States.Error;
        promptLayout.setVisibility(View.VISIBLE);
        load_ing_error_text.setVisibility(View.VISIBLE);
        // info must not be null, since isEmpty is called on it; an empty string falls back to the
        // main_retry text.
        if (info.isEmpty()) {
            load_ing_error_text.setText(context.getString(R.string.main_retry));
        } else {
            load_ing_error_text.setText(info);
        }
        load_ing_progressbar.setVisibility(View.GONE);
        // -1 selects the default ic_net_error image; any other value is used as the drawable id.
        if (image != -1) {
            StaticUtils.setImageDrawabl(load_ing_refresh, image);
        } else {
            StaticUtils.setImageDrawabl(load_ing_refresh, R.drawable.ic_net_error);
        }
        load_ing_refresh.setVisibility(View.VISIBLE);
        if (isjump) {
            load_jump.setVisibility(View.VISIBLE);
            // A null or empty jumptxt keeps whatever text load_jump already had, possibly from an
            // earlier call.
            if (!TextUtils.isEmpty(jumptxt)) {
                load_jump.setText(jumptxt);
            }
            load_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpListenerCallBack != null) {
                        jumpListenerCallBack.OnCallBackJumpClick();
                    }
                }
            });
        } else {
            load_jump.setVisibility(View.GONE);
            // With the listener dropped, load_jump holds no handler until the next jump-enabled
            // call sets one.
            load_jump.setOnClickListener(null);
        }
        ACacheUtil.getInstance().setShowDialog("false");
    }

    /**
     * 数据为空
     */
    public void showEmpty(int ImageId, boolean isjump, String jumptxt) {
        cuState = States.EMPTY;
        promptLayout.setVisibility(View.VISIBLE);
        load_ing_progressbar.setVisibility(View.GONE);
        // The empty look hides the message text, so only the image and the optional jump text
        // show; -1 picks the default ic_nodata image.
        load_ing_error_text.setVisibility(View.GONE);
        if (ImageId != -1) {
            StaticUtils.setImageDrawabl(load_ing_refresh, ImageId);
        } else {
            StaticUtils.setImageDrawabl(load_ing_refresh, R.drawable.ic_nodata);
        }
        load_ing_refresh.setVisibility(View.VISIBLE);
        if (isjump) {
            load_jump.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jumptxt)) {
                load_jump.setText(jumptxt);
            }
            load_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpListenerCallBack != null) {
                        jumpListenerCallBack.OnCallBackJumpClick();
                    }
                }
            });
        } else {
            load_jump.setVisibility(View.GONE);
            load_jump.setOnClickListener(null);
        }
        ACacheUtil.getInstance().setShowDialog("false");
    }

    /**
     * Exposes load_jump for callers to adjust; showErrorAll and showEmpty later reset its
     * visibility and listener and may replace its text.
     */
    public TextView getJumpView() {
        return load_jump;
    }

    public interface LoadingListenerCallBack {
        /**
         * 重试
         */
        void OnCallBackClick();
    }

    public interface JumpListenerCallBack {
        /**
         * 跳过
         */
        void OnCallBackJumpClick();
    }
}
