/*
 * A two-level job position picker in a bottom popup. The left wheel lists parent positions and the
 * right wheel lists the children of the selected parent. The position list comes from the
 * constructor, or is fetched from the recruitment API when it is null or empty. setCurrentJob
 * supplies position IDs, with -1 meaning none, which initAdapter maps to wheel indexes. Each
 * change on the left wheel rebuilds the right wheel's adapter from the new parent's children. Both
 * wheels keep the selected beans and IDs up to date, and setTextViewSize restyles the items so the
 * current one stands out.
 */
package com.taltevan.recruitment.widget.popup;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.PositionListBean;
import com.taltevan.recruitment.http.CommonSubscriber;
import com.taltevan.recruitment.http.HttpManager;
import com.taltevan.recruitment.http.RxSchedulerHepler;
import com.taltevan.widget.CustomLoadingView;
import com.taltevan.widget.wheelview.WheelView;
import com.taltevan.widget.wheelview.adapter.AbstractWheelTextAdapter2;
import com.taltevan.widget.wheelview.listener.OnWheelChangedListener;
import com.taltevan.widget.wheelview.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectJobPopupWindow extends BottomPopupView implements View.OnClickListener {
    private Context mContext;
    private WheelView mWvLeftSelect;
    private WheelView mWvRightSelect;
    private ImageView mTvClose, mTvOk;
    private TextView mTvTitle;

    /**
     * Parent positions; each one carries its own child list, returned by getList.
     */
    private List<PositionListBean> mData;
    /**
     * These hold position IDs, not indexes. Left unset they default to 0, which is not treated as
     * "none": the lookup runs and lands on index 0 unless some position has ID 0.
     */
    private int mFirstSeletID;
    private int mSecondSelectID;

    private String title;

    private int maxTextSize = 24;
    private int minTextSize = 14;

    private SelectAdapter parentAdapter;
    private SelectChildAdapter childAdapter;
    /**
     * Children of the current parent. It is reassigned, not copied, on each left change, and the
     * right-wheel listeners and setRightSelected all read whatever it currently holds.
     */
    private List<PositionListBean.ListBean> childList = new ArrayList<>();

    private PositionListBean mFirstJobBean;
    private PositionListBean.ListBean mSecondJobBean;

    private OnSecletListener onSecletListener;

    private CustomLoadingView loadingView;

    /**
     * mData may be null or empty; onCreate then fetches the list instead of using it.
     */
    public SelectJobPopupWindow(@NonNull Context context, @NonNull String name, List<PositionListBean> mData) {
        super(context);
        this.mContext = context;
        this.title = name;
        this.mData = mData;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_popup;
    }

    /**
     * Only initAdapter reads these IDs, so the call must come before the wheels are built.
     */
    public void setCurrentJob(int leftSeclet, int rightSeclet){
        mFirstSeletID = leftSeclet;
        mSecondSelectID = rightSeclet;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mTvOk = findViewById(R.id.iv_ok);
        mTvClose = findViewById(R.id.iv_close);
        mWvLeftSelect = findViewById(R.id.wv_left_select);
        mWvRightSelect = findViewById(R.id.wv_right_select);
        loadingView = new CustomLoadingView(mContext);
        ((ViewGroup) findViewById(R.id.ll_loading)).addView(loadingView);
        mTvTitle.setText(title);

        mTvTitle.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvClose.setOnClickListener(this);

        loadingView.setErrorListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });


        initData();
    }

    private void initData() {
        if (mData == null || mData.isEmpty()) {
            queryData();
        } else {
            initAdapter();
        }
    }


    /**
     * A successful fetch hides the loading view, stores the list and builds both wheels; a failure
     * shows the error view.
     */
    private void queryData(){
        loadingView.setShowLoading();

        HttpManager.getRecruitmentApi().getPositionList()
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<PositionListBean>>() {
                    @Override
                    protected void onSuccess(@NotNull List<PositionListBean> positionListBeans) {
                        if (loadingView != null){
                            Log.d("daleita" , "职位数据" + positionListBeans.toString());
                            loadingView.setHideAllView();
                            mData = positionListBeans;
                            initAdapter();
                        }
                    }

                    @Override
                    protected void onFail(String message, int errorCode, boolean isNetWorkError) {
                        if (loadingView != null){
                            loadingView.setShowErrorView();
                            Log.d("daleita" , "状态信息为：" + message + " 错误码：" + errorCode);
                        }
                    }
                });
    }

    private void initAdapter() {
        // The stored parent ID is converted to a left-wheel index here, and again below, because
        // the adapter and the wheel each need it.
        parentAdapter = new SelectAdapter(mContext, mData, setLeftSelected(mFirstSeletID), maxTextSize, minTextSize);
        mWvLeftSelect.setVisibleItems(5);
        mWvLeftSelect.setViewAdapter(parentAdapter);
        // -1 picks the first parent and records its ID. Example: first parent with ID 7 gives
        // index 0 and mFirstSeletID 7, so later lookups resolve to index 0.
        if (mFirstSeletID == -1){
            mWvLeftSelect.setCurrentItem(0);
            mFirstJobBean = mData.get(0);
            mFirstSeletID = mData.get(0).getPositionId();
        }else{
            mWvLeftSelect.setCurrentItem(setLeftSelected(mFirstSeletID));
            mFirstJobBean = mData.get(setLeftSelected(mFirstSeletID));
        }

        // childList must be assigned before the child adapter is built, because setRightSelected
        // searches childList.
        childList = mData.get(setLeftSelected(mFirstSeletID)).getList();
        // A parent with no children leaves the right wheel without a new adapter, and
        // mSecondJobBean is not set here.
        if (childList.size() > 0){
            childAdapter = new SelectChildAdapter(mContext,childList, setRightSelected(mSecondSelectID), maxTextSize, minTextSize);
            mWvRightSelect.setVisibleItems(5);
            mWvRightSelect.setViewAdapter(childAdapter);
            // -1 picks the first child and records both the bean and its ID.
            if (mSecondSelectID == -1){
                mWvRightSelect.setCurrentItem(0);
                mSecondJobBean = childList.get(0);
                mSecondSelectID = childList.get(0).getPositionId();
            }else{
                mWvRightSelect.setCurrentItem(setRightSelected(mSecondSelectID));
                if (childList.size() > 0) {
                    mSecondJobBean = childList.get(setRightSelected(mSecondSelectID));
                }
            }
        }

        mWvLeftSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // On a left change, record the new parent bean and ID, restyle the left wheel,
                // then rebuild the right wheel for that parent.
                String currentText = (String) parentAdapter.getItemText(wheel.getCurrentItem());
                mFirstJobBean = mData.get(wheel.getCurrentItem());
                mFirstSeletID = mFirstJobBean.getPositionId();
                setTextViewSize(currentText, parentAdapter);

                // Rebuild the right wheel from the newly selected parent's children
                childList = mData.get(wheel.getCurrentItem()).getList();
                // The previous child ID is searched among the new parent's children. Example: old
                // child ID 12 against new children with IDs [20, 21] finds no match, so the index
                // is 0.
                childAdapter = new SelectChildAdapter(mContext,childList, setRightSelected(mSecondSelectID), maxTextSize, minTextSize);
                mWvRightSelect.setVisibleItems(5);
                mWvRightSelect.setViewAdapter(childAdapter);
                mWvRightSelect.setCurrentItem(0);
                // The -1 branch applies only while no child ID has been recorded yet; it selects
                // the first child and records its ID.
                if (mSecondSelectID == -1 && childList.size() > 0){
                    mWvRightSelect.setCurrentItem(0);
                    mSecondJobBean = childList.get(0);
                    mSecondSelectID = childList.get(0).getPositionId();
                }else{
                    mWvRightSelect.setCurrentItem(setRightSelected(mSecondSelectID));
                    if (childList.size() > 0) {
                        // Continuing the example: mSecondJobBean becomes the child with ID 20, but
                        // mSecondSelectID keeps 12 until the right wheel itself moves.
                        mSecondJobBean = childList.get(setRightSelected(mSecondSelectID));
                    }
                }

            }
        });

        mWvLeftSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) parentAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, parentAdapter);
            }
        });

        // Right-wheel changes index into childList, which always matches the adapter built for the
        // current parent.
        mWvRightSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) childAdapter.getItemText(wheel.getCurrentItem());
                mSecondJobBean = childList.get(wheel.getCurrentItem());
                mSecondSelectID = mSecondJobBean.getPositionId();
                setTextViewSize(currentText, childAdapter);
            }
        });

        mWvRightSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            // When scrolling ends, the child ID is refreshed from the settled index as well as the
            // styling.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) childAdapter.getItemText(wheel.getCurrentItem());
                PositionListBean.ListBean listBean = childList.get(wheel.getCurrentItem());
                mSecondSelectID = listBean.getPositionId();
                setTextViewSize(currentText, childAdapter);
            }
        });

    }

    /**
     * Linear scan of mData by ID: the last match wins, and -1 or no match gives 0.
     */
    private int setLeftSelected(int currentID) {
        if (currentID == -1) return 0;
        int currentIndex = 0;
        if (!mData.isEmpty() && mData != null) {
            for (int i = 0 ; i < mData.size(); i++) {
                if (mData.get(i).getPositionId() == currentID) {
                    currentIndex = i;
                }
            }
        }

        return currentIndex;
    }

    /**
     * Same scan over childList, so the result depends on childList already holding the children of
     * the parent in question.
     */
    private int setRightSelected(int currentID) {
        if (currentID == -1) return 0;
        int currentIndex = 0;
        if (!childList.isEmpty()) {
            for (int i = 0 ; i < childList.size(); i++) {
                if (childList.get(i).getPositionId() == currentID) {
                    currentIndex = i;
                }
            }
        }

        return currentIndex;
    }


    /**
     * Takes the base adapter type, so one method restyles both wheels. The item whose text equals
     * currentText gets maxTextSize in base_black, and all others get minTextSize in location_gray.
     */
    public void setTextViewSize(String currentText, AbstractWheelTextAdapter2 captiontitleAdapter) {
        ArrayList<View> arrayList = captiontitleAdapter.getTestViews();
        int size = arrayList.size();
        String currentItemText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentItemText = textvew.getText().toString();
            if (currentText.equals(currentItemText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(mContext.getResources().getColor(R.color.base_black,null));
            } else {
                textvew.setTextColor(mContext.getResources().getColor(R.color.location_gray,null));
                textvew.setTextSize(minTextSize);
            }
        }
    }

    public void setOnSecletListener(OnSecletListener onSecletListener){
        this.onSecletListener = onSecletListener;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Left-wheel adapter that shows each parent's position name in the tempValue view.
     */
    static class SelectAdapter extends AbstractWheelTextAdapter2{

        List<PositionListBean> list;

        protected SelectAdapter(Context context, List<PositionListBean> listBeans, int currentIndex, int textMaxSize, int textMinSize) {
            super(context, R.layout.item_select_popup, 0, currentIndex, textMaxSize, textMinSize);
            list = listBeans;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getPositionName();
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }
    }

    /**
     * Right-wheel adapter over one parent's children. A new instance is created whenever the
     * parent changes.
     */
    static class SelectChildAdapter extends AbstractWheelTextAdapter2{
        List<PositionListBean.ListBean> list;

        protected SelectChildAdapter(Context context, List<PositionListBean.ListBean> listBeans, int currentIndex, int textMaxSize, int textMinSize) {
            super(context, R.layout.item_select_popup, 0, currentIndex, textMaxSize, textMinSize);
            list = listBeans;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getPositionName();
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }
    }

    /**
     * Callback that receives both the parent bean and the chosen child bean.
     */
    public interface OnSecletListener{
        void onSelected(PositionListBean parentBean, PositionListBean.ListBean childBean);
    }
}
