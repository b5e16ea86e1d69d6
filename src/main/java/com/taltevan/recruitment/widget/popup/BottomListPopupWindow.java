/*
 * Shows a bottom sheet with an optional title, an optional tip row and one tappable row for each
 * string in the list, with thin divider views between rows. onCreate looks up the views, applies
 * the title and tip flag, wires the cancel button, then builds the rows in initView. Tapping a row
 * reports that row's list index to OnSelectListener, if one is set, and then dismisses the sheet.
 * Cancel dismisses without reporting anything.
 */
package com.taltevan.recruitment.widget.popup;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.recruitment.R;

import java.util.List;

public class BottomListPopupWindow extends BottomPopupView {

    TextView tv_title;
    TextView tv_cancel;
    LinearLayout ll_body;
    RelativeLayout rl_tip;
    String title;
    List<String> list;

    OnSelectListener onSelectListener;

    /**
     * When true, onCreate makes rl_tip visible; when false, the tip row keeps whatever visibility
     * the layout gives it.
     */
    boolean mIsTip;
    private Context context;

    public BottomListPopupWindow(@NonNull Context context, String title, List<String> list, boolean isTip) {
        super(context);
        this.context = context;
        this.title = title;
        this.list = list;
        this.mIsTip = isTip;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_list_popup;
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        ll_body = findViewById(R.id.ll_body);
        rl_tip = findViewById(R.id.rl_tip);

        // A null or empty title hides the whole title view rather than showing a blank line.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(GONE);
        } else {
            tv_title.setText(title);
        }

        if (mIsTip) {
            rl_tip.setVisibility(VISIBLE);
        }

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        initView();
    }

    private void initView() {
        // Clearing first means a second build replaces the rows instead of appending duplicates.
        ll_body.removeAllViews();
        for (int i = 0; i < list.size(); i++) {

            View view = View.inflate(context, R.layout.item_select_popup, null);
            // Rows get ids and tags 0 to n-1; the tag is what the click handler reads back to find
            // the list position.
            view.setId(i);
            view.setTag(i);
            view.setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.p50));
            TextView tvValue = view.findViewById(R.id.tempValue);
            tvValue.setTextColor(getResources().getColor(R.color.base_black, null));
            tvValue.setText(list.get(i));
            ll_body.addView(view);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag was set as an int, so it unboxes back to the row's index in list.
                    int position = (int) view.getTag();
                    handlerClick(position);
                }
            });

            // Dividers go only between rows, so three items give three rows and two dividers, five
            // children in all.
            if (i != list.size() - 1) {
                TextView textView = new TextView(context);
                textView.setWidth(ll_body.getWidth());
                textView.setHeight(1);
                textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                ll_body.addView(textView);
            }
        }

    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * The listener is notified before dismiss, and a missing listener still lets the tap close the
     * sheet.
     */
    private void handlerClick(int position) {
        if (onSelectListener != null)
            onSelectListener.onSelected(position);
        dismiss();
    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

}
