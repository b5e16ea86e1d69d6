/*
 * A bottom popup that shows one scrolling wheel of education levels and tracks which entry is
 * selected. onCreate binds the shared select_popup layout, hides the second wheel and calls
 * initData, which fetches the list from the recruitment API when none is held. The fetch shows a
 * loading view, and tapping its error view retries the request. Once data arrives, initLeftData
 * builds the adapter, puts the wheel on the entry named by setCurrentText, or on the first entry,
 * and keeps mLeftSecletText and mCurrentPosition in step with the wheel. setTextViewSize restyles
 * the visible items so the selected one stands out.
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
import com.taltevan.recruitment.entity.EducationBean;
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

public class SelectEducationPopupWindow extends BottomPopupView implements View.OnClickListener {
    private Context mContext;
    private WheelView mWvLeftSelect;
    private WheelView mWvRightSelect;
    private ImageView mTvClose, mTvOk;
    private TextView mTvTitle;

    /**
     * Starts empty and is only replaced by a successful fetch, so the first initData call on a new
     * popup always goes to the network.
     */
    private List<EducationBean> mEducationData = new ArrayList<>();
    private String title = "学历";


    /**
     * Used both by the adapter and by setTextViewSize: the selected item gets maxTextSize, every
     * other item gets minTextSize (sp, as TextView.setTextSize(float) reads them).
     */
    private int maxTextSize = 24;
    private int minTextSize = 14;
    /**
     * Name of the selected entry; empty means no preset, in which case initLeftData fills it with
     * the first entry's name.
     */
    private String mLeftSecletText = "";
    /**
     * Stays -1 until initLeftData runs; afterwards it holds the wheel index of the selection.
     */
    private int mCurrentPosition = -1;

    private SelectAdapter leftSelectAdapter;

    private CustomLoadingView loadingView;
    OnSelectedListener onSelectedListener;

    public SelectEducationPopupWindow(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only initLeftData reads this, so it sets the starting entry only if called before the wheel
     * is built.
     */
    public void setCurrentText(String currentText){
        mLeftSecletText = currentText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_popup;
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
        // Education needs a single column, so the right wheel of the shared layout is hidden.
        mWvRightSelect.setVisibility(View.GONE);

        mTvTitle.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvClose.setOnClickListener(this);

        // Tapping the error view re-issues the same request, which shows the loading state again.
        loadingView.setErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryData();
            }
        });

        initData();
    }

    private void initData() {
        mTvTitle.setText(title);
        if (mEducationData == null || mEducationData.isEmpty()) {
            queryData();
        } else {
            initLeftData();
        }
    }


    /**
     * On success the loading view is hidden, the list is stored and the wheel is built; on failure
     * the error view is shown instead.
     */
    private void queryData(){
        loadingView.setShowLoading();

        HttpManager.getRecruitmentApi().getEducationList()
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<EducationBean>>() {
                    @Override
                    protected void onSuccess(@NotNull List<EducationBean> educationBeanList) {
                        if (loadingView != null){
                            Log.d("daleita" , "薪资数据" + educationBeanList.toString());
                            loadingView.setHideAllView();
                            mEducationData = educationBeanList;
                            initLeftData();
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
    private void initLeftData() {
        // setLeftSeclet turns the preset name into an index (0 when empty or not found), which the
        // adapter receives as its current index.
        leftSelectAdapter = new SelectAdapter(mContext,mEducationData , setLeftSeclet(mLeftSecletText), maxTextSize, minTextSize);
        mWvLeftSelect.setViewAdapter(leftSelectAdapter);
        mWvLeftSelect.setVisibleItems(5);
        // With no preset, the first entry is chosen and its name recorded; this assumes the list
        // has at least one entry.
        if (TextUtils.isEmpty(mLeftSecletText)){
            mWvLeftSelect.setCurrentItem(0);
            mLeftSecletText = mEducationData.get(0).getName();
            mCurrentPosition = 0;
        }else{
            // Example: list [A, B, C] with preset "B" gives index 1 for both the wheel and
            // mCurrentPosition.
            mWvLeftSelect.setCurrentItem(setLeftSeclet(mLeftSecletText));
            mCurrentPosition = setLeftSeclet(mLeftSecletText);
        }
        // On every change the text is read back from the adapter at the new index, so the stored
        // name and position follow the wheel.
        mWvLeftSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                mLeftSecletText = currentText;
                mCurrentPosition = wheel.getCurrentItem();
                setTextViewSize(currentText, leftSelectAdapter);
            }
        });

        // Restyles once the scroll settles, so the highlight matches the item the wheel stopped
        // on.
        mWvLeftSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, leftSelectAdapter);
            }
        });
    }

    /**
     * Walks the item views the adapter has created and compares each view's text with currentText.
     * Matching is by text, so two entries with the same name would both be highlighted.
     */
    public void setTextViewSize(String currentText, SelectAdapter captiontitleAdapter) {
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

    /**
     * Linear scan by name: the last match wins, and an empty name or no match gives 0. Example:
     * "C" in [A, B, C] gives 2.
     */
    private int setLeftSeclet(String currentString) {
        if (TextUtils.isEmpty(currentString)) return 0;
        int currentIndex = 0;
        if (!mEducationData.isEmpty() && mEducationData != null) {
            for (int i = 0 ; i < mEducationData.size(); i++) {
                if (mEducationData.get(i).getName().equals(currentString)) {
                    currentIndex = i;
                }
            }
        }
        return currentIndex;
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener{
        void onSelected(EducationBean educationBean);
    }

    /**
     * Wheel adapter that shows each bean's name in the tempValue view of item_select_popup; it
     * holds the list passed in rather than a copy.
     */
    static class SelectAdapter extends AbstractWheelTextAdapter2{

        List<EducationBean> list;

        protected SelectAdapter(Context context, List<EducationBean> list, int currentIndex, int maxTextSize, int minTextSize) {
            super(context, R.layout.item_select_popup, 0, currentIndex, maxTextSize, minTextSize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getName();
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }
    }
}
