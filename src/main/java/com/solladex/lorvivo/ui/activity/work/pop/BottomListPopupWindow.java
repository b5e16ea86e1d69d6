/*
 * Bottom popup listing strings as tappable rows, with an optional title and tip area. onCreate
 * sets up the title, tip and cancel button, then initView rebuilds the body with one row per
 * string and a thin divider between rows. A tap reports the row's index to the OnSelectListener,
 * if one is set, and dismisses the popup.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomListPopupWindow extends BottomPopupView {

    private Context mContext;
    private String title;
    private List<String> list;
    private LinearLayout contentLayout;
    private OnSelectListener onSelectListener;
    private boolean mIsTip;

    public BottomListPopupWindow(Context context, String title, List<String> list, boolean mIsTip) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.list = list;
        this.mIsTip = mIsTip;
    }

    /**
     * getColor with a theme argument, used in initView, needs API level 23, hence the annotation
     * on both methods.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView txvTitle = findViewById(R.id.tv_title);
        TextView txvCancel = findViewById(R.id.tv_cancel);
        contentLayout = findViewById(R.id.ll_body);
        RelativeLayout rlTip = findViewById(R.id.rl_tip);
        // A null or empty title hides the title view instead of showing blank text.
        if (TextUtils.isEmpty(title)) {
            txvTitle.setVisibility(View.GONE);
        } else {
            txvTitle.setText(title);
        }
        // This only turns the tip on; when mIsTip is false its visibility stays as the layout
        // defines it.
        if (mIsTip) {
            rlTip.setVisibility(View.VISIBLE);
        }
        txvCancel.setOnClickListener(v -> {
            dismiss();
        });
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        contentLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(mContext, R.layout.select_popup_item, null);
            // The index is stored as both id and tag; the click handler reads the tag to recover
            // the position.
            view.setId(i);
            view.setTag(i);
            view.setMinimumHeight(100);
            TextView txvTempValue = view.findViewById(R.id.tempValue);
            txvTempValue.setTextColor(getResources().getColor(R.color.black, null));
            txvTempValue.setText(list.get(i));
            contentLayout.addView(view);
            view.setOnClickListener(v -> {
                int position = (int) v.getTag();
                if (onSelectListener != null) {
                    onSelectListener.onSelected(position);
                }
                dismiss();
            });
            // Dividers go only between rows: three strings give three rows and two dividers, five
            // children in all.
            if (i != list.size() - 1) {
                // divider line between items
                TextView txvLine = new TextView(mContext);
                txvLine.setWidth(contentLayout.getWidth());
                txvLine.setHeight(1);
                txvLine.setBackgroundColor(Color.parseColor("#f5f5f5"));
                contentLayout.addView(txvLine);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_list_popup;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

}
