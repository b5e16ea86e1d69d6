/*
 * Shows a partial-shadow popup that lays course names out as tags in a flow layout and marks the
 * tag at the starting index as selected. It reports the position of the tapped tag, calling the
 * listener if one was given, and then dismisses itself.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.xb.CourseListData;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class XbShopSelectCoursePop extends PartShadowPopupView{

    private Context mContext;
    private TagFlowLayout mTagFlowLayout;
    private List<CourseListData> mData;
    private int mSelectIndex;
    private OnSelectListener mSelectListener;

    /**
     * The list and index are kept until onCreate builds the tags from them.
     */
    public XbShopSelectCoursePop(Context context,List<CourseListData> list,int index,OnSelectListener selectListener) {
        super(context);
        mContext = context;
        mData = list;
        mSelectIndex = index;
        mSelectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTagFlowLayout = findViewById(R.id.tfl_course);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        TagAdapter<CourseListData> mTagAdapter = new TagAdapter<CourseListData>(mData) {

            @Override
            public View getView(FlowLayout parent, int position, CourseListData dataBean) {
                // Inflated without attaching so the flow layout adds the view itself; each tag
                // shows the item's name.
                TextView textView = (TextView) mInflater.inflate(R.layout.item_xb_shop_flowlayout, mTagFlowLayout, false);
                textView.setText(dataBean.getName());
                return textView;
            }
        };
        // Marks the starting index as selected before the adapter is set on the layout.
        mTagAdapter.setSelectedList(new int[] {mSelectIndex});
        mTagFlowLayout.setAdapter(mTagAdapter);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A null listener still lets the tap dismiss the popup.
                if (mSelectListener!=null){
                    mSelectListener.seleteCouse(position);
                }
                dismiss();
                // Returns false after dismissing, so the tap is not reported as consumed.
                return false;
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_xb_center_select_course;
    }

    /**
     * Receives the position of the tapped tag within the list passed to the constructor.
     */
    public interface OnSelectListener {
        public void seleteCouse(int position);
    }
}
