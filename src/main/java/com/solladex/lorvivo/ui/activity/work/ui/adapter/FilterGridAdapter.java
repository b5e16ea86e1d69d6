/*
 * Backs a single-choice grid of filter tags through the classic BaseAdapter convertView pattern.
 * Each tag's checked flag decides its text and background colors. Tapping a tag unchecks every
 * tag, checks the tapped one and redraws the grid. Selection lives in the SearchFilterTag objects
 * themselves, inside the list passed to the constructor, so the caller reads the choice from that
 * same list.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterTag;
import com.ruffian.library.RTextView;

import java.util.List;

public class FilterGridAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * The caller's list is kept by reference, so setChecked changes made here are visible to the
     * caller.
     */
    private List<SearchFilterTag> filterTagList;
    private int isVisibility;
    public FilterGridAdapter(Context context, List<SearchFilterTag> lists) {
           this.mContext = context;
           this.filterTagList = lists;
    }

    @Override
    public int getCount() {
        return filterTagList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the tag. Callers must use the position to index
        // filterTagList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Context.getColor(int) needs API level 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new view gets its holder stored in the tag. A recycled view reuses the holder, so
        // every field must be reset on each bind.
        if (view == null) {
            view = View.inflate(mContext, R.layout.search_filter_tag_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //获取对应的筛选标签
        SearchFilterTag tag = filterTagList.get(position);
        if(tag.isChecked()){
            holder.mTagNameTv.setTextColor(mContext.getColor(R.color.app_main_blue));
            holder.mTagNameTv.setBackgroundColorNormal(mContext.getColor(R.color.normal_main_bg_blue));
        }else{
            holder.mTagNameTv.setTextColor(mContext.getColor(R.color.color_333333));
            holder.mTagNameTv.setBackgroundColorNormal(mContext.getColor(R.color.normal_main_bg_gray));
        }
        holder.mTagNameTv.setText(tag.getName());
        // The listener is replaced on every bind, so the captured position always matches the tag
        // now shown in this view.
        holder.mTagNameTv.setOnClickListener(v -> {
            // Unchecking every tag first ensures that at most one stays checked.
            for(SearchFilterTag filterTag :filterTagList){
                filterTag.setChecked(false);
            }
            filterTagList.get(position).setChecked(true);
            notifyDataSetChanged();

        });
        return view;
    }


    /**
     * Extends RecyclerView.ViewHolder only to hold the tag text view. It is kept in the view's
     * tag, not managed by a RecyclerView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RTextView mTagNameTv;

        public ViewHolder(View view) {
            super(view);
            mTagNameTv =   view.findViewById(R.id.search_filter_tag_name);
        }
    }

}
