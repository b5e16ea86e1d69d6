/*
 * Lists cities grouped by first character, with an optional leading hot-city section. Each row
 * holds a title and a container. On every bind, a fresh three-column grid RecyclerView backed by
 * HotCityAdapter is inflated into that container, filled with either the hot list or one group.
 * When hotInfoList is non-null, the item count grows by one and every group shifts down one
 * position; when it is null, groups start at position 0. Taps in any grid go to the listener set
 * through setCityClickListener, so it must be set before a city is tapped.
 */
package com.solladex.lorvivo.ui.activity.work.ui.adapter;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfo;
import com.ruffian.library.RTextView;

import java.util.List;

public class LocationChooseRvAdapter extends RecyclerView.Adapter<LocationChooseRvAdapter.ViewHolder> {

    private Context mContext;
    private List<CityInfo> hotInfoList;
    /**
     * Each inner list is one group, and its first element supplies the group title, so groups must
     * not be empty.
     */
    private List<List<CityInfo>> infoList;

    public LocationChooseRvAdapter(Context mContext, List<CityInfo> hotInfoList, List<List<CityInfo>> infoList) {
        this.mContext = mContext;
        this.hotInfoList = hotInfoList;
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_choose_view_item, parent,
                false));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Position 0 is the hot section only when a hot list exists. Otherwise position 0 falls to
        // the else branch as the first group.
        if (position == 0 && hotInfoList != null) {
            holder.mTitleTv.setText("热门城市");
            holder.mCityLayout.setPadding(20,  0, 45, 60);
            // Rows are recycled, so the container is cleared before the new grid is added; without
            // this, a reused row would stack grids.
            holder.mCityLayout.removeAllViews();
            View view = LayoutInflater.from(mContext).inflate(R.layout.rv_item, null);
            RecyclerView hotListRv = view.findViewById(R.id.rv_hot_list);
            hotListRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            HotCityAdapter adapter = new HotCityAdapter(R.layout.hot_city_item, hotInfoList);
            hotListRv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view1, position1) -> {

                cityClickListener.onCityClick(adapter.getItem(position1));

            });
            holder.mCityLayout.addView(view);


        } else {

            // With a hot list, position 3 maps to group 2. Without one, position 3 is group 3.
            int i = position;
            if (hotInfoList != null) {
                i = position - 1;
            }
            holder.mTitleTv.setText(infoList.get(i).get(0).getFirstChar());
            // Only adapter position 1 gets rounded top corners on its title. When the hot section
            // is shown, that position is the first group.
            if (position == 1) {
                holder.mTitleTv.setCornerRadiusTopLeft(40);
                holder.mTitleTv.setCornerRadiusTopRight(40);
            }
            // Context.getColor needs API 23, which is why this method carries the RequiresApi
            // annotation.
            holder.mCityLayout.setBackgroundColor(mContext.getColor(R.color.white));
            holder.mCityLayout.removeAllViews();
            View view = LayoutInflater.from(mContext).inflate(R.layout.rv_item, null);
            RecyclerView hotListRv = view.findViewById(R.id.rv_hot_list);
            hotListRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            HotCityAdapter adapter = new HotCityAdapter(R.layout.hot_city_item, infoList.get(i));
            hotListRv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view1, position1) -> {

                cityClickListener.onCityClick(adapter.getItem(position1));

            });
            holder.mCityLayout.addView(view);

        }


    }

    private OnCityClickListener cityClickListener;

    public void setCityClickListener(OnCityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    /**
     * Returns -2 for the hot-section key "热", the index of the group whose title equals k
     * otherwise, and -1 when nothing matches. The result is a group index, so when a hot section
     * is shown the matching row sits at that index plus one.
     */
    public int getKeyPosition(String k) {

        if (k.equals("热")) {
            return -2;
        }
        for (int i = 0; i < infoList.size(); i++) {
            if (infoList.get(i).get(0).getFirstChar().equals(k)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // The extra item is the hot-city section at position 0.
        if (hotInfoList != null) {
            return infoList.size() + 1;
        } else {
            return infoList.size();
        }

    }


    public interface OnCityClickListener {
        void onCityClick(CityInfo cityInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RTextView mTitleTv;
        private LinearLayout mCityLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.item_location_choose_title);
            mCityLayout = itemView.findViewById(R.id.item_location_choose_layout);
        }
    }

}
