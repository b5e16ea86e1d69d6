/*
 * Presents a full-screen drop-down list of type names below an anchor view and reports the tapped
 * name through SelectTypeListener. An inner popupWindow built in initData holds the view, and the
 * overridden showAsDropDown and dismiss drive it instead of the outer window. Nothing is reported
 * during construction; the first row is only highlighted until the user taps one.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solladex.lorvivo.R;

import java.util.List;

public class CourseItemMenuType extends PopupWindow {

    private PopupWindow popupWindow;
    private List<String> itemList;

    SelectTypeListener sesubListener;

    LinearLayout sub_item;

    public interface SelectTypeListener {
        void RefreshSelectType(String type);

        void RefreshimgState();
    }

    public CourseItemMenuType(final Activity context, List<String> itemList, SelectTypeListener selectTypeListener) {
        initData(context, itemList, selectTypeListener);
    }

    private void initData(final Activity context, List<String> itemList, final SelectTypeListener selectTypeListener) {
        this.itemList = itemList;
        this.sesubListener = selectTypeListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu, null);
        // Tapping the backdrop outside the rows closes the menu and calls RefreshimgState on the
        // listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    selectTypeListener.RefreshimgState();
                    popupWindow.dismiss();

                }
            }
        });
        sub_item = view.findViewById(R.id.cat_tomitem);
        // popupWindow is created only inside this branch, so with a null or empty list it stays
        // null and showAsDropDown cannot be used.
        if (this.itemList != null && this.itemList.size() != 0) {

            for (int i = 0; i < this.itemList.size(); i++) {
                LinearLayout mLinearlayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pomenu_item, null);
                TextView txt = mLinearlayout.findViewById(R.id.cat_poptxt);
                ImageView txtnum = mLinearlayout.findViewById(R.id.cat_poptxtnum);
                txt.setId(i);
                txt.setText(itemList.get(i));
                mLinearlayout.setOnClickListener(new ShaiXuan(itemList.get(i), i));
                txtnum.setClickable(true);
                txtnum.setVisibility(View.GONE);
                sub_item.addView(mLinearlayout);
            }

            // Highlights child 1, the row of the first item under the selectid + 1 mapping,
            // without calling the listener.
            if(sub_item.getChildAt(1)!=null){
                sub_item.getChildAt(1).setBackgroundResource(R.color.lorvivo_select_c);
            }

            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.Popdownmuen);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
    }


    /**
     * Row click handler: row i is expected at child i + 1 of sub_item, so for selectid 0 child 1
     * gets the select color and every other child turns white.
     */
    class ShaiXuan implements View.OnClickListener {
        String item;
        int selectid = 0;

        public ShaiXuan(String itemList, int selectid) {
            this.item = itemList;
            this.selectid = selectid;
        }

        @Override
        public void onClick(View v) {
            for (int i = 0; i < sub_item.getChildCount(); i++) {
                if (selectid + 1 == i) {
                    sub_item.getChildAt(selectid + 1).setBackgroundResource(R.color.lorvivo_select_c);
                } else {
                    sub_item.getChildAt(i).setBackgroundResource(R.color.white);
                }
            }
            sesubListener.RefreshSelectType(item);
            sesubListener.RefreshimgState();
            // Closes the inner window; when it is showing, dismiss calls RefreshimgState again, so
            // the listener receives it twice for one tap.
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View parent) {
        // From API 24 the height is set to the space below the anchor, e.g. a 2340 px screen minus
        // an anchor bottom of 400 gives 1940 px; older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(parent, 0, 0);
        } else {
            popupWindow.showAsDropDown(parent, 0, 0);
        }
        // These flags are set after showing, so update() is needed for them to apply to the
        // visible window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }


    @Override
    public void dismiss() {

        // Notifies the listener only when the inner window is actually showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            sesubListener.RefreshimgState();
            popupWindow.dismiss();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {

    }

}
