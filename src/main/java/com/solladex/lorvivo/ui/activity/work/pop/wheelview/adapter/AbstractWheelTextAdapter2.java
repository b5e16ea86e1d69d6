/*
 * Supplies rows for a wheel. Subclasses provide getItemsCount and getItemText; getItem inflates
 * itemResourceId or reuses the cached row, then writes the item's text into the TextView that
 * getTextView finds. Font size is chosen only when a row is first inflated, so a reused row keeps
 * its earlier size. Subclasses call notifyDataChangedEvent to make the registered observers
 * rebuild the rows.
 */
package com.solladex.lorvivo.ui.activity.work.pop.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solladex.lorvivo.ui.activity.work.pop.wheelview.listener.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮适配器：每项由 itemResource 布局生成，文字写在其中 id 为 itemTextResource 的 TextView 上
 * （为 0 时布局本身就是 TextView）。生成时 currentItem 项用大字号，其余用小字号（sp）；
 * 生成过的文字控件都收在 getTestViews() 里，供选中项变化时重新设置字号
 */
public abstract class AbstractWheelTextAdapter2 implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Read only while inflating in getItem, so each row is sized once, against the index it was
     * first inflated for.
     */
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    /**
     * Gains one entry per inflation, not per reuse; empty rows are never added, and this class
     * removes nothing from it.
     */
    private final ArrayList<View> textViews = new ArrayList<>();
    private List<DataSetObserver> dataSetObservers;

    protected AbstractWheelTextAdapter2(Context context, int itemResource, int itemTextResource,
                                        int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * 已生成的各项文字控件
     */
    public ArrayList<View> getTestViews() {
        // Returns the live list, not a copy.
        return textViews;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // With a count of 0, every index is rejected here.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView;
        // Example with currentItem 2 and sizes 18 and 14: a row inflated for index 2 gets 18 and
        // one for index 0 gets 14; if the index-2 row later comes back as cachedView for index 5,
        // it stays at 18.
        if (view == null) {
            view = inflater.inflate(itemResourceId, parent, false);
            TextView textView = getTextView(view);
            if (textView != null) {
                textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
                textViews.add(textView);
            }
        }
        // Text is rewritten on every call, so a recycled row never shows its previous item.
        TextView textView = getTextView(view);
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        View view = cachedView;
        // Empty rows always get the small size and blank text, whether reused or new.
        if (view == null) {
            view = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(view);
        if (textView != null) {
            textView.setTextSize(minTextSize);
            textView.setText("");
        }
        return view;
    }

    private TextView getTextView(View view) {
        // With no text id the root must itself be a TextView; otherwise this returns null and the
        // callers leave the row's text alone.
        if (itemTextResourceId == 0) {
            return view instanceof TextView ? (TextView) view : null;
        }
        // Looked up on each call, so setItemTextResource also affects rows inflated before it.
        View textView = view.findViewById(itemTextResourceId);
        return textView instanceof TextView ? (TextView) textView : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (dataSetObservers == null) {
            dataSetObservers = new ArrayList<>();
        }
        // Duplicates are kept: an observer added twice is notified twice and needs two unregister
        // calls.
        dataSetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (dataSetObservers != null) {
            dataSetObservers.remove(observer);
        }
    }

    /**
     * 数据变化后调用，滚轮重新生成各项
     */
    protected void notifyDataChangedEvent() {
        if (dataSetObservers != null) {
            // Iterates a copy, so an observer may unregister itself inside onChanged.
            for (DataSetObserver observer : new ArrayList<>(dataSetObservers)) {
                observer.onChanged();
            }
        }
    }
}
