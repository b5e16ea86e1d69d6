/*
 * A partial-shadow XPopup that shows SchoolFilterInfo entries as tags in a TagFlowLayout, with one
 * tag highlighted as the current filter. The adapter renders each entry's colleges name as a
 * rounded RTextView. A tap stores that entry's id as the current filter, reports position, id and
 * name to OnTabSelectedListener when one is set, and closes the popup.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.SchoolFilterInfo;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SchoolFilterPopup extends PartShadowPopupView {

    private Context mContext;

    /**
     * Id of the highlighted entry. The value 0 stands for no chosen filter, and in that case the
     * first tag is highlighted instead.
     */
    private int currentFilterId;

    private TagFlowLayout mTagFlowLayout;

    private List<SchoolFilterInfo> filterInfoList;

    private OnTabSelectedListener selectedListener;

    public SchoolFilterPopup(Context mContext, List<SchoolFilterInfo> filterInfoList, int currentFilterId, OnTabSelectedListener selectedListener) {
        super(mContext);
        this.mContext = mContext;
        this.currentFilterId = currentFilterId;
        this.filterInfoList = filterInfoList;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTagFlowLayout = findViewById(R.id.exam_popup_tags);

        mTagFlowLayout.setAdapter(new TagAdapter<SchoolFilterInfo>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, SchoolFilterInfo examFilterInfo) {
                // A fresh view is built for each position the flow layout asks for. Padding is in
                // pixels, and the corner radius is passed to RTextView.
                RTextView tv = new RTextView(mContext);
                tv.setText(examFilterInfo.getCollegesName());
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(45, 12, 45, 12);
                tv.setCornerRadius(10);

                // Highlight rule: when currentFilterId is 0, only position 0 gets the highlight
                // colours; otherwise the tag whose id equals currentFilterId does. For ids 5, 12,
                // 20 and currentFilterId 12, only the second tag is highlighted, and if no id
                // matches, none is.
                if (currentFilterId == 0) {
                    if (position == 0) {
                        tv.setBackgroundColorNormal(Color.parseColor("#EAF9F6"));
                        tv.setTextColor(getResources().getColor(R.color.color_green_shape));
                    }else {
                        tv.setBackgroundColorNormal(Color.parseColor("#FFF3F4F5"));
                        tv.setTextColor(getResources().getColor(R.color.question_subject_textcolor));
                    }
                }else {
                    if (currentFilterId == examFilterInfo.getId()) {
                        tv.setBackgroundColorNormal(Color.parseColor("#EAF9F6"));
                        tv.setTextColor(getResources().getColor(R.color.color_green_shape));
                    }else {
                        tv.setBackgroundColorNormal(Color.parseColor("#FFF3F4F5"));
                        tv.setTextColor(getResources().getColor(R.color.question_subject_textcolor));
                    }
                }

                return tv;
            }
        });

        mTagFlowLayout.setOnTagClickListener((view, i, layout) -> {
            // The listener receives the tag's position, its id as code and its colleges name as
            // question.
            currentFilterId = filterInfoList.get(i).getId();
            if (selectedListener != null)
                selectedListener.onSelected(i, currentFilterId, filterInfoList.get(i).getCollegesName());
            dismiss();
            return false;
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_search_exam_popup;
    }

    public interface OnTabSelectedListener {
        void onSelected(int position, int code, String question);
    }

}
