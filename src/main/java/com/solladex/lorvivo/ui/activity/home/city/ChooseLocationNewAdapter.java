/*
 * Renders one flat list of City rows as a province picker. Each row's type value picks both its
 * layout and its binding: 1 is a tag header, 2 a province, 3 the located province and 4 the
 * hot-province grid. The list is held by reference, so refreshLocation edits the same objects the
 * caller built and then redraws row 0. Clicks go back through OnItemClickListener. The exception
 * is mode 3 on the location and hot rows, where this class saves the name, posts an event and
 * opens the personal screen itself. scrollToSection only moves the list once setLayoutManager has
 * been called.
 */
package com.solladex.lorvivo.ui.activity.home.city;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.personal.PersonalMessageActivity;
import com.solladex.lorvivo.ui.adapter.home.HotProvinceAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseLocationNewAdapter extends RecyclerView.Adapter<ChooseLocationNewAdapter.ViewHolder> {
    /**
     * The four view-type constants use the same numbers as City.getType(), which lets
     * getItemViewType and onBindViewHolder switch on one set of values.
     */
    private static final int VIEW_TYPE_TAG = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_LOCATION = 3;
    private static final int VIEW_TYPE_HOT = 4;
    private Activity mContext;
    private List<City> cityList;
    private LayoutInflater mInflater;

    private OnItemClickListener onItemClickListener;
    private LinearLayoutManager layoutManager;
    private List<ProvinceListData.ProvincesBean> mHotList;

    /**
     * Id of the currently chosen province, handed to each HotProvinceAdapter built for the hot
     * row.
     */
    private int selectCityId;
    /**
     * Mode given by the caller: 3 and 5 change what a click does, and any other value takes the
     * default path.
     */
    private int type_personal = 0;

    public ChooseLocationNewAdapter(Activity mContext, List<City> cityList, List<ProvinceListData.ProvincesBean> mHotList, OnItemClickListener onItemClickListener, int selectCityId, int type_personal) {

        this.cityList = cityList;
        this.mContext = mContext;
        this.mHotList = mHotList;
        this.onItemClickListener = onItemClickListener;
        this.selectCityId = selectCityId;
        this.type_personal = type_personal;
    }

    /**
     * Copies id, name, pinyin and type from data into the existing row at index 0 rather than
     * replacing it. The list must therefore be non-empty, and index 0 must be the location row.
     * Only that row is rebound.
     */
    public void refreshLocation(City data) {
        cityList.get(0).setId(data.getId());
        cityList.get(0).setName(data.getName());
        cityList.get(0).setPinyin(data.getPinyin());
        cityList.get(0).setType(data.getType());
        notifyItemChanged(0);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is fetched again on every call and is only used inside this method.
        mInflater = LayoutInflater.from(mContext);
        ViewHolder vh = null;
        // A viewType outside 1 to 4 would leave vh null, but getItemViewType only returns those
        // four values.
        switch (viewType) {
            case VIEW_TYPE_TAG:
                vh = new HolderTag(mInflater.inflate(R.layout.item_rv_choose_location_tag, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                vh = new HolderContent(mInflater.inflate(R.layout.item_rv_choose_location_content_new, parent, false));
                break;
            case VIEW_TYPE_LOCATION:
                vh = new LocationHolder(mInflater.inflate(R.layout.item_city_location_one, parent, false));
                break;
            case VIEW_TYPE_HOT:
                vh = new HotHolder(mInflater.inflate(R.layout.item_city_location_two, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Switches on the row's own type, not on the holder's view type. A type outside 1 to 4
        // gets an item holder from getItemViewType, but nothing is bound to it here.
        int type = cityList.get(position).getType();
        switch (type) {
            case VIEW_TYPE_TAG:
                holder.mTag.setText(cityList.get(position).getPinyin());
                break;
            case VIEW_TYPE_ITEM:
                holder.mItem.setText(cityList.get(position).getName());
                // The listener captures the position from this bind, so a row that moved without
                // being rebound would report its old index.
                holder.mItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mode 5 sends onIntentionClick a new City holding only id and name. Every
                        // other mode hands the view and position to onItemClick, and the listener
                        // reads the row from its own list.
                        if (type_personal == 5) {
                            City city = new City();
                            city.setId(cityList.get(position).getId());
                            city.setName(cityList.get(position).getName());
                            onItemClickListener.onIntentionClick(city);
                        } else {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                break;
            case VIEW_TYPE_LOCATION:
                holder.tv_location.setText(cityList.get(position).getName());
                holder.cv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mode 3 stores the name under the personal key, posts SELECT_PERSONAL and
                        // opens the personal screen directly, without calling the listener. Mode 5
                        // and all other modes build the same id-and-name City.
                        if (type_personal == 3) {
                            SharedPreferencesUtil.saveCityName(mContext, "selectedcity_personal", "" + getProvinceCutString(cityList.get(position).getName()));
                            EventBus.getDefault().post(new MessageEvent("SELECT_PERSONAL", null));
                            mContext.startActivity(new Intent(mContext, PersonalMessageActivity.class));
                        } else if (type_personal == 5) {
                            City city = new City();
                            city.setId(cityList.get(position).getId());
                            city.setName(cityList.get(position).getName());
                            onItemClickListener.onIntentionClick(city);
                        } else {
                            City city = new City();
                            city.setId(cityList.get(position).getId());
                            city.setName(cityList.get(position).getName());
                            onItemClickListener.onIntentionClick(city);
                        }

                    }
                });
                break;
            case VIEW_TYPE_HOT:
                // Each bind of the hot row builds a fresh three-column grid and a new
                // HotProvinceAdapter over mHotList, so any rebind resets the nested list.
                holder.rv_hot_province.setLayoutManager(new GridLayoutManager(mContext, 3));
                HotProvinceAdapter mHotAdapter = new HotProvinceAdapter(R.layout.item_rv_choose_location_content, mHotList, selectCityId);
                holder.rv_hot_province.setAdapter(mHotAdapter);
                mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (type_personal == 3) {
                            SharedPreferencesUtil.saveCityName(mContext, "selectedcity_personal", "" + getProvinceCutString(mHotAdapter.getData().get(position).getProvince_name()));
                            EventBus.getDefault().post(new MessageEvent("SELECT_PERSONAL", null));
                            mContext.startActivity(new Intent(mContext, PersonalMessageActivity.class));
                        } else if (type_personal == 5) {
                            City city = new City();
                            city.setId(mHotAdapter.getData().get(position).getId());
                            city.setName(mHotAdapter.getData().get(position).getProvince_name());
                            onItemClickListener.onIntentionClick(city);
                        } else {
                            City city = new City();
                            city.setId(mHotAdapter.getData().get(position).getId());
                            city.setName(mHotAdapter.getData().get(position).getProvince_name());
                            onItemClickListener.onIntentionClick(city);
                        }
                    }
                });
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The default of 2 means any unknown type is shown with the province item layout; types 1
        // to 4 map to themselves.
        int type = 2;
        switch (cityList.get(position).getType()) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Both branches do a full bind, so payloads are ignored and a notifyItemChanged carrying a
        // payload still redraws the whole row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws nothing.
        return cityList == null ? 0 : cityList.size();
    }

    /**
     * Scrolls to the first row whose pinyin equals the first character of section and places it at
     * the top; for example, a section of "JX" matches "J". The rows from
     * CitySelectActivity.changeData put each initial's tag row before its provinces, so the jump
     * lands on the header. Nothing happens if no row matches or no layout manager was set.
     */
    public void scrollToSection(String section) {
        //遍历数组，找到第一个符合条件的位置
        if (cityList == null || cityList.isEmpty())
            return;
        if (TextUtils.isEmpty(section))
            return;
        int size = cityList.size();
        for (int i = 0; i < size; i++) {
            final String pinyin = cityList.get(i).getPinyin();
            final String key = section.substring(0, 1);
            if (TextUtils.equals(key, pinyin)) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    /**
     * Click callback: onItemClick receives the position in the outer list, and onIntentionClick
     * receives a City carrying just id and name.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onIntentionClick(City city);

    }

    /**
     * One holder class carries the views for every row kind. Each subclass fills only the fields
     * for its own layout and leaves the rest null. onBindViewHolder therefore depends on the row
     * type matching the holder that getItemViewType chose.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTag;
        public TextView mItem;

        public CardView cv_location;
        public TextView tv_location;
        public RecyclerView rv_hot_province;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HotHolder extends ViewHolder {

        public HotHolder(final View itemView) {
            super(itemView);

            rv_hot_province = itemView.findViewById(R.id.rv_hot_province);
        }

    }

    public class LocationHolder extends ViewHolder {

        public LocationHolder(final View itemView) {
            super(itemView);

            tv_location = itemView.findViewById(R.id.tv_location);
            cv_location = itemView.findViewById(R.id.cv_location);
        }

    }


    public class HolderTag extends ViewHolder {

        public HolderTag(final View itemView) {
            super(itemView);

            mTag = itemView.findViewById(R.id.rtv_item_rv_choose_location_tag);
        }

    }

    public class HolderContent extends ViewHolder {
        public HolderContent(final View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.rtv_item_rv_choose_location_content);
        }


    }

    /**
     * Returns its argument unchanged, so names are saved exactly as stored.
     */
    private String getProvinceCutString(String string) {
        return string;
    }

}
