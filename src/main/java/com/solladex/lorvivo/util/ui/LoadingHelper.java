/*
 * Switches a prompt overlay found in a parent view between loading, error, empty and hidden looks
 * by toggling a progress bar, a message and an image, and records the current look in cuState.
 * Each show or hide call also writes a flag through ACacheUtil.setShowDialog: "true" only while
 * loading, "false" otherwise. Overlay taps read cuState, and only the error looks forward them to
 * the registered LoadingListener as OnRetryClick. The constructor ends hidden, so a show call must
 * come first.
 */
package com.solladex.lorvivo.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.util.StringUtils;

public class LoadingHelper {

    enum State {
        Loading, EMPTY, Error,Hide
    }

    ;
    /**
     * This listener may stay null. It is read at tap time, so setListener can be called before or
     * after any show method.
     */
    private LoadingListener mlistener;

    public void setListener(LoadingListener listener) {
        this.mlistener = listener;
    }


    /**
     * The constructor sets this to Hide, and every show and hide call changes it; the overlay tap
     * handler branches on it.
     */
    private State cuState;

    public Context context;
    public LinearLayout promptLayout;
    LinearLayout prBar;
    TextView promptText;
    ImageView emptyRetryBtn;

    View loading_yushou;
    TextView edu_fbu_title;
    TextView edu_fbu_price;// 费用
    TextView edu_fbu_context;// 内容
    TextView edu_fbu_phone;// 电话
    TextView prompt_fabu;// 发布


    View edu_inloadview;


    /**
     * The parent view must contain every looked-up id. The overlay, publish and phone views are
     * used right away and the rest by the show methods, so a missing id throws
     * NullPointerException.
     */
    public LoadingHelper(final Activity context, View parentView) {
        this.context = context;
        promptLayout = parentView.findViewById(R.id.load_view);
        edu_inloadview = parentView.findViewById(R.id.edu_inloadview);
        prBar = parentView.findViewById(R.id.loading_prompt_p);
        promptText = parentView.findViewById(R.id.loading_prompt_text);
        emptyRetryBtn = parentView.findViewById(R.id.prompt_refresh);
        loading_yushou = parentView.findViewById(R.id.loading_yushou);
        edu_fbu_title = parentView.findViewById(R.id.edu_fbu_title);
        edu_fbu_price = parentView.findViewById(R.id.edu_fbu_price);// 费用
        edu_fbu_context = parentView.findViewById(R.id.edu_fbu_context);// 内容
        edu_fbu_phone = parentView.findViewById(R.id.edu_fbu_phone);// 电话
        prompt_fabu = parentView.findViewById(R.id.prompt_fabu);// 发布
        prompt_fabu.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        edu_fbu_phone.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; it
        // is started from the tapped view's context.
        edu_fbu_phone.setOnClickListener(view -> {
            Intent mIntent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "400-000-0000");
            mIntent.setData(data);
            view.getContext().startActivity(mIntent);
        });

        promptLayout.setOnClickListener(view ->{
            if(cuState == State.EMPTY){

            }
        });

        promptLayout.setOnClickListener(view -> {
            // Only the Error state, set by showError and showNetError, triggers a retry; taps in
            // any other state do nothing.
            if ((cuState == State.EMPTY) && mlistener != null) {
                return;
            }
            if (cuState == State.Error) {
                if (mlistener != null) {
                    mlistener.OnRetryClick();
                }
            }

        });
        // INVISIBLE hides the overlay but keeps its space in the layout.
        hideLoading(View.INVISIBLE);
    }

    public void showLoading() {
        // Every show method hides loading_yushou and shows edu_inloadview; hideLoading leaves both
        // as they are.
        loading_yushou.setVisibility(View.GONE);
        edu_inloadview.setVisibility(View.VISIBLE);
        cuState = State.Loading;
        prBar.setVisibility(LinearLayout.VISIBLE);
        promptLayout.setVisibility(View.VISIBLE);
        promptText.setVisibility(View.GONE);
        emptyRetryBtn.setVisibility(View.GONE);
        ACacheUtil.getInstance().setShowDialog("true");
    }

    public void showError() {
        showError(context.getString(R.string.main_retry));
    }

    public void showError(String info) {
        loading_yushou.setVisibility(View.GONE);
        edu_inloadview.setVisibility(View.VISIBLE);
        cuState = State.Error;
        promptLayout.setVisibility(View.VISIBLE);
        promptText.setVisibility(View.VISIBLE);
        // A null or empty info, as judged by StringUtils.isEmpty, falls back to the main_retry
        // string.
        promptText.setText(StringUtils.isEmpty(info) ? context.getString(R.string.main_retry) : info);
        prBar.setVisibility(View.GONE);
        emptyRetryBtn.setBackgroundResource(R.drawable.ic_net_error);
        emptyRetryBtn.setVisibility(View.VISIBLE);
        ACacheUtil.getInstance().setShowDialog("false");
    }

    public void showNetError() {
        loading_yushou.setVisibility(View.GONE);
        edu_inloadview.setVisibility(View.VISIBLE);
        // This uses the same Error state as showError, so taps still retry, but it always shows
        // the net_error_toast message.
        cuState = State.Error;
        promptLayout.setVisibility(View.VISIBLE);
        promptText.setVisibility(View.VISIBLE);
        promptText.setText(context.getString(R.string.net_error_toast));
        prBar.setVisibility(View.GONE);
        emptyRetryBtn.setBackgroundResource(R.drawable.ic_net_error);
        emptyRetryBtn.setVisibility(View.VISIBLE);
        ACacheUtil.getInstance().setShowDialog("false");
    }

    public void showEmptyData() {
        showEmptyData(context.getString(R.string.no_data));
    }

    public void showEmptyData(String info) {
        loading_yushou.setVisibility(View.GONE);
        edu_inloadview.setVisibility(View.VISIBLE);
        // In the EMPTY state overlay taps do nothing, so the no-data image does not act as a retry
        // button.
        cuState = State.EMPTY;
        promptLayout.setVisibility(View.VISIBLE);
        promptText.setVisibility(View.VISIBLE);
        promptText.setText(StringUtils.isEmpty(info) ? context.getString(R.string.no_data) : info);
        prBar.setVisibility(View.GONE);
        emptyRetryBtn.setBackgroundResource(R.drawable.ic_nodata);
        emptyRetryBtn.setVisibility(View.VISIBLE);
        ACacheUtil.getInstance().setShowDialog("false");

    }

    public void hideLoading(int Vs) {
        // Vs goes straight to setVisibility, so it should be VISIBLE, INVISIBLE or GONE. VISIBLE
        // shows whatever children the last show call set, yet taps do nothing in the Hide state.
        cuState = State.Hide;
        promptLayout.setVisibility(Vs);
        ACacheUtil.getInstance().setShowDialog("false");
    }







    public interface LoadingListener {
        /**
         * 重试
         */
        void OnRetryClick();
    }
}
