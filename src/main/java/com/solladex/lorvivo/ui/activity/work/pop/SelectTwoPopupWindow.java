/*
 * Shows a bottom popup with one or two text wheels and reports the chosen texts and indices
 * through onSelectedListener. The left wheel is always built from mLeftData. The right wheel is
 * built only when the right data has entries, and it is hidden whenever the left choice is "至今".
 * Change listeners keep each wheel's text and index fields current and restyle its rows, and OK
 * passes both pairs on before dismissing. setCurrentText and addUntilNowData only change fields
 * and lists, so they show on screen only if called before onCreate.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.WheelView;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.adapter.AbstractWheelTextAdapter2;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener.OnWheelChangedListener;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener.OnWheelScrollListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.taltevan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTwoPopupWindow extends BottomPopupView implements View.OnClickListener {
    private View mTvOk;
    private View mTvClose;
    private TextView mTvTitle;
    private WheelView mWvLeftSelect;
    private WheelView mWvRightSelect;
    /**
     * Held by reference, so addUntilNowData appends to the caller's own list.
     */
    private List<String> mLeftData;
    /**
     * May be null or empty; in either case the right wheel is removed from the layout.
     */
    private List<String> mRightData;
    private String title;
    private String mLeftSelectText = "";
    private String mRightSelectText = "";

    private int maxTextSize = 24;
    private int minTextSize = 14;

    private SelectAdapter leftSelectAdapter;
    private SelectAdapter rightSelectAdapter;
    /**
     * Indices of the chosen rows, -1 until the matching wheel is built. secondSelectIndex stays -1
     * when there is no right wheel.
     */
    private int firstSelectIndex = -1;
    private int secondSelectIndex = -1;
    private SelectTwoPopupWindow.onSelectedListener onSelectedListener;
    private Context mContext;

    public SelectTwoPopupWindow(@NonNull Context context, @NonNull String title, @NonNull List<String> leftData, List<String> rightData) {
        super(context);
        this.mContext = context;
        this.mLeftData = leftData;
        this.mRightData = rightData;
        this.title = title;

    }


    /**
     * The first argument presets the left wheel and the second presets the right. Any further
     * arguments are ignored, and a call with no arguments leaves both unchanged.
     */
    public void setCurrentText(String... currentText) {
        if (currentText.length > 0)
            mLeftSelectText = currentText[0];
        if (currentText.length > 1)
            mRightSelectText = currentText[1];
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mTvOk = findViewById(R.id.iv_ok);
        mTvClose = findViewById(R.id.iv_close);
        mWvLeftSelect = findViewById(R.id.wv_left_select);
        mWvRightSelect = findViewById(R.id.wv_right_select);


        mTvTitle.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        initData();
    }

    private void initData() {
        mTvTitle.setText(title);
        initLeftData();
        // GONE frees the right wheel's space, whereas INVISIBLE for "至今" hides the wheel but keeps
        // its space.
        if (mRightData == null || mRightData.isEmpty()) {
            mWvRightSelect.setVisibility(GONE);
        } else {
            if (mLeftSelectText.equals("至今")) {
                mWvRightSelect.setVisibility(View.INVISIBLE);
            } else {
                mWvRightSelect.setVisibility(VISIBLE);
            }
            // Built even while hidden for "至今", so scrolling the left wheel away from it reveals a
            // filled right wheel.
            initRightData();
        }
    }

    private void initLeftData() {
        leftSelectAdapter = new SelectAdapter(mContext, mLeftData, setLeftSelected(mLeftSelectText), maxTextSize, minTextSize);
        mWvLeftSelect.setViewAdapter(leftSelectAdapter);
        mWvLeftSelect.setVisibleItems(5);

        // Needs at least one left entry, because mLeftData.get(0) is read when nothing is preset.
        if (TextUtils.isEmpty(mLeftSelectText)) {
            mWvLeftSelect.setCurrentItem(0);
            mLeftSelectText = mLeftData.get(0);
            firstSelectIndex = 0;
        } else {
            // An unmatched preset falls back to row 0, yet mLeftSelectText keeps the preset text
            // until the wheel changes.
            mWvLeftSelect.setCurrentItem(setLeftSelected(mLeftSelectText));
            firstSelectIndex = setLeftSelected(mLeftSelectText);
        }
        mWvLeftSelect.addChangingListener(new OnWheelChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Text and index are stored on every change, so OK always reports the latest left
                // row.
                String currentText = (String) leftSelectAdapter.getItemText(wheel.getCurrentItem());
                mLeftSelectText = currentText;
                firstSelectIndex = wheel.getCurrentItem();
                setTextSize(currentText, leftSelectAdapter);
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
                // Visibility is decided only when scrolling ends. A null right list keeps the
                // right wheel GONE. Otherwise, landing on "至今" hides the wheel and any other row
                // shows it.
                if (mRightData != null) {
                    if (currentText.equals("至今")) {
                        mWvRightSelect.setVisibility(View.INVISIBLE);
                    } else {
                        mWvRightSelect.setVisibility(VISIBLE);
                    }
                } else {
                    mWvRightSelect.setVisibility(GONE);
                }
                setTextSize(currentText, leftSelectAdapter);
            }
        });
    }

    private void initRightData() {
        rightSelectAdapter = new SelectAdapter(mContext, mRightData, setRightSelect(mRightSelectText), maxTextSize, minTextSize);
        mWvRightSelect.setViewAdapter(rightSelectAdapter);
        mWvRightSelect.setVisibleItems(5);

        // Follows the same rule as the left wheel. It is reached only when mRightData has at least
        // one entry, so get(0) has an entry to read.
        if (TextUtils.isEmpty(mRightSelectText)) {
            mWvRightSelect.setCurrentItem(0);
            mRightSelectText = mRightData.get(0);
            secondSelectIndex = 0;
        } else {
            mWvRightSelect.setCurrentItem(setRightSelect(mRightSelectText));
            secondSelectIndex = setRightSelect(mRightSelectText);
        }
        mWvRightSelect.addChangingListener(new OnWheelChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) rightSelectAdapter.getItemText(wheel.getCurrentItem());
                mRightSelectText = currentText;
                secondSelectIndex = wheel.getCurrentItem();
                setTextSize(currentText, rightSelectAdapter);
            }
        });

        mWvRightSelect.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {


            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) rightSelectAdapter.getItemText(wheel.getCurrentItem());
                setTextSize(currentText, rightSelectAdapter);
            }
        });
    }

    /**
     * Compares each reported view's text with currentItemText: matches are enlarged and darkened,
     * and the rest are shrunk and greyed. getColor with a theme argument needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setTextSize(String currentItemText, SelectAdapter adapter) {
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
     * Returns the index of the last entry equal to left, or 0 for empty or unmatched text. With
     * ["2019", "2020", "2020"] and "2020" it returns 2.
     */
    private int setLeftSelected(String left) {
        if (TextUtils.isEmpty(left)) {
            return 0;
        }
        int position = 0;
        if (!mLeftData.isEmpty() && mLeftData != null) {
            for (int i = 0; i < mLeftData.size(); i++) {
                if (mLeftData.get(i).equals(left)) {
                    position = i;
                }

            }

        }
        return position;
    }

    /**
     * Same lookup for the right list. It is called only from initRightData, where the list has
     * entries.
     */
    private int setRightSelect(String right) {
        if (TextUtils.isEmpty(right)) {
            return 0;
        }
        int position = 0;

        if (!mRightData.isEmpty() && mRightData != null) {
            for (int i = 0; i < mRightData.size(); i++) {
                if (mRightData.get(i).equals(right)) {
                    position = i;
                }
            }
        }
        return position;
    }

    public void setOnSelectedListener(SelectTwoPopupWindow.onSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ok) {
            // "请选择" as the left choice counts as nothing chosen: a toast asks for the title and
            // the popup stays open.
            if (mLeftSelectText.equals("请选择")) {
                ToastUtils.showShort("请选择" + title);
                return;
            }
            if (onSelectedListener != null) {
                // The right pair is always passed. With no right wheel it is "" or the preset
                // text, with index -1. When the wheel is hidden for "至今", it is the last right
                // choice.
                onSelectedListener.onSelected(mLeftSelectText, firstSelectIndex, mRightSelectText, secondSelectIndex);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }

    }

    /**
     * Appends to the caller's left list, so that list must support add; a list from Arrays.asList
     * throws UnsupportedOperationException. The row appears only if added before onCreate builds
     * the wheel, and each call adds another row.
     */
    public void addUntilNowData() {
        mLeftData.add("至今");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_popup;
    }


    /**
     * Adapter that shows each string unchanged, in select_popup_item rows.
     */
    static class SelectAdapter extends AbstractWheelTextAdapter2 {
        List<String> list;

        protected SelectAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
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
            return list.get(index);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

    }

    public interface onSelectedListener {
        void onSelected(String firstSelectText, int firstSelectIndex, String secondSelectText, int secondSelectIndex);
    }

}
