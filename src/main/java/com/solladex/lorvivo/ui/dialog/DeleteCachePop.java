/*
 * Full-screen popup with an icon, a title, a message and one action button, which can also be
 * closed by tapping the backdrop or a close icon. The constructor inflates the layout, wires all
 * clicks and wraps the view in a PopupWindow. setContent fills the texts, and showAsDropDown
 * displays the popup. The action button runs the optional ViewClickListener and then closes the
 * popup; every other control only closes it.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.anim.TouchDark;

public class DeleteCachePop {

    Context context;
    PopupWindow popupWindow;
    RelativeLayout common_pop_rl;
    ImageView common_title_iv, common_colse_iv;
    TextView common_title_tv, common_content_tv, common_btn_tv;
    ViewClickListener viewClickListener;


    /**
     * Can be set or replaced at any time before the button is tapped, and with null the button
     * only dismisses.
     */
    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }


    /**
     * 按钮点击回调
     */
    public interface ViewClickListener {
        void click();
    }



    public DeleteCachePop(final Context context) {

        this.context = context;

        View view = View.inflate(context, R.layout.delete_cache_pop, null);
        common_pop_rl = view.findViewById(R.id.common_pop_rl);
        // A transparent background keeps the backdrop see-through, while the root still catches
        // the taps that close the popup.
        common_pop_rl.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent));
        common_pop_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        common_title_iv = view.findViewById(R.id.common_title_iv);
        common_title_tv = view.findViewById(R.id.common_title_tv);
        common_content_tv = view.findViewById(R.id.common_content_tv);
        common_btn_tv = view.findViewById(R.id.common_btn_tv);
        common_btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.click();
                }
                dismiss();
            }
        });

        common_colse_iv = view.findViewById(R.id.common_colse_iv);
        // Besides its click listener, the close icon gets a TouchDark touch listener built with
        // the zt_select_text color.
        common_colse_iv.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        common_colse_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The popup fills its parent in both directions, since FILL_PARENT is the older name of
        // MATCH_PARENT.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setAnimationStyle(R.style.PopXkb);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
    }


    /**
     * 设置content内容
     *
     * @param imgId      标题图标
     * @param titl_str   标题
     * @param cotent_str 内容
     */
    public void setContent(int imgId, String titl_str, String cotent_str, String btnText) {

        common_title_iv.setImageResource(imgId);
        common_title_tv.setText(titl_str);
        common_content_tv.setText(cotent_str);
        common_btn_tv.setText(btnText);
    }


    /**
     * The isShowing check means repeated calls from several close paths only dismiss the window
     * once.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Despite its name, this centers the popup in the window of v with no offset. The
     * outside-touch, focus and touch flags are set after showing, so update() is called to apply
     * them to the visible window.
     */
    public void showAsDropDown(View v) {
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }
}
