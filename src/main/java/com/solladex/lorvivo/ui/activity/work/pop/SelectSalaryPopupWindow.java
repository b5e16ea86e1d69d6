/*
 * Shows a bottom popup with one wheel of salary ranges and passes the chosen SalaryBean to an
 * OnSelectedListener. mSalaryData starts empty and nothing shown fills it before onCreate, so
 * creating the popup requests the list through HttpManager and builds the wheel when the response
 * arrives. Wheel listeners keep mLeftSelectedText and mCurrentPosition in step with the wheel and
 * restyle the visible rows. OK hands over the bean at mCurrentPosition and dismisses.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.solladex.lorvivo.ui.activity.work.ui.bean.SalaryBean;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.kingja.loadsir.core.LoadService;
import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectSalaryPopupWindow extends BottomPopupView implements View.OnClickListener {
    private View mTvOk;
    private View mTvClose;
    private TextView mTvTitle;
    private WheelView mWvLeftSelect;
    private WheelView mWvRightSelect;
    private List<SalaryBean> mSalaryData = new ArrayList<>();
    private String title = "期望薪资";
    /**
     * Preselection key. setLeftSelected compares it with each bean's start and end joined by "-",
     * and the change listener later overwrites it with the wheel's display text.
     */
    private String mLeftSelectedText = "";

    /**
     * Both sizes go to the adapter and to setTextSize, which reads plain numbers as sp. The
     * selected row gets maxTextSize and every other row gets minTextSize.
     */
    private int maxTextSize = 24;
    private int minTextSize = 14;

    private SelectAdapter leftSelectAdapter;
    /**
     * Index into mSalaryData of the chosen bean. It stays -1 until a non-empty list is shown, and
     * onClick delivers nothing while it is out of range.
     */
    private int mCurrentPosition = -1;
    private OnSelectedListener onSelectedListener;
    private Context mContext;
    private LoadService mLoadService;
    private LinearLayout mLlLoading;

    public SelectSalaryPopupWindow(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }


    public void setCurrentText(String currentText) {
        mLeftSelectedText = currentText;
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

        // Salary uses only the left wheel of the shared select_popup layout, so the right wheel is
        // removed from the layout.
        mWvRightSelect.setVisibility(GONE);
        mTvTitle.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        initData();
    }

    private void initData() {
        mTvTitle.setText(title);
        // An empty list means nothing has loaded yet, so the wheel is built later from the
        // response instead of now.
        if (mSalaryData == null || mSalaryData.isEmpty()) {
            queryData();
            return;
        }
        initLeftData();
    }

    private void queryData() {
        Disposable disposable = HttpManager.getPersonalApi().getSalaryList()
                .compose(YzbRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<List<SalaryBean>>() {
                    @Override
                    protected void onFail(String message, int code, boolean b) {
                        // A failure only shows the message followed by the code. The wheel stays
                        // empty, and OK does nothing because mCurrentPosition is still -1.
                        ToastUtils.showShort(message + code);
                    }

                    @Override
                    protected void onSuccess(@NonNull List<SalaryBean> list) {
                        // The response replaces mSalaryData only when the loading view was found
                        // in onCreate; otherwise the result is dropped.
                        if (mLlLoading != null) {
                            mSalaryData = list;
                            initLeftData();
                        }
                    }
                });
    }

    private void initLeftData() {
        // With an empty list the wheel stays empty and mCurrentPosition keeps its value.
        leftSelectAdapter = new SelectAdapter(mContext, mSalaryData, setLeftSelected(mLeftSelectedText), maxTextSize, minTextSize);
        mWvLeftSelect.setViewAdapter(leftSelectAdapter);
        mWvLeftSelect.setVisibleItems(5);

        // With no preselection the first entry is chosen, and its text is stored in the same
        // start-end form that setLeftSelected compares. For example, start 5 and end 8 give "5-8".
        if (TextUtils.isEmpty(mLeftSelectedText)) {
            mWvLeftSelect.setCurrentItem(0);
            if (!mSalaryData.isEmpty()) {
                mLeftSelectedText = mSalaryData.get(0).getStartSalary() + "-" + mSalaryData.get(0).getEndSalary();
                mCurrentPosition = 0;
            }
        } else {
            // setLeftSelected returns 0 when no entry matches, so an unknown preselection falls
            // back to the first row.
            mWvLeftSelect.setCurrentItem(setLeftSelected(mLeftSelectedText));
            mCurrentPosition = setLeftSelected(mLeftSelectedText);
        }
        mWvLeftSelect.addChangingListener(new OnWheelChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The text comes from getItemText, so it has the display form, such as
                // "5K\t-\t8K", not the start-end form used for preselection.
                String currentText = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                mLeftSelectedText = currentText;
                mCurrentPosition = wheel.getCurrentItem();
                // Restyles on every change; the scroll-finished listener repeats this once the
                // wheel stops.
                setTextViewSize(currentText, leftSelectAdapter);
            }
        });

        mWvLeftSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {


            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, leftSelectAdapter);
            }
        });
    }


    /**
     * Enlarges and darkens each reported view whose text equals currentItemText, and shrinks and
     * greys the rest, so rows with equal text are all highlighted. getColor with a theme argument
     * needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setTextViewSize(String currentItemText, SelectAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            currentText = textView.getText().toString();
            if (currentItemText.equals(currentText)) {
                textView.setTextSize(maxTextSize);
                textView.setTextColor(mContext.getResources().getColor(R.color.black, null));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                textView.setTextSize(minTextSize);
            }
        }
    }

    /**
     * Returns the index of the last bean whose "start-end" text equals left, or 0 when left is
     * empty or nothing matches. For beans (0,5) and (5,8), "5-8" gives 1.
     */
    private int setLeftSelected(String left) {
        if (TextUtils.isEmpty(left)) {
            return 0;
        }
        int position = 0;
        if (!mSalaryData.isEmpty() && mSalaryData != null) {
            for (int i = 0; i < mSalaryData.size(); i++) {
                if ((mSalaryData.get(i).getStartSalary() + "-" + mSalaryData.get(i).getEndSalary()).equals(left)) {
                    position = i;
                }

            }

        }
        return position;
    }


    public void setSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ok) {
            // "请选择" counts as nothing chosen: a toast naming the title is shown and the popup
            // stays open.
            if (mLeftSelectedText.equals("请选择")) {
                ToastUtils.showShort("请选择" + title);
                return;
            }
            // Covers an empty list and a position that was never set; the popup then stays open
            // without any feedback.
            if (mCurrentPosition < 0 || mCurrentPosition >= mSalaryData.size()) {
                return;
            }
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(mSalaryData.get(mCurrentPosition));
            }
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.select_popup;
    }


    static class SelectAdapter extends AbstractWheelTextAdapter2 {
        List<SalaryBean> list;

        protected SelectAdapter(Context context, List<SalaryBean> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.select_popup_item, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }


        @Override
        protected CharSequence getItemText(int index) {
            // Zero acts as an open bound. Both zero give "不限", start 0 with end 8 gives "8K以下",
            // start 5 with end 0 gives "5K以上", and 5 with 8 gives "5K\t-\t8K".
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

        @Override
        public int getItemsCount() {
            return list.size();
        }

    }

    public interface OnSelectedListener {
        void onSelected(SalaryBean bean);
    }
}
