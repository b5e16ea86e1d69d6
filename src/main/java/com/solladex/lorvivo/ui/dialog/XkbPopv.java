/*
 * Builds a full-screen notice popup from the lorvivo_backxkb layout with HTML-styled text, a
 * course button and a close button. The course button dismisses the popup and, when an account is
 * cached, posts two MessageEvents on the default EventBus. The overridden showAsDropDown shows the
 * inner window centered over the parent.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.util.data.ACacheUtil;

import org.greenrobot.eventbus.EventBus;

public class XkbPopv extends PopupWindow {
    public Context mcontext;
    /**
     * All show and dismiss calls go through this inner window, not through the XkbPopv instance.
     */
    PopupWindow popupWindow;
    TextView bxkb_alltxt;
    TextView bxkb_btncourse;
    TextView bxkb_close;

    public XkbPopv(Context mcontext) {
        super(mcontext);
        this.mcontext = mcontext;
        View padpopwindow = View.inflate(mcontext, R.layout.lorvivo_backxkb, null);
        bxkb_alltxt = padpopwindow.findViewById(R.id.bxkb_alltxt);
        bxkb_btncourse = padpopwindow.findViewById(R.id.bxkb_btncourse);
        bxkb_close = padpopwindow.findViewById(R.id.index_allwlclose);

        // Html.fromHtml turns <br/> into a line break and renders the wrapped phrase larger and in
        // white.
        bxkb_alltxt.setText(Html.fromHtml("亲在购买课程时使用学币<br/>直接当<big><font color=\"#ffffff\">" +
                "现金兑换抵扣差价、预约直播</font></big>哦！"));
        bxkb_btncourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (ACacheUtil.getInstance().getAccount() != null) {
                    // The two events are posted in this order, and only for a cached account;
                    // without one the button just dismisses.
                    EventBus.getDefault().post(new MessageEvent("SELECT_MY_COURSE", null));
                    EventBus.getDefault().post(new MessageEvent("SELECT_COURSE_MORE", null));
                }
            }
        });

        bxkb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Each -1 is MATCH_PARENT, so the window fills its parent's width and height.
        popupWindow = new PopupWindow(padpopwindow,
                -1, -1);
        popupWindow.setAnimationStyle(R.style.PopXkb);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

    }




    /**
     * Ignores drop-down anchoring and shows centered. Unlike SharePop, it does not call
     * setFocusable.
     */
    @Override
    public void showAsDropDown(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }





}
