/*
 * A bottom wheel popup for picking an education level. onCreate finds the views, hides the right
 * wheel and calls initData. initData sets the title, then either builds the wheel from data
 * already held or first fetches the education list. initLeftData preselects the entry named by
 * setCurrentText, or entry 0 if none was given. It then keeps mLeftSecletText and mCurrentPosition
 * in step with the wheel. On OK, the bean at mCurrentPosition goes to the listener and the popup
 * closes. setTextViewSize enlarges and darkens the row matching the current text and shrinks and
 * greys the others.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.WheelView;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.adapter.AbstractWheelTextAdapter2;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener.OnWheelChangedListener;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener.OnWheelScrollListener;
import com.solladex.lorvivo.ui.activity.work.ui.bean.EducationBean;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.kingja.loadsir.core.LoadService;
import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectEducationPopupWindow extends BottomPopupView implements View.OnClickListener {
    private LinearLayout mLlLoading;

    private TextView mTvTitle;

    private View mTvOk;

    private View mTvClose;

    private WheelView mWvLeftSelect;

    private WheelView mWvRightSelect;

    private List<EducationBean> mEducationData = new ArrayList<>();

    private SelectAdapter leftSelectAdapter;
    private String title = "学历";
    private int maxTextSize = 24;
    private int minTextSize = 14;
    private LoadService mLoadService;
    /**
     * The name of the chosen entry. It is seeded by setCurrentText, replaced by wheel changes, and
     * compared against the placeholder on confirm.
     */
    private String mLeftSecletText = "";
    private Context mContext;
    /**
     * Set to -1 until data is loaded and a row is chosen, which keeps confirm from reading an
     * index that does not exist.
     */
    private int mCurrentPosition = -1;

    OnSelectedListener onSelectedListener;

    public SelectEducationPopupWindow(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Read when the wheel is built. If called later, it changes only the text checked on confirm,
     * not the selected position.
     */
    public void setCurrentText(String pLeftSecletText) {
        mLeftSecletText = pLeftSecletText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mTvOk = findViewById(R.id.iv_ok);
        mTvClose = findViewById(R.id.iv_close);
        mWvLeftSelect = findViewById(R.id.wv_left_select);
        mWvRightSelect = findViewById(R.id.wv_right_select);
        mLlLoading = findViewById(R.id.ll_loading);

        // Only the left wheel is used.
        mWvRightSelect.setVisibility(View.GONE);
        // Title taps reach onClick but match neither id there, so they have no effect.
        mTvTitle.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        initData();
    }

    private void initData() {
        mTvTitle.setText(title);
        // The data list starts empty, so the first open always fetches from the server.
        if (mEducationData != null && !mEducationData.isEmpty()) {
            initLeftData();
        } else {
            queryData();
        }

    }

    private void queryData() {
        HttpManager.getPersonalApi().getEducationList()
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<EducationBean>>() {
                    @Override
                    protected void onFail(String s, int i, boolean b) {
                        // After a failure, a toast shows the message with the code appended. The
                        // wheel gets no adapter and mCurrentPosition stays -1, so OK only
                        // dismisses.
                        ToastUtils.showShort(s + i);
                    }

                    @Override
                    protected void onSuccess(@NonNull List<EducationBean> educationBeans) {
                        // The data is stored and the wheel built only when the loading view was
                        // found in onCreate.
                        if (mLlLoading != null) {
                            mEducationData = educationBeans;
                            initLeftData();
                        }
                    }
                });
    }


    private void initLeftData() {
        // The adapter receives the preselected index from setLeftSeclet, along with the large and
        // small text sizes used for highlighting.
        leftSelectAdapter = new SelectAdapter(mContext, mEducationData, setLeftSeclet(mLeftSecletText), maxTextSize, minTextSize);
        mWvLeftSelect.setViewAdapter(leftSelectAdapter);
        // Shows five rows at a time.
        mWvLeftSelect.setVisibleItems(5);

        // An empty preset selects index 0 and reads its name; an empty list leaves both as they are.
        if (TextUtils.isEmpty(mLeftSecletText)) {
            mWvLeftSelect.setCurrentItem(0);
            if (!mEducationData.isEmpty()) {
                mLeftSecletText = mEducationData.get(0).getName();
                mCurrentPosition = 0;
            }
        } else {
            // For a list [A, B, C] with preset "B", both the wheel and mCurrentPosition become 1.
            // A name not in the list selects 0.
            mWvLeftSelect.setCurrentItem(setLeftSeclet(mLeftSecletText));
            mCurrentPosition = setLeftSeclet(mLeftSecletText);
        }


        mWvLeftSelect.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The new text is read from the wheel's current item rather than from newValue,
                // and then stored together with its index for confirm.
                String currentText = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                mLeftSecletText = currentText;
                mCurrentPosition = wheel.getCurrentItem();
                setTextViewSize(currentText, leftSelectAdapter);
            }
        });
        mWvLeftSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles the rows once scrolling stops, so the row that settles in the centre
                // ends up highlighted.
                String currentText = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, leftSelectAdapter);
            }
        });

    }

    @SuppressLint("NewApi")
    public void setTextViewSize(String currentText, SelectAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText2;
        TextView textvew;
        for (int i = 0; i < size; i++) {
            textvew = (TextView) arrayList.get(i);
            currentText2 = textvew.getText().toString();
            if (currentText.equals(currentText2)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(mContext.getResources().getColor(com.solladex.lorvivo.R.color.black, null));
            } else {
                textvew.setTextColor(mContext.getResources().getColor(com.solladex.lorvivo.R.color.gray, null));
                textvew.setTextSize(minTextSize);
            }
        }
    }

    /**
     * Returns the index of the last entry whose name equals oldText, or 0 when the text is empty
     * or has no match. For [A, B, A] with "A", the loop ends at 2.
     */
    private int setLeftSeclet(String oldText) {
        int index = 0;
        if (TextUtils.isEmpty(oldText)) {
            return index;
        }
        if (!mEducationData.isEmpty() && mEducationData != null) {
            for (int i = 0; i < mEducationData.size(); i++) {
                if (mEducationData.get(i).getName().equals(oldText)) {
                    index = i;
                }
            }
        }
        return index;
    }


    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_popup;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ok) {
            // When the chosen text equals the placeholder, a toast naming the title appears and
            // the popup stays open.
            if (mLeftSecletText.equals("请选择")) {
                ToastUtils.showShort("请选择" + title);
                return;
            }
            if (onSelectedListener != null) {
                // nothing selected while the list is still loading
                if (mEducationData != null && mCurrentPosition >= 0 && mCurrentPosition < mEducationData.size()) {
                    onSelectedListener.onSelected(mEducationData.get(mCurrentPosition));
                }
            }
            // Closes whether or not a listener was set or a valid position existed.
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }


    /**
     * A wheel adapter over the education beans that shows each bean's name in R.id.tempValue. The
     * item count and texts are read straight from the list, so the list must not be null.
     */
    static class SelectAdapter extends AbstractWheelTextAdapter2 {
        List<EducationBean> list;

        protected SelectAdapter(Context context, List<EducationBean> districtArray, int seclet, int mBigTextSize, int mSmallTextSize) {
            super(context, R.layout.select_popup_item, 0, seclet, mBigTextSize, mSmallTextSize);
            this.list = districtArray;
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
            return list.get(index).getName();
        }

    }

    /**
     * Receives the whole bean at the confirmed position, not just its name.
     */
    public interface OnSelectedListener {
        void onSelected(EducationBean education);

    }
}
