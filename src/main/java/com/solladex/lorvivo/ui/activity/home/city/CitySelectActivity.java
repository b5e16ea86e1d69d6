/*
 * Shows the province picker. It fetches the province list from the server, flattens it with
 * changeData into the rows ChooseLocationNewAdapter draws, and fills the top row with the user's
 * located province. Location comes from the system network provider when permission is granted,
 * and from CustomLocationManager otherwise. Either result may arrive before or after the list: if
 * before, locationCityName and locationCityId carry it; if after, refreshLocation applies it. A
 * pick is saved to shared preferences, announced over EventBus, and leads to CkLevelAct or
 * PersonalMessageActivity depending on the personal_type extra.
 */
package com.solladex.lorvivo.ui.activity.home.city;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.LocationInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.college.CkLevelAct;
import com.solladex.lorvivo.ui.activity.personal.PersonalMessageActivity;
import com.solladex.lorvivo.util.PermissionUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.location.CustomLocationManager;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitySelectActivity extends BaseActivity implements ChooseLocationNewAdapter.OnItemClickListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_finish)
    ImageView ivDismiss;
    @BindView(R.id.rv_choose_location)
    RecyclerView recyclerView;
    @BindView(R.id.sib_choose_location)
    SideIndexBar sideIndexBar;
    @BindView(R.id.rtv_choose_location_hint)
    RTextView rtvHint;

    /**
     * Id stored under "selectedcityId", read in initData and passed to the adapter so the hot grid
     * knows the current pick.
     */
    private int cityId;
    /**
     * Used for the location row until a fix arrives. Either location path overwrites it once it
     * has a province.
     */
    private int locationCityId = 15;
    /**
     * Default name for the location row, replaced together with locationCityId.
     */
    private String locationCityName = "江西省";

    /**
     * Mode from the "personal_type" extra, defaulting to 0; the values 3 and 5 change what a pick
     * does.
     */
    private int type_personal;

    /**
     * Rows built by changeData. The adapter holds this same list, so refreshLocation's in-place
     * edits show here too, and the positions passed to onItemClick index into it.
     */
    private List<City> cityList;

    private ChooseLocationNewAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Creates the layout manager and adapter on the first call only, and gives the adapter the
     * layout manager so scrollToSection can work. Later calls return the existing adapter and
     * ignore list. cityList must be set before the first call.
     */
    private ChooseLocationNewAdapter getAdapter(List<ProvinceListData.ProvincesBean> list) {
        if (mAdapter == null) {
            mLinearLayoutManager = new LinearLayoutManager(CitySelectActivity.this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            mAdapter = new ChooseLocationNewAdapter(CitySelectActivity.this, cityList, list, this, cityId, type_personal);
            mAdapter.setLayoutManager(mLinearLayoutManager);
            recyclerView.setAdapter(mAdapter);
        }
        return mAdapter;

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_city_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        type_personal = this.getIntent().getIntExtra("personal_type", 0);
        cityId = SharedPreferencesUtil.getCityID(CitySelectActivity.this, "selectedcityId");

        // The location manager and listener are created before the permission request, because a
        // granted result goes straight to getCityNameNew, which uses both.
        initLocalLis();

        checkRequiredPermission();


        initSideIndexBar();

        // The province request runs alongside the location lookup. Whichever finishes second, the
        // location row still ends up showing the located province.
        getProvinceInfo();
    }

    private void initSideIndexBar() {
        sideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
        sideIndexBar.setOverlayTextView(rtvHint);
        //设置字母索引监听
        sideIndexBar.setOnIndexChangedListener((section, position) -> {
            if (mAdapter != null)
                mAdapter.scrollToSection(section);
        });

    }

    /**
     * Fallback lookup, used when location permission is refused. A null result or an empty
     * province gives the 江西省 default, and the id is then looked up from the name. If the adapter
     * does not exist yet, only the fields change, and changeData picks them up later.
     */
    private void getCityName() {
        CustomLocationManager.getInstance().requestLocation(new CustomLocationManager.LocationListener() {
            @Override
            public void getLocationInfo(LocationInfo locationInfo) {
                String province = "";
                if (locationInfo == null || StringUtils.isEmpty(locationInfo.getProvince())) {
                    province = "江西省";
                } else {
                    province = locationInfo.getProvince();
                }
                locationCityName = province;
                locationCityId = MyUtils.getIdByCityName(province);
                if (mAdapter != null) {
                    City location = new City(locationCityName, "定位省份", locationCityId, 3);
                    mAdapter.refreshLocation(location);
                }
            }
        });

    }

    /**
     * Kept as fields so that onDestroy can unregister the same listener.
     */
    LocationManager locationManager;
    LocationListener locationListener;

    private void initLocalLis() {
        // 获取系统位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // 创建位置监听器
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // 当位置更新时执行的操作
                Log.e("onLocationChanged", location.toString());
                // The geocoder may go to the network, so it runs off the main thread. If it finds
                // no province, or the screen is gone by then, the current row stays.
                new Thread(() -> {
                    String address1 = getAddress(mContext, location.getLatitude(), location.getLongitude());
                    runOnUiThread(() -> {
                        if (StringUtils.isEmpty(address1) || isDestroyed()) {
                            return;
                        }
                        locationCityName = address1;
                        locationCityId = MyUtils.getIdByCityName(address1);
                        if (mAdapter != null) {
                            City location2 = new City(locationCityName, "定位省份", locationCityId, 3);
                            mAdapter.refreshLocation(location2);
                        }
                    });
                }).start();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Log.e("onStatusChanged", provider + "==" + status);
            }

            @Override
            public void onProviderEnabled(String provider) {
                Log.e("onProviderEnabled", provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.e("onProviderDisabled", provider);
            }
        };

    }

    @SuppressLint("MissingPermission")
    private void getCityNameNew() {
        // Returns without requesting anything when neither coarse nor fine location is granted,
        // leaving the default row in place.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Asks for one network-provider fix. Passing a null looper delivers the callback on the
        // calling thread's looper, which here is the main thread.
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
    }


    /**
     * 通过经纬度获取所在省份
     *
     * @param context   上下文
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        // Returns the admin area (province level) of the first match, or null when none is found.
        // An IOException is logged and ends in the null result.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;

        try {
            // Asks the geocoder for at most one result.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the admin area of the first address becomes the result.
        if (addresses != null && !addresses.isEmpty()) {
            Address address = addresses.get(0);

            address.getAddressLine(0);
            address.getLocality();
            String state = address.getAdminArea();
            address.getCountryName();

            return state;
        } else {
            return null;
        }
    }

    /**
     * On success with a non-empty province list, builds the rows and then the adapter. An empty
     * list leaves the screen with no rows. Any exception in that step shows the same toast as a
     * failed request.
     */
    private void getProvinceInfo() {
        addSubscribe(HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT).getProvinceData()
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<ProvinceListData>() {
                    @Override
                    protected void onFail(String errorMsg, int status, boolean isNetError) {
                        ToastUtils.showShort("数据请求异常");
                    }

                    @Override
                    protected void onSuccess(ProvinceListData o) {
                        try {
                            if (o.getProvinceList().size() > 0) {
                                cityList = changeData(o);
                                getAdapter(o.getHotProvince());
                            }

                        } catch (Exception e) {
                            ToastUtils.showShort("数据请求异常");
                            e.printStackTrace();
                        }

                    }
                }));
    }

    /**
     * Flattens the response into rows: index 0 is the location row (type 3) and index 1 the hot
     * row (type 4, its grid filled from the hot list). Then each initial adds a tag row (type 1)
     * followed by its provinces (type 2). For example, one group "A" with two provinces gives five
     * rows at positions 0 to 4. refreshLocation relies on the location row staying at index 0.
     */
    private List<City> changeData(ProvinceListData o) {
        List<City> list = new ArrayList<>();
        //显示定位省份
        City location = new City(locationCityName, "定位省份", locationCityId, 3);
        list.add(location);
        //显示热门省份
        City hot = new City("", "热门省份", 0, 4);
        list.add(hot);
        //展示全部省份
        for (int i = 0; i < o.getProvinceList().size(); i++) {
            ProvinceListData.ProvinceListBean item = o.getProvinceList().get(i);
            City citySub = new City("", item.getInitials(), 0, 1);
            list.add(citySub);
            for (ProvinceListData.ProvincesBean bean : item.getProvinces()) {
                City c = new City(bean.getProvince_name(), item.getInitials(), bean.getId(), 2);
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Reached from province rows when the mode is not 5. Every branch closes this screen after
     * acting.
     */
    @Override
    public void onItemClick(View view, int position) {
        mAdapter.notifyDataSetChanged();

        // Mode 3 saves the name under the personal key and opens the personal screen. Otherwise
        // the whole City row is sent to CkLevelAct, its name and id are saved as the home
        // selection, and SELECT_CITY_HOME is posted.
        if (type_personal == 3) {
            SharedPreferencesUtil.saveCityName(this, "selectedcity_personal", "" + getProvinceCutString(cityList.get(position).getName()));
            EventBus.getDefault().post(new MessageEvent("SELECT_PERSONAL", null));
            startActivity(new Intent(this, PersonalMessageActivity.class));
        } else if (type_personal == 5) {
            City city = cityList.get(position);
            Log.e("报考意向", city.toString());
            startActivity(new Intent(this, CkLevelAct.class).putExtra("city", city));
            SharedPreferencesUtil.saveCityName(this, "selectedcity", "" + getProvinceCutString(cityList.get(position).getName()));
            SharedPreferencesUtil.saveCityID(this, "selectedcityId", cityList.get(position).getId());
            EventBus.getDefault().post(new MessageEvent("SELECT_CITY_HOME", null));
        } else {
            City city = cityList.get(position);
            Log.e("报考意向", city.toString());
            startActivity(new Intent(this, CkLevelAct.class).putExtra("city", city));
            SharedPreferencesUtil.saveCityName(this, "selectedcity", "" + getProvinceCutString(cityList.get(position).getName()));
            SharedPreferencesUtil.saveCityID(this, "selectedcityId", cityList.get(position).getId());
            EventBus.getDefault().post(new MessageEvent("SELECT_CITY_HOME", null));
        }
        finish();
    }

    /**
     * A granted permission uses the system location manager, and a refusal falls back to
     * getCityName, so the location row can be updated either way.
     */
    private void checkRequiredPermission() {
        PermissionUtils.requestPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                "成人高考想获取您的定位权限，为您定位当前省份功能", new PermissionUtils.OnPermissionCallBack() {
                    @Override
                    public void onRequestSucc() {
                        getCityNameNew();

                    }

                    @Override
                    public void onRequestFail() {
                        getCityName();
                    }
                });
    }

    /**
     * Returns its argument unchanged.
     */
    private String getProvinceCutString(String string) {
        return string;
    }


    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Unlike onItemClick, this leaves the screen open; it closes when an EVENT_INTENTION event
     * reaches Event. The incoming "editIntention" flag, defaulting to false, is forwarded to
     * CkLevelAct.
     */
    @Override
    public void onIntentionClick(City data) {
        Log.e("报考意向", data.toString());
        startActivity(new Intent(mContext, CkLevelAct.class).putExtra("city", data).putExtra("editIntention", getIntent().getBooleanExtra("editIntention", false)));
        SharedPreferencesUtil.saveCityName(this, "selectedcity", "" + getProvinceCutString(data.getName()));
        SharedPreferencesUtil.saveCityID(this, "selectedcityId", data.getId());
        EventBus.getDefault().post(new MessageEvent("SELECT_CITY_HOME", null));
    }


    /**
     * Runs on the main thread. Only EVENT_INTENTION is acted on; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String code = messageEvent.getEventType();
        switch (code) {
            case "EVENT_INTENTION":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the listener so that a pending single update does not call back into a destroyed
        // screen.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
