/*
 * Shows a drop-down filter panel with two rows of choices, a tag flow built from the bean's level
 * list and a row of text views built from its subject list, and reports each pick to a listener as
 * three ids. The constructor only stores the starting ids, bean and listener; onCreate finds both
 * containers in the layout named by getImplLayoutId and fills them. Tapping a level tag sets the
 * second id, resets the third to zero, notifies and closes; tapping a subject sets the third id,
 * notifies and closes. The first id is passed through unchanged in every callback.
 */
package com.solladex.lorvivo.ui.activity.shop;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfoBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ShopFilterPopup extends PartShadowPopupView {

    private Context mContext;

    private TagFlowLayout mTagSecond;
    private LinearLayout mTagThirdLayout;
    private int currentFilterID;
    /**
     * Id of the chosen level; also used as the level filter for subjects, where 0 means no
     * filtering.
     */
    private int currentSecondID;
    private int currentThirdID;
    private ShopFilterInfoBean filterInfoBean;
    private OnTabSelectedListener selectedListener;

    /**
     * Only stores its arguments, since no view exists yet. The listener may be null, in which case
     * a choice just closes the popup.
     */
    public ShopFilterPopup(Context context, ShopFilterInfoBean filterInfoBean, int curFilterId, int curSecondId, int curThirdId, OnTabSelectedListener listener) {
        super(context);
        mContext = context;
        currentFilterID = curFilterId;
        currentSecondID = curSecondId;
        currentThirdID = curThirdId;
        this.filterInfoBean = filterInfoBean;
        selectedListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without a bean or level list nothing is filled, and both container fields stay null.
        if (filterInfoBean == null || filterInfoBean.getLevel() == null) {
            return;
        }

        mTagSecond = findViewById(R.id.shop_popup_tags_second);
        mTagThirdLayout = findViewById(R.id.shop_filter_content);
        // Highlights the tag whose id equals currentSecondID, or the first tag when that id is 0.
        mTagSecond.setAdapter(initAdapter(filterInfoBean.getLevel(), currentSecondID));
        mTagSecond.setOnTagClickListener((view, position, parent) -> {
            // Looks up the id by tapped position in the same level list the adapter was built
            // from, so positions and entries line up.
            currentSecondID = this.filterInfoBean.getLevel().get(position).getId();
            // A new level makes an earlier subject choice stale, so the third id goes back to 0
            // before the listener hears of it.
            currentThirdID = 0;
            if (selectedListener != null) {
                selectedListener.onSelected(position, currentFilterID, currentSecondID, currentThirdID);
            }
            dismiss();
            return false;
        });

        // The third id marks which subject starts selected and the second id limits which subjects
        // are shown.
        initFilterLayout(this.filterInfoBean.getSubject(), currentThirdID, currentSecondID);
    }

    /**
     * Each tag is a new TextView with padding in raw pixels. Example: selectedId 0 highlights
     * position 0 only; selectedId 7 highlights every entry with id 7 and leaves the others white
     * with black text, and if none has id 7 no tag is highlighted.
     */
    private TagAdapter<ShopFilterInfo> initAdapter(List<ShopFilterInfo> filterInfoList, int selectedId) {
        return new TagAdapter<ShopFilterInfo>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, ShopFilterInfo o) {
                TextView tv = new TextView(mContext);
                tv.setTextSize(13f);
                tv.setText(filterInfoList.get(position).getName());
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(45, 12, 45, 12);
                if (selectedId == 0) {
                    if (position == 0) {
                        tv.setBackgroundResource(R.drawable.shape_school_filter);
                        tv.setTextColor(getResources().getColor(R.color.color_31C8A8));
                    } else {
                        tv.setBackgroundColor(getResources().getColor(R.color.white));
                        tv.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                } else if (selectedId == filterInfoList.get(position).getId()) {
                    tv.setBackgroundResource(R.drawable.shape_school_filter);
                    tv.setTextColor(getResources().getColor(R.color.color_31C8A8));
                } else {
                    tv.setBackgroundColor(getResources().getColor(R.color.white));
                    tv.setTextColor(getResources().getColor(R.color.color_000000));
                }
                return tv;
            }
        };
    }

    /**
     * Same styling rule as initAdapter, plus the level filter used by initFilterLayout: with a
     * nonzero levelId, entries of another level are hidden unless their own id is 0.
     */
    private TagAdapter<ShopFilterInfo> initSubjectAdapter(List<ShopFilterInfo> filterInfoList, int id, int levelId) {
        return new TagAdapter<ShopFilterInfo>(filterInfoList) {
            @Override
            public View getView(FlowLayout parent, int position, ShopFilterInfo o) {
                TextView tv = new TextView(mContext);
                tv.setTextSize(13f);
                tv.setText(filterInfoList.get(position).getName());
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(45, 12, 45, 12);
                if (id == 0) {
                    if (position == 0) {
                        tv.setBackgroundResource(R.drawable.shape_school_filter);
                        tv.setTextColor(getResources().getColor(R.color.color_31C8A8));
                    } else {
                        tv.setBackgroundColor(getResources().getColor(R.color.white));
                        tv.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                } else if (id == filterInfoList.get(position).getId()) {
                    tv.setBackgroundResource(R.drawable.shape_school_filter);
                    tv.setTextColor(getResources().getColor(R.color.color_31C8A8));
                } else {
                    tv.setBackgroundColor(getResources().getColor(R.color.white));
                    tv.setTextColor(getResources().getColor(R.color.color_000000));
                }
                if (levelId != 0) {
                    if (levelId == filterInfoList.get(position).getLevelId()) {
                        tv.setVisibility(View.VISIBLE);
                    } else if (filterInfoList.get(position).getId() != 0) {
                        tv.setVisibility(View.GONE);
                    }
                }
                return tv;
            }
        };
    }

    /**
     * Rebuilds the subject row from scratch: old children are removed first so repeated calls do
     * not stack views, and a null list leaves the row empty.
     */
    private void initFilterLayout(List<ShopFilterInfo> filterInfoList, int id, int levelId) {
        mTagThirdLayout.removeAllViews();
        if (filterInfoList == null) {
            return;
        }
        for (int i = 0; i < filterInfoList.size(); i++) {
            TextView tv = new TextView(mContext);
            // These selector drawables follow the view's selected state, which is how the chosen
            // subject is shown.
            tv.setBackgroundResource(R.drawable.filter_green_bg_selector);
            tv.setTextColor(getResources().getColorStateList(R.drawable.filter_green_text_selector));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(45, 10, 45, 10);
            tv.setId(filterInfoList.get(i).getId());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            tv.setText(filterInfoList.get(i).getName());
            // Only entries whose id equals id start selected; with id 0 that means entries whose
            // own id is 0, unlike the tag adapters, where 0 means position 0.
            if (id == filterInfoList.get(i).getId()) {
                tv.setSelected(true);
            }
            tv.setOnClickListener(v -> {
                for (int primaryTagIndex = 0; primaryTagIndex < mTagThirdLayout.getChildCount(); primaryTagIndex++) {
                    View primaryTag = mTagThirdLayout.getChildAt(primaryTagIndex);
                    primaryTag.setSelected(primaryTag == v);
                }
            });

            // only subjects of the selected level stay visible
            if (levelId != 0) {
                // Example with levelId 3: an entry of level 3 shows, an entry of level 5 with id
                // 12 is hidden, and an entry with id 0 keeps its default visibility whatever its
                // level.
                if (levelId == filterInfoList.get(i).getLevelId()) {
                    tv.setVisibility(View.VISIBLE);
                } else if (filterInfoList.get(i).getId() != 0) {
                    tv.setVisibility(View.GONE);
                }
            }
            final int finalI = i;
            tv.setOnClickListener(v -> {
                // Reads the subject list from the bean by index, which matches the list passed in
                // when called from onCreate.
                currentThirdID = this.filterInfoBean.getSubject().get(finalI).getId();
                if (selectedListener != null) {
                    selectedListener.onSelected(finalI, currentFilterID, currentSecondID, currentThirdID);
                }
                dismiss();
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = 12;
            params.rightMargin = 12;
            // Inserting at index i keeps child order equal to list order, since the row was
            // emptied above; margins are in raw pixels.
            mTagThirdLayout.addView(tv, i, params);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_shop_filter_popup;
    }


    /**
     * Receives the tapped position within its own row and the three current ids; after a level tap
     * the last id is always 0.
     */
    public interface OnTabSelectedListener {
        void onSelected(int index, int firstId, int secondId, int thirdId);
    }
}
