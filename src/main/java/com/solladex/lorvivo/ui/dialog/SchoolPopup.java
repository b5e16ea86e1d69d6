/*
 * A partial-shadow XPopup that shows SchoolBean entries as tags, each labelled with its school
 * major, in the same view_search_exam_popup layout that SchoolFilterPopup uses. The adapter builds
 * a rounded RTextView for each entry and highlights one of them as the current selection. Tapping
 * a tag records its id, reports position, id and major text to OnTabSelectedListener when one is
 * set, and dismisses the popup.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.SchoolBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SchoolPopup extends PartShadowPopupView {

    private Context mContext;

    /**
     * Id of the selected entry. A value of 0 means nothing is chosen yet, so the first tag is
     * drawn as selected.
     */
    private int currentFilterId;

    private TagFlowLayout mTagFlowLayout;

    private List<SchoolBean> filterInfoList;

    private OnTabSelectedListener selectedListener;

    public SchoolPopup(Context mContext, List<SchoolBean> filterInfoList, int currentFilterId, OnTabSelectedListener selectedListener) {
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

        mTagFlowLayout.setAdapter(new TagAdapter<SchoolBean>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, SchoolBean examFilterInfo) {
                // Each call creates a new view. Padding is in pixels, and the corner radius is
                // handed to RTextView.
                RTextView tv = new RTextView(mContext);
                tv.setText(examFilterInfo.getSchoolMajor());
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(45, 12, 45, 12);
                tv.setCornerRadius(10);

                // With currentFilterId 0, position 0 alone is highlighted; otherwise only a tag
                // whose id matches is. For ids 3, 8, 9 and currentFilterId 8, the middle tag is
                // highlighted, and an id that matches no tag leaves all tags plain.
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
            // The listener gets the tag's position, its id as code and its school major as
            // question.
            currentFilterId = filterInfoList.get(i).getId();
            if (selectedListener != null)
                selectedListener.onSelected(i, currentFilterId, filterInfoList.get(i).getSchoolMajor());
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
