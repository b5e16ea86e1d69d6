/*
 * Shows each string of a list as a fixed-height, centred TextView and reorders that same list when
 * DragGridView reports a drag. getStrList returns the list itself, so the caller reads the new
 * order straight from it.
 */
package com.solladex.lorvivo.ui.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solladex.lorvivo.widget.listview.DragGridView;

import java.util.Collections;
import java.util.List;

/**
 * Channel names of the channel editor. A drag in the grid swaps two channels in the list.
 */
public class DragGridViewAdapter extends BaseAdapter implements DragGridView.DragAdapter {

    private final Context mContext;
    private final List<String> strList;

    public DragGridViewAdapter(Context context, List<String> strList) {
        this.mContext = context;
        this.strList = strList;
    }

    public List<String> getStrList() {
        return strList;
    }

    @Override
    public void reorderItems(int fromPosition, int toPosition) {
        // Collections.swap exchanges the two entries rather than moving one: dragging from 0 to 3
        // in [a, b, c, d] gives [d, b, c, a], not [b, c, d, a]. Out-of-range positions throw
        // IndexOutOfBoundsException.
        Collections.swap(strList, fromPosition, toPosition);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public String getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a swap an item's id changes along with its place.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on this adapter only ever creating TextViews for the grid.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // 40dp is turned into pixels by screen density, for example 80px at a density of 2.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
        // Trimming affects only the shown text; the list keeps its whitespace.
        textView.setText(strList.get(position).trim());
        return textView;
    }
}
