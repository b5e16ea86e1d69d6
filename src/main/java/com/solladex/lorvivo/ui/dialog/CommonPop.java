/*
 * Shows a full-screen popup with an image, a title, body text, one action button and a close icon,
 * all taken from `lorvivo_common_pop`. A caller fills it with `setContent`, may register a
 * `ViewClickListener`, then calls `showAsDropDown`, which actually centers it. Tapping the
 * background, the close icon or the button dismisses it; the button first runs the listener.
 * `dismiss` checks `isShowing`, so the three dismiss paths can overlap without harm.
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

public class CommonPop {

    Context context;
    PopupWindow popupWindow;

    public interface ViewClickListener {
        void click();
    }

    /**
     * The listener is read at click time, so it can be set before or after showing; when it is
     * null the button only dismisses.
     */
    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    ViewClickListener viewClickListener;

    RelativeLayout common_pop_rl;
    ImageView common_title_iv;
    TextView common_title_tv;
    TextView common_content_tv;
    TextView common_btn_tv;
    ImageView common_colse_iv;

    public CommonPop(Context context) {
        this.context = context;

        View view = View.inflate(context, R.layout.lorvivo_common_pop, null);

        /**主视图----------背景**/
        common_pop_rl = view.findViewById(R.id.common_pop_rl);
        common_pop_rl.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent));
        // The root layout fills the MATCH_PARENT window, so any tap that no child view consumes
        // lands here and closes the popup.
        common_pop_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        common_title_iv=view.findViewById(R.id.common_title_iv);
        common_title_tv=view.findViewById(R.id.common_title_tv);
        common_content_tv=view.findViewById(R.id.common_content_tv);
        common_btn_tv=view.findViewById(R.id.common_btn_tv);
        common_btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before `dismiss`, so it still sees the popup as showing.
                if(viewClickListener!=null)
                    viewClickListener.click();
                dismiss();
            }
        });
        common_colse_iv=view.findViewById(R.id.common_colse_iv);
        common_colse_iv.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        common_colse_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The popup is sized to fill the window both ways, which is what lets the root layout
        // catch taps outside the card.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopXkb);
        // A PopupWindow needs a non-null background for outside touches and the back key to
        // dismiss it on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * `imgid` must be a drawable resource id. The views are set directly, so this works before or
     * after the popup is shown.
     */
    public void setContent(final int imgid,String title,String content,String btn) {
        common_title_iv.setImageResource(imgid);
        common_title_tv.setText(title);
        common_content_tv.setText(content);
        common_btn_tv.setText(btn);
    }


    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * Despite the name, this centers the popup in the anchor view's window, with no offset. The
     * touch and focus flags are set after showing, and `update()` applies them to the visible
     * window.
     */
    public void showAsDropDown(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

}
