/*
 * Bottom popup with three NumberPickers for year, month and day. Values given to setDate are
 * clamped into range when the view is created. The day picker's upper bound follows the chosen
 * year and month. Confirm passes the three values, each with its Chinese unit suffix, to the
 * listener and then closes. The layout must supply the picker and button ids looked up in
 * onCreate.
 */
package com.solladex.lorvivo.util;

import android.content.Context;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.solladex.lorvivo.R;

import java.util.Calendar;

/**
 * 底部的年、月、日选择框（生日），确定时回调 "1995年", "8月", "15日"
 */
public class YearMonthDayPopupWindow extends BottomPopupView {

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    private static final int MIN_YEAR = 1950;

    /**
     * Defaults used when setDate is never called before showing.
     */
    private int year = 1995;
    private int month = 8;
    private int day = 15;
    private OnBirthListener birthdayListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public YearMonthDayPopupWindow(@NonNull Context context) {
        super(context);
    }

    /**
     * 打开时选中的日期，需在显示前设置
     */
    public void setDate(String year, String month, String day) {
        // Expects bare numbers such as " 1995 ", which are trimmed; text carrying a suffix such as
        // "1995年" makes parseInt throw NumberFormatException.
        this.year = Integer.parseInt(year.trim());
        this.month = Integer.parseInt(month.trim());
        this.day = Integer.parseInt(day.trim());
    }

    public void setBirthdayListener(OnBirthListener birthdayListener) {
        this.birthdayListener = birthdayListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_year_month_day;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        yearPicker = findViewById(R.id.np_birth_year);
        monthPicker = findViewById(R.id.np_birth_month);
        dayPicker = findViewById(R.id.np_birth_day);
        // Years run from 1950 to the current year, so a stored year outside that span is clamped;
        // for example, 1940 shows as 1950.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(Math.max(MIN_YEAR, Math.min(year, maxYear)));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(Math.max(1, Math.min(month, 12)));
        dayPicker.setMinValue(1);
        // updateDays must run before the day is set so that the clamp below uses the real month
        // length; for example, February 2023 with day 31 shows 28.
        updateDays();
        dayPicker.setValue(Math.max(1, Math.min(day, dayPicker.getMaxValue())));
        // Changing the year or month only recomputes the day range here; the day value itself is
        // not set by this code.
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        findViewById(R.id.tv_birth_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_birth_confirm).setOnClickListener(v -> {
            if (birthdayListener != null) {
                // The listener receives strings, so a caller that feeds them back into setDate
                // must strip the suffixes first.
                birthdayListener.onClick(yearPicker.getValue() + "年", monthPicker.getValue() + "月", dayPicker.getValue() + "日");
            }
            dismiss();
        });
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields so only the given date is used; Calendar months are
        // zero-based, hence the minus one, so 2024 and 2 give 29 days.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
