/*
 * Shows a bottom popup with a single wheel of salary ranges, hiding the second wheel that the
 * shared select_popup layout also contains. The range list starts empty and nothing fills it
 * before onCreate, so onCreate always requests it from the server. On success initLeftData builds
 * the adapter and positions the wheel. The selection is kept as a text plus the index
 * mCurrentPosition. A preset from setCurrentText is matched against the key start + "-" + end
 * built from each bean. Wheel change and scroll-finish events restyle the visible rows.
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
import com.taltevan.recruitment.entity.SalaryBean;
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

public class SelectSalaryPopupWindow extends BottomPopupView implements
        View.OnClickListener {
    private Context mContext;
    private TextView mTvTitle;
    private ImageView mTvClose, mTvOk;
    //左右轮滚控件，只使用左侧一个
    private WheelView mWvLeftSelect, mWvRightSelect;
    /**
     * Fixed title, written to the title view in initData.
     */
    private String title = "期望薪资";
    private List<SalaryBean> mSalaryData = new ArrayList<>();
    private CustomLoadingView loadingView;


    //最大最小的文字展示
    private int maxTextSize = 24;
    private int minTextSize = 14;

    //选择的内容
    private String mLeftSelectedText = "";

    //位置
    private int mCurrentPosition = -1;


    /**
     * Only matters if called before the popup is created. The text must have the form start-end:
     * for example, "5-10" matches a bean with start 5 and end 10.
     */
    public void setCurrentText(String s) {
        this.mLeftSelectedText = s;
    }


    public SelectSalaryPopupWindow(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_popup;
    }

    @Override
    protected void onCreate() {
        // The wheels and loading view must be bound before initData, which uses them on both the
        // request and build paths.
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mTvOk = findViewById(R.id.iv_ok);
        mTvClose = findViewById(R.id.iv_close);
        mWvLeftSelect = findViewById(R.id.wv_left_select);
        mWvRightSelect = findViewById(R.id.wv_right_select);
        loadingView = new CustomLoadingView(mContext);
        ((ViewGroup) findViewById(R.id.ll_loading)).addView(loadingView);
        //隐藏右侧选择器
        mWvRightSelect.setVisibility(GONE);
        mTvTitle.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        loadingView.setErrorListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                queryData();
            }
        });
        initData();

    }

    private void initData() {
        // The title is set here rather than in onCreate, and it is written before the data branch
        // runs.
        mTvTitle.setText(title);

        if (mSalaryData == null || mSalaryData.isEmpty()) {
            queryData();
        } else {
            initLeftData();
        }
    }


    private void queryData() {
        // On success this hides the loading view, stores the list and builds the wheel. On failure
        // it shows the error view, whose listener retries this same request.
        loadingView.setShowLoading();
        HttpManager.getRecruitmentApi().getSalaryList()
                .compose(RxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<SalaryBean>>() {
                    @Override
                    protected void onSuccess(@NotNull List<SalaryBean> data) {
                        if (loadingView != null) {
                            Log.d("SelectSalaryPopupWindow", "薪资数据" + data.toString());
                            loadingView.setHideAllView();
                            mSalaryData = data;
                            initLeftData();
                        }
                    }

                    @Override
                    protected void onFail(String msg, int errorCode, boolean isNetworkError) {
                        if (loadingView != null) {
                            loadingView.setShowErrorView();
                            Log.d("SelectSalaryPopupWindow", "状态信息为：" + msg + " 错误码：" + errorCode);
                        }
                    }
                });

    }


    private SelectAdapter leftSelectAdapter;

    private void initLeftData() {


        // Example: with the preset "5-10" and ranges [0-0, 5-10], the lookup gives 1, so the wheel
        // and mCurrentPosition both become 1. With no preset and a non-empty list, both become 0
        // and the text becomes the first range's key.
        leftSelectAdapter = new SelectAdapter(mContext, mSalaryData, setLeftSelected(mLeftSelectedText), maxTextSize, minTextSize);
        mWvLeftSelect.setViewAdapter(leftSelectAdapter);
        mWvLeftSelect.setVisibleItems(5);
        if (TextUtils.isEmpty(mLeftSelectedText)) {
            mWvLeftSelect.setCurrentItem(0);
            if (!mSalaryData.isEmpty()) {
                mLeftSelectedText = mSalaryData.get(0).getStartSalary() + "-" + mSalaryData.get(0).getEndSalary();
                mCurrentPosition = 0;
            }
        } else {
            mWvLeftSelect.setCurrentItem((setLeftSelected(mLeftSelectedText)));
            mCurrentPosition = setLeftSelected(mLeftSelectedText);

        }

        // Stores the adapter's display text for the new row, such as "5K\t-\t10K", together with
        // its index. It then restyles the rows to match.
        mWvLeftSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentItemValue = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                mLeftSelectedText = currentItemValue;
                mCurrentPosition = wheel.getCurrentItem();
                setTextViewSize(currentItemValue, leftSelectAdapter);
            }
        });

        mWvLeftSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles after the scroll stops so the row resting in the centre gets the large
                // style.
                String currentItemValue = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentItemValue, leftSelectAdapter);

            }
        });
    }


    public void setTextViewSize(String currentItemValue, SelectAdapter adapter) {
        // Matches each handed-out row against currentItemValue by exact text. The match gets
        // maxTextSize in base_black, and every other row gets minTextSize in location_gray.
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

    private int setLeftSelected(String text) {
        // Returns the index of the last range whose start-end key equals text, since the loop
        // never breaks. Empty text, an empty list or no match all give 0.
        if (TextUtils.isEmpty(text)) {
            return 0;
        } else {
            int returnInt = 0;
            if (!mSalaryData.isEmpty() && mSalaryData != null) {
                for (int i = 0; i < mSalaryData.size(); i++) {
                    if ((mSalaryData.get(i).getStartSalary() + "-" + mSalaryData.get(i).getEndSalary()).equals(text)) {
                        returnInt = i;
                    }
                }
            }
            return returnInt;
        }
    }


    /**
     * Wheel adapter that turns each SalaryBean into a row label in the tempValue view of
     * item_select_popup.
     */
    static class SelectAdapter extends AbstractWheelTextAdapter2 {
        List<SalaryBean> list;

        protected SelectAdapter(Context context, List<SalaryBean> list, int currentPosition, int maxTextSize, int minTextSize) {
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
            // Label rules by example: 0/0 gives "不限", 0/8 gives "8K以下", 20/0 gives "20K以上", and
            // 5/10 gives "5K\t-\t10K", with tabs around the dash.
            if (list.get(index).getStartSalary() == 0 && list.get(index).getEndSalary() == 0) {
                return "不限";
            } else if (list.get(index).getStartSalary() == 0 && list.get(index).getEndSalary() != 0) {
                return list.get(index).getEndSalary() + "K以下";
            } else if (list.get(index).getStartSalary() != 0 && list.get(index).getEndSalary() == 0) {
                return list.get(index).getStartSalary() + "K以上";
            } else {
                return list.get(index).getStartSalary() + "K\t-\t" + list.get(index).getEndSalary() + "K";
            }
        }
    }


    /**
     * Stores the callback in the onSelectedListener field.
     */
    public void setSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    private OnSelectedListener onSelectedListener;

    /**
     * Callback carrying the chosen salary range.
     */
    public interface OnSelectedListener {
        void onSelected(SalaryBean salary);
    }


    @Override
    public void onClick(View v) {
    }
}
