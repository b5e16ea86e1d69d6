/*
 * Shows a full-screen centered popup with a message and two buttons. It is built as an inner
 * PopupWindow field, which the overridden dismiss and showAsDropDown act on. The exercise button
 * calls the ViewClickListener and then closes. The know button and a tap on the background only
 * close.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;

public class QuestionRecordPop extends PopupWindow {

    public interface ViewClickListener {
        void click();
    }

    TextView pop_know_btn;
    Activity context;
    TextView pop_to_exercise_btn;
    TextView pop_content;
    RelativeLayout totallay;


    ViewClickListener viewClickListener;

    PopupWindow popupWindow;

    public QuestionRecordPop(final Activity cx, final ViewClickListener listener) {
        super(cx);
        this.context = cx;
        this.viewClickListener = listener;
        View view = View.inflate(cx, R.layout.lorvivo_question_record_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.PopXkb);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        totallay = view.findViewById(R.id.main_loading_totallay);
        totallay.setBackground(cx.getResources().getDrawable(R.drawable.bg_transparent));
        totallay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Calls the overridden dismiss below, so it closes the inner window and does
                // nothing when that window is not showing.
                dismiss();
            }
        });

        pop_content = view.findViewById(R.id.pop_content);
        pop_know_btn = view.findViewById(R.id.pop_know_btn);
        pop_know_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pop_to_exercise_btn = view.findViewById(R.id.pop_to_exercise_btn);
        pop_to_exercise_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the popup is still showing.
                if (viewClickListener != null)
                    viewClickListener.click();
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Only the inner window is closed; the guard makes repeated calls harmless.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public void showAsDropDown(View parent, String str) {
        // Shows nothing when no activity was given.
        if (context == null) {
            return;
        }
        // A null or empty str keeps the previous text, or the layout's default text.
        if (!TextUtils.isEmpty(str))
            pop_content.setText(str);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();

    }


}
