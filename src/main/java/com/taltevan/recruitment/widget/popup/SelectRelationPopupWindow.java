/*
 * Shows a bottom popup with two linked wheels: the left wheel lists top-level areas, and the right
 * wheel lists the children of whichever left entry is current. The list comes from the
 * constructor, or from a network request fired in onCreate when that list is null or empty. Either
 * way, initAdapter builds both adapters, places the wheels and attaches their listeners. The
 * selection is held as two name strings, preset through setCurrentCity, plus the matching beans;
 * names are turned back into indices by linear search. Wheel change and scroll-finish events
 * restyle the visible rows so the current text stands out.
 */
package com.taltevan.recruitment.widget.popup;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.recruitment.R;
import com.taltevan.recruitment.entity.ProvinceAndCityBean;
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

public class SelectRelationPopupWindow extends BottomPopupView implements
        View.OnClickListener {
    private Context mContext;
    private TextView mTvTitle;
    private ImageView mTvClose, mTvOk;
    //左右轮滚控件
    private WheelView mWvLeftSelect, mWvRightSelect;
    private String title;
    private List<ProvinceAndCityBean> mData;
    private CustomLoadingView loadingView;


    //最大最小的文字展示
    private int maxTextSize = 24;
    private int minTextSize = 14;

    //第一级选中的内容
    private ProvinceAndCityBean mCurrentProvince;
    //第二级选中的内容
    private ProvinceAndCityBean.ListBean mCurrentCity;

    //外传进来的初始数据，位置和内容
    private String mFirstSecletText;
    private String mSecondSecletText;

    /**
     * Only has effect if called before the popup is created, because initAdapter reads these names
     * once to position both wheels. A name that matches no entry resolves to index 0.
     */
    public void setCurrentCity(String first, String sencod) {
        this.mFirstSecletText = first;
        this.mSecondSecletText = sencod;

    }

    /**
     * Children of the current left entry. The right adapter, setRightSelected and the right
     * wheel's listener all read it, and the left wheel's listener replaces it.
     */
    private List<ProvinceAndCityBean.ListBean> childList = new ArrayList<>();

    /**
     * data may be null or empty, in which case onCreate fetches the list instead.
     */
    public SelectRelationPopupWindow(@NonNull Context context, @NonNull String title, List<ProvinceAndCityBean> data) {
        super(context);
        this.mContext = context;
        this.title = title;
        mData = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_popup;
    }

    @Override
    protected void onCreate() {
        // Views must be bound and the loading view inserted into the ll_loading container before
        // initData runs, since both the request path and initAdapter use them.
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mTvOk = findViewById(R.id.iv_ok);
        mTvClose = findViewById(R.id.iv_close);
        mWvLeftSelect = findViewById(R.id.wv_left_select);
        mWvRightSelect = findViewById(R.id.wv_right_select);
        loadingView = new CustomLoadingView(mContext);
        ((ViewGroup) findViewById(R.id.ll_loading)).addView(loadingView);
        mTvTitle.setText(this.title);
        mTvTitle.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvClose.setOnClickListener(this);

        //加载失败监听
        loadingView.setErrorListener(view -> queryData());
        initData();

    }

    private void queryData() {
        // On success this hides the loading view, drops at most one entry with id 47730, stores
        // the list and builds the wheels. On failure it shows the error view and logs the message
        // and code.
        loadingView.setShowLoading();
        HttpManager.getRecruitmentApi().getProvinceAndCity()
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<ProvinceAndCityBean>>() {
                    @Override
                    protected void onSuccess(@NotNull List<ProvinceAndCityBean> data) {
                        if (loadingView != null) {
                            loadingView.setHideAllView();
                            for (ProvinceAndCityBean be : data) {
                                if (be.getId() == 47730) {
                                    // Breaking right after the removal is required: continuing a
                                    // for-each over an ArrayList after remove throws
                                    // ConcurrentModificationException on the next step.
                                    data.remove(be);
                                    break;
                                }
                            }
                            mData = data;
                            initAdapter();
                        }
                    }

                    @Override
                    protected void onFail(String msg, int errorCode, boolean isNetworkError) {
                        if (loadingView != null) {
                            loadingView.setShowErrorView();
                            Log.d("daleita", "状态信息为：" + msg + " 错误码：" + errorCode);
                        }
                    }
                });
    }

    private void initData() {
        if (mData == null || mData.isEmpty()) {
            queryData();
        } else {
            initAdapter();
        }
    }

    SelectAdapter parentAdapter;
    SelectChildAdapter childAdapter;

    private void initAdapter() {
        // Needs mData non-empty and the chosen entry's child list non-empty, because the
        // empty-name branches call get(0). Empty preset names are filled with the first entries so
        // later lookups have a name to match. For example, with mFirstSecletText empty the left
        // wheel goes to 0 and the name becomes mData.get(0)'s area name.
        parentAdapter = new SelectAdapter(mContext, mData, setLeftSelected(mFirstSecletText), maxTextSize, minTextSize);
        mWvLeftSelect.setVisibleItems(5);
        mWvLeftSelect.setViewAdapter(parentAdapter);
        if (TextUtils.isEmpty(mFirstSecletText)) {
            mWvLeftSelect.setCurrentItem(0);
            mFirstSecletText = mData.get(0).getAreaName();
            mCurrentProvince = mData.get(0);
        } else {
            mWvLeftSelect.setCurrentItem((setLeftSelected(mFirstSecletText)));
            mCurrentProvince = mData.get((setLeftSelected(mFirstSecletText)));
        }

        // The lookup here sees the name filled in above, so this index is the same one the left
        // wheel was set to.
        childList = mData.get((setLeftSelected(mFirstSecletText))).getList();
        // setRightSelected searches childList, so childList must be reassigned on the previous
        // line before this call.
        childAdapter = new SelectChildAdapter(mContext, childList, (setRightSelected(mSecondSecletText)), maxTextSize, minTextSize);
        mWvRightSelect.setVisibleItems(5);
        mWvRightSelect.setViewAdapter(childAdapter);

        if (TextUtils.isEmpty(mSecondSecletText)) {
            mWvRightSelect.setCurrentItem(0);
            mSecondSecletText = childList.get(0).getAreaName();
            mCurrentCity = childList.get(0);
        } else {
            mWvRightSelect.setCurrentItem((setRightSelected(mSecondSecletText)));
            mCurrentCity = childList.get((setRightSelected(mSecondSecletText)));

        }

        // When the left wheel moves, the right adapter is rebuilt from the new entry's children
        // and the previous child name is kept if it still exists. If the new list has no child
        // with that name, setRightSelected returns 0. The right wheel then jumps to the first
        // child and mSecondSecletText is overwritten with that child's name. For example, if the
        // old child was "A" and the new list is ["B","C"], the wheel goes to index 0 and the name
        // becomes "B".
        mWvLeftSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentItemValue = (String) parentAdapter.getItemText(wheel.getCurrentItem());
                mFirstSecletText = currentItemValue;
                mCurrentProvince = mData.get((wheel.getCurrentItem()));
                setTextViewSize(currentItemValue, parentAdapter);
                childList = mData.get(wheel.getCurrentItem()).getList();
                childAdapter = new SelectChildAdapter(mContext, childList, (setRightSelected(mSecondSecletText)), maxTextSize, minTextSize);
                mWvRightSelect.setVisibleItems(5);
                mWvRightSelect.setViewAdapter(childAdapter);
                if (TextUtils.isEmpty(mSecondSecletText)) {
                    mWvRightSelect.setCurrentItem(0);
                    mSecondSecletText = childList.get(0).getAreaName();

                } else {
                    mWvRightSelect.setCurrentItem(setRightSelected(mSecondSecletText));
                    mSecondSecletText = childList.get(setRightSelected(mSecondSecletText)).getAreaName();

                }
                // Looked up again from the name just stored, so it gives the same index the right
                // wheel was set to.
                mCurrentCity = childList.get((setRightSelected(mSecondSecletText)));

            }
        });

        mWvLeftSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles once the fling settles, so the row that finally rests in the centre
                // gets the large style.
                String currentItemValue = (String) parentAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItemValue, parentAdapter);
            }
        });

        mWvRightSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // childAdapter and childList are replaced together by the left listener, so the
                // index read here always refers to the list behind the adapter currently shown.
                String currentItemValue = (String) childAdapter.getItemText(wheel.getCurrentItem());
                mSecondSecletText = currentItemValue;
                mCurrentCity = childList.get((wheel.getCurrentItem()));
                setTextViewSize(currentItemValue, childAdapter);
            }
        });

        mWvRightSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentItemValue = (String) childAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItemValue, childAdapter);
            }
        });
    }

    /**
     * A pure lookup despite the name. It returns the index of the last entry whose area name
     * equals text, because the loop never breaks. Empty text, an empty list or no match all give
     * 0, so an unknown name quietly selects the first entry.
     */
    private int setLeftSelected(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        } else {
            int returnInt = 0;
            if (!mData.isEmpty()) {
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getAreaName().equals(text)) {
                        returnInt = i;
                    }
                }
            }
            return returnInt;
        }
    }

    /**
     * Same lookup as setLeftSelected, but run against childList, so its result depends on which
     * left entry was current when childList was last assigned.
     */
    private int setRightSelected(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        } else {
            int returnInt = 0;
            if (!childList.isEmpty() && childList != null) {
                for (int i = 0; i < childList.size(); i++) {
                    if (childList.get(i).getAreaName().equals(text)) {
                        returnInt = i;
                    }
                }
            }
            return returnInt;
        }
    }

    public void setTextViewSize(String currentItemValue, AbstractWheelTextAdapter2 adapter) {
        // Goes over the row views the adapter has handed out and compares each one's text with
        // currentItemValue exactly. A match gets maxTextSize in base_black, and every other row
        // gets minTextSize in location_gray.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView itemText = (TextView) arrayList.get(i);
            if (currentItemValue.equals(itemText.getText().toString())) {
                itemText.setTextSize(maxTextSize);
                itemText.setTextColor(mContext.getResources().getColor(R.color.base_black, null));
            } else {
                itemText.setTextColor(mContext.getResources().getColor(R.color.location_gray, null));
                itemText.setTextSize(minTextSize);
            }
        }
    }

    /**
     * Right-wheel adapter: one row per child, showing the child's area name in the tempValue view
     * of item_select_popup. currentPosition and both text sizes go to the base adapter.
     */
    static class SelectChildAdapter extends AbstractWheelTextAdapter2 {
        List<ProvinceAndCityBean.ListBean> list;

        protected SelectChildAdapter(Context context, List<ProvinceAndCityBean.ListBean> list, int currentPosition, int maxTextSize, int minTextSize) {
            super(context, R.layout.item_select_popup, 0, currentPosition, maxTextSize, minTextSize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getAreaName();
        }
    }

    /**
     * Left-wheel adapter, built the same way as SelectChildAdapter but over the top-level entries.
     */
    static class SelectAdapter extends AbstractWheelTextAdapter2 {
        List<ProvinceAndCityBean> list;

        protected SelectAdapter(Context context, List<ProvinceAndCityBean> list, int currentPosition, int maxTextSize, int minTextSize) {
            super(context, R.layout.item_select_popup, 0, currentPosition, maxTextSize, minTextSize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getAreaName();
        }
    }

    /**
     * Stores the callback in the onSelectedListener field.
     */
    public void setOnSelectedListener(onSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    private onSelectedListener onSelectedListener;

    /**
     * Callback carrying the chosen top-level bean and its chosen child.
     */
    public interface onSelectedListener {
        void onSelected(ProvinceAndCityBean bean, ProvinceAndCityBean.ListBean child);
    }


    @Override
    public void onClick(View v) {

    }

}
