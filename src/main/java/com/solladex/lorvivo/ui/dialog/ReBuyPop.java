/*
 * Shows a full-screen renewal reminder for one order detail, built on a PopupWindow. The
 * constructor inflates the layout, fills the title and course image through initData, wires the
 * three buttons and then creates the window. showAsDropDown displays the window centred over the
 * parent's window. The left button reports through ViewClickListener before closing, while the
 * right button and the close icon only close. Every close goes through dismiss, which does nothing
 * when the window is not showing.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.OrderDetial;

/**
 * 到期续费弹窗
 */
public class ReBuyPop {

    /**
     * 窗口
     */
    PopupWindow popupWindow;
    /**
     * 关闭按钮
     */
    ImageView rebuy_colse_iv;
    /**
     * 标题
     */
    TextView rebuy_title_tv;
    /**
     * 课程图片
     */
    ImageView rebuy_course_img;
    /**
     * Left action: runs the callback first, then closes the window.
     */
    TextView rebuy_btn_left;
    /**
     * Right action: closes the window without calling the callback.
     */
    TextView rebuy_btn_right;
    OrderDetial orderDetial;
    ViewClickListener viewClickListener;
    Context context;

    public ReBuyPop(Context context, OrderDetial orderDetial, ViewClickListener viewClickListener) {
        this.context = context;
        this.orderDetial = orderDetial;
        this.viewClickListener = viewClickListener;
        View view = View.inflate(context, R.layout.lorvivo_rebuy_pop, null);
        rebuy_title_tv = view.findViewById(R.id.rebuy_title_tv);
        rebuy_course_img = view.findViewById(R.id.rebuy_course_img);
        // Runs after the title and image views are found, because initData writes into exactly
        // those two views; the buttons are not needed yet.
        initData(orderDetial);
        rebuy_btn_left = view.findViewById(R.id.rebuy_btn_left);
        rebuy_btn_right = view.findViewById(R.id.rebuy_btn_right);
        rebuy_btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.click();
                }
                dismiss();
            }
        });
        rebuy_btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /**
         * 关闭按钮
         */
        rebuy_colse_iv = view.findViewById(R.id.rebuy_colse_iv);
        rebuy_colse_iv.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        rebuy_colse_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The window is sized to match its parent in both directions, so the inflated layout
        // decides where the visible card sits.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopXkb);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void initData(OrderDetial orderDetial) {
        // A null order skips filling, leaving the title and image as the layout defines them.
        if (orderDetial != null) {
            int remainDays = orderDetial.getRemainDays();
            SpannableString spannableString = new SpannableString(orderDetial.getKcname() + "【" + remainDays + "】天后到期请提前续期");
            // The span runs from the opening 【 to just past the closing 】 and enlarges the
            // bracketed day count to 18 dip. For course name "Math" and 7 days the text starts
            // "Math【7】", and the span covers indices 4 up to 7.
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), spannableString.toString().indexOf("【"), spannableString.toString().indexOf("】") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            rebuy_title_tv.setText(spannableString);
            StaticUtils.setImageViewimgForUrlImgs(rebuy_course_img, orderDetial.getPicUrl());
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public void showAsDropDown(View parent) {
        // Despite the method name, the window is placed at the centre of the parent's window
        // rather than below the parent.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // The focus and touch flags are changed after the window is shown, so update() is needed
        // to apply them to the window already on screen.
        popupWindow.update();
    }

    public interface ViewClickListener {
        void click();
    }

}
