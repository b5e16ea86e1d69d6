/*
 * Shows a full-screen popup, centered over a parent view, with a title image, a message and
 * buttons. The class extends PopupWindow, but the constructor builds a separate popupWindow field,
 * and both showAsDropDown overloads show that inner window. The close icon, the second button and
 * a tap on the background each dismiss the inner window. Its dismiss listener then calls the
 * ViewClickListener, so the callback signals that the popup closed rather than which control was
 * used.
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

import java.util.Map;

public class QuestionPop extends PopupWindow {

    public interface ViewClickListener {
        void click();
    }

    Map<String, String> pMap = null;

    TextView popgg_btn;
    ImageView title_img;
    TextView popg_txt;
    TextView popgg_btn_No;
    Context context;
    RelativeLayout totallay;
    private String weixinLink;
    private int showtype = 0;

    ViewClickListener viewClickListener;
    PopupWindow popupWindow;

    /**
     * Builds no views. The show methods need the two-argument constructor, because they use
     * popg_txt and popupWindow.
     */
    public QuestionPop() {

    }

    public QuestionPop(final Context cx, final ViewClickListener listener) {
        super(cx);
        this.context = cx;
        this.viewClickListener = listener;
        View view = View.inflate(cx, R.layout.pop_question_agan,
                null);
        title_img = view.findViewById(R.id.main_title_img);
        title_img.setImageResource(R.drawable.main_wx_top_title);
        popg_txt = view.findViewById(R.id.popg_txt);
        popgg_btn = view.findViewById(R.id.popgg_btn);
        popgg_btn_No = view.findViewById(R.id.popgg_btn_No);
        popgg_btn_No.setText("继续答题");
        totallay = view.findViewById(R.id.main_loading_totallay);
        totallay.setBackground(cx.getResources().getDrawable(R.drawable.bg_transparent));
        // a_button refers to the same view as popgg_btn_No; here it gets the darkening touch
        // effect and a dismiss on click.
        TextView a_button = view.findViewById(R.id.popgg_btn_No);
        a_button.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        a_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();

            }
        });

        ImageView main_wx_top_close = view.findViewById(R.id.main_wx_top_close);
        main_wx_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopXkb);
        // PopupWindow needs a non-null background drawable so that outside touches and the back
        // key can close it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popgg_btn_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                popupWindow.dismiss();
            }
        });

        totallay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
        // Runs for every dismissal, including outside touches, so the listener cannot tell which
        // control closed the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (viewClickListener != null) {
                    viewClickListener.click();
                }
            }
        });

    }

    /**
     * Shows the popup centered with no offset. The touch and focus flags are set after showing,
     * which is why update() is called to apply them.
     */
    public void showAsDropDown(View parent, String str) {
        popg_txt.setText(str);

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();

    }

    /**
     * Same as the two-argument version, and also relabels popgg_btn with btntext.
     */
    public void showAsDropDown(View parent, String str, String btntext) {
        popg_txt.setText(str);
        popgg_btn.setText(btntext);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();

    }

}
