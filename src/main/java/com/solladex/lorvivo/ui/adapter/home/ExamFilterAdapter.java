/*
 * Builds one centred TextView per filter entry, showing its sub-course name. The view is both the
 * page and its key, so isViewFromObject compares identity and destroyItem removes that same view.
 * The list is held by reference, and a null list gives no pages.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.solladex.lorvivo.entity.search.ExamFilterInfo;

import java.util.List;

/**
 * One page per exam filter (sub-course); a page shows the sub-course name. Paging selects the
 * filter.
 */
public class ExamFilterAdapter extends PagerAdapter {
    private Context mContext;
    private List<ExamFilterInfo> filterInfoList;

    public ExamFilterAdapter(Context context, List<ExamFilterInfo> filterInfoList) {
        this.mContext = context;
        this.filterInfoList = filterInfoList;
    }

    @Override
    public int getCount() {
        return filterInfoList == null ? 0 : filterInfoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new TextView is made each time a page is instantiated, since nothing is recycled; its
        // text is not refreshed if the entry changes later.
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setText(filterInfoList.get(position).getSubCourseName());
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
