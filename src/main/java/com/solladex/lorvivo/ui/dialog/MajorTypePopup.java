package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.MajorTypeBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ruffian.library.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * <pre>
 *     desc  : 顶部筛选器
 * </pre>
 */
public class MajorTypePopup extends PartShadowPopupView {

    private Context mContext;
    private int currentFilterId;
    private List<MajorTypeBean> filterInfoList;
    private OnTabSelectedListener selectedListener;
    private TagFlowLayout mTagFlowLayout;

    public interface OnTabSelectedListener {
        void onSelected(int position,int id, String itemText);
    }

    /**
     * filterId 0 means nothing is chosen yet, and the first tag is then shown as selected.
     * listener may be null.
     */
    public MajorTypePopup(Context context, List<MajorTypeBean> filterList,
                          int filterId, OnTabSelectedListener listener) {
        super(context);
        mContext = context;
        currentFilterId = filterId;
        filterInfoList = filterList;
        selectedListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTagFlowLayout = findViewById(R.id.exam_popup_tags);
        // The adapter and the click handler share filterInfoList, so positions map to the same
        // items.
        mTagFlowLayout.setAdapter(new TagAdapter<MajorTypeBean>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, MajorTypeBean filterItem) {
                RTextView mTxtTag = new RTextView(mContext);
                mTxtTag.setText(filterItem.getTypeName());
                mTxtTag.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mTxtTag.setGravity(Gravity.CENTER);
                // Padding is in raw pixels, not dp, so tag size depends on screen density.
                mTxtTag.setPadding(45, 12, 45, 12);
                mTxtTag.setCornerRadius(10);
                // With id 0 position 0 is highlighted, otherwise the tag whose id matches
                // currentFilterId is. All other tags use the grey style.
                if (currentFilterId == 0) {
                    if (position == 0) {
                        mTxtTag.setBackgroundColorNormal(Color.parseColor("#EAF9F6"));
                        mTxtTag.setTextColor(getResources().getColor(R.color.color_green_shape));
                    } else {
                        mTxtTag.setBackgroundColorNormal(Color.parseColor("#FFF3F4F5"));
                        mTxtTag.setTextColor(getResources().getColor(R.color.question_subject_textcolor));
                    }
                } else {
                    if (currentFilterId == filterItem.getId()) {
                        mTxtTag.setBackgroundColorNormal(Color.parseColor("#EAF9F6"));
                        mTxtTag.setTextColor(getResources().getColor(R.color.color_green_shape));
                    } else {
                        mTxtTag.setBackgroundColorNormal(Color.parseColor("#FFF3F4F5"));
                        mTxtTag.setTextColor(getResources().getColor(R.color.question_subject_textcolor));
                    }
                }

                return mTxtTag;
            }
        });


        mTagFlowLayout.setOnTagClickListener((view, position, parent) -> {

            // The new id is stored before the callback. The popup closes right after, so the tags
            // are not redrawn to show it.
            currentFilterId = filterInfoList.get(position).getId();
            if (selectedListener != null) {
                selectedListener.onSelected(position,currentFilterId, filterInfoList.get(position).getTypeName());
            }
            dismiss();
            return false;
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_search_exam_popup;
    }
}
