/*
 * Presents a full-screen drop-down list of courses below an anchor view and reports the tapped
 * course through SelectSubcourseListener. The outer PopupWindow is not shown itself; initData
 * builds an inner popupWindow around the inflated menu, and the overridden showAsDropDown and
 * dismiss act on that inner window. Building the menu already reports the first course, and each
 * row tap reports its course, recolors the rows and closes the menu.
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
import com.lorvivo.greendao.entity.Course;

import java.util.List;

public class CourseItemMenu extends PopupWindow {

    private PopupWindow popupWindow;
    private List<Course> itemList;
    SelectSubcourseListener sesubListener;

    LinearLayout sub_item;

    public interface SelectSubcourseListener {
        void RefreshSelectSub(Course course);

        void RefreshimgState();
    }

    public CourseItemMenu(final Activity context, List<Course> itemList, SelectSubcourseListener selectSubcourseListener) {
        initData(context, itemList, selectSubcourseListener);
    }

    private void initData(final Activity context, List<Course> itemList, final SelectSubcourseListener selectSubcourseListener) {
        this.itemList = itemList;
        this.sesubListener = selectSubcourseListener;
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu, null);
        // Tapping the backdrop outside the rows closes the menu and calls RefreshimgState on the
        // listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    selectSubcourseListener.RefreshimgState();
                    popupWindow.dismiss();

                }
            }
        });
        sub_item = view.findViewById(R.id.cat_tomitem);
        if (this.itemList != null && this.itemList.size() != 0) {

            for (int i = 0; i < this.itemList.size(); i++) {
                LinearLayout mLinearlayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pomenu_item, null);
                TextView txt = mLinearlayout.findViewById(R.id.cat_poptxt);
                ImageView txtnum = mLinearlayout.findViewById(R.id.cat_poptxtnum);
                txt.setId(i);
                txt.setText(itemList.get(i).getName());
                mLinearlayout.setOnClickListener(new ShaiXuan(itemList.get(i), i));
                txtnum.setClickable(true);
                txtnum.setVisibility(View.GONE);

                if (i == 0) {
                    // Selects the first course while building, so the listener gets
                    // RefreshSelectSub for it during construction; the dismiss inside does nothing
                    // here because popupWindow is still null.
                    new ShaiXuan(itemList.get(0), 0).onClick(mLinearlayout);
                }
                sub_item.addView(mLinearlayout);
            }

            // Highlights child 1, which the selectid + 1 mapping in ShaiXuan treats as the row of
            // item 0.
            if(sub_item.getChildAt(1)!=null){
                sub_item.getChildAt(1).setBackgroundResource(R.color.lorvivo_select_c);
            }
        }


        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.Popdownmuen);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * Row click handler: row i is expected at child i + 1 of sub_item, so for selectid 2 child 3
     * gets the select color and every other child turns white.
     */
    class ShaiXuan implements View.OnClickListener {
        Course item;
        int selectid = 0;

        public ShaiXuan(Course itemList, int selectid) {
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
            sesubListener.RefreshSelectSub(item);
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
