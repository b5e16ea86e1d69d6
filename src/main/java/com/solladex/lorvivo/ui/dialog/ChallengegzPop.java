/*
 * Shows rule text as HTML in a full-screen window with a close button. The outer PopupWindow is
 * only a shell: the constructor inflates the layout into a second PopupWindow held in popupWindow,
 * and every show and dismiss goes to that inner window. The text is fixed at construction and
 * cannot be changed afterwards.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.anim.TouchDark;

public class ChallengegzPop extends PopupWindow {
    Context context;
    String gz_context;
    PopupWindow popupWindow;
    TextView challenge_gz_close;
    TextView challenge_gz_context;

    public ChallengegzPop(Context context, String gz_context) {
        super(context);
        this.context = context;
        this.gz_context = gz_context;
        WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        View view = View.inflate(context, R.layout.challenge_gzpop, null);
        challenge_gz_close = view.findViewById(R.id.challenge_gz_close);
        challenge_gz_context = view.findViewById(R.id.challenge_gz_context);
        // The rule text is parsed as HTML markup, so tags in it are rendered rather than shown
        // literally.
        challenge_gz_context.setText(Html.fromHtml(gz_context + ""));
        challenge_gz_close.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        challenge_gz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        // The inner window takes the default display's full width and height.
        popupWindow = new PopupWindow(view, windowmanager.getDefaultDisplay().getWidth(), windowmanager.getDefaultDisplay().getHeight());
        // A non-null background lets the inner window react to outside touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void showAsDropDown(View parent) {
        // 设置popWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // update() applies the touch and focus flags that were set after showAtLocation had
        // already shown the window.
        popupWindow.update();
    }
}
