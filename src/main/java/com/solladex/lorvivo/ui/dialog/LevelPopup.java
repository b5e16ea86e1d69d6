/*
 * Shows a drop-down panel of level filter tags in a flowing layout, highlights the one currently
 * chosen, and reports a tap back to the caller before closing. The constructor only stores the
 * list, the starting id and the listener. The views are built later in onCreate, where the adapter
 * turns each LevelBean into a rounded tag and the tag click handler updates currentFilterId and
 * calls the listener. An id of 0 marks the first tag as selected instead of matching by id.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.search.LevelBean;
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
public class LevelPopup extends PartShadowPopupView {

    private Context mContext;
    /**
     * Id of the selected level; 0 means highlight position 0 rather than look for a matching id.
     */
    private int currentFilterId;
    private List<LevelBean> filterInfoList;
    /**
     * May be null; the click handler checks it before calling.
     */
    private OnTabSelectedListener selectedListener;
    private TagFlowLayout mTagFlowLayout;

    public interface OnTabSelectedListener {
        void onSelected(int position,int id, String itemText);
    }

    public LevelPopup(Context context, List<LevelBean> filterList,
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

        // Must run after super.onCreate(), which inflates the layout returned by getImplLayoutId;
        // before that, findViewById has nothing to search.
        mTagFlowLayout = findViewById(R.id.exam_popup_tags);
        mTagFlowLayout.setAdapter(new TagAdapter<LevelBean>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, LevelBean filterItem) {
                RTextView mTxtTag = new RTextView(mContext);
                mTxtTag.setText(filterItem.getTitle());
                mTxtTag.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                mTxtTag.setGravity(Gravity.CENTER);
                mTxtTag.setPadding(45, 12, 45, 12);
                mTxtTag.setCornerRadius(10);
                // Example: with currentFilterId 0 and three tags, only the tag at position 0 gets
                // the highlight colours. With currentFilterId 7, the tag whose id is 7 is
                // highlighted wherever it sits, and if no item has id 7, no tag is highlighted.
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

            // The id is saved before the listener runs, so the popup's state matches what is
            // reported; position and title come from the same list entry.
            currentFilterId = filterInfoList.get(position).getId();
            if (selectedListener != null) {
                selectedListener.onSelected(position,currentFilterId, filterInfoList.get(position).getTitle());
            }
            // Closes after every tap, whether or not a listener is set.
            dismiss();
            return false;
        });

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_search_exam_popup;
    }
}
