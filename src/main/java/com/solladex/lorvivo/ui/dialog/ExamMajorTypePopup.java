/*
 * Shows a drop-down panel of major-type chips, one per entry, with the chosen type highlighted. A
 * tap reports that type's position and id to a listener and closes the panel. The constructor
 * stores the list, the current id and the listener. onCreate binds the list through an adapter
 * that styles each chip by comparing its id with currentFilterId, and the click handler stores the
 * tapped id back into that field.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.MajorTypeBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ExamMajorTypePopup extends PartShadowPopupView {
    private Context mContext;
    private List<MajorTypeBean> filterInfoList;
    private TagFlowLayout mTagFlowLayout;
    private OnTabSelectedListener selectedListener;
    /**
     * Id of the selected type, matched against each entry's getId(); 0 means none chosen, in which
     * case position 0 is shown as selected.
     */
    private int currentFilterId;

    public ExamMajorTypePopup(Context context, List<MajorTypeBean> titles, int currentId, OnTabSelectedListener listener) {
        super(context);
        mContext = context;
        currentFilterId = currentId;
        this.filterInfoList = titles;
        selectedListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTagFlowLayout = findViewById(R.id.exam_popup_tags);
        mTagFlowLayout.setAdapter(new TagAdapter<MajorTypeBean>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, MajorTypeBean examFilterInfo) {
                TextView mTextView = new TextView(mContext);
                mTextView.setText(examFilterInfo.getTypeName());
                mTextView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mTextView.setGravity(Gravity.CENTER);
                // Padding is given in pixels, not dp.
                mTextView.setPadding(45, 12, 45, 12);
                // Example: for types with ids 3 and 9, a current id of 0 highlights the first
                // chip, an id of 9 highlights the second, and an unknown id leaves every chip
                // unhighlighted.
                if (currentFilterId == 0) {
                    if (position == 0) {
                        //设置选中
                        mTextView.setBackgroundResource(R.drawable.shape_school_filter);
                        mTextView.setTextColor(getResources().getColor(R.color.color_green_shape));
                    } else {
                        mTextView.setBackgroundColor(getResources().getColor(R.color.white));
                        mTextView.setTextColor(getResources().getColor(R.color.question_subject_textcolor));
                    }
                } else {
                    if (currentFilterId == examFilterInfo.getId()) {
                        mTextView.setBackgroundResource(R.drawable.shape_school_filter);
                        mTextView.setTextColor(getResources().getColor(R.color.color_green_shape));
                    } else {
                        mTextView.setBackgroundColor(getResources().getColor(R.color.white));
                        mTextView.setTextColor(getResources().getColor(R.color.question_subject_textcolor));
                    }
                }
                return mTextView;
            }
        });

        mTagFlowLayout.setOnTagClickListener(((view, position, parent) -> {
            // The position refers to the list the adapter was built on, so it picks the tapped
            // type directly.
            int filterId = filterInfoList.get(position).getId();
            currentFilterId = filterId;
            if (selectedListener != null) {
                selectedListener.onSelected(position, filterId);
            }
            // The panel closes whether or not a listener was supplied.
            dismiss();
            return false;
        }));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_search_exam_popup;
    }

    public interface OnTabSelectedListener {
        void onSelected(int position, int id);
    }
}
