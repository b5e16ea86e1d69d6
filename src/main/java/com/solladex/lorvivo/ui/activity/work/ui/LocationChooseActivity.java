/*
 * Lets the user pick a city and hands it back to the caller. On start it shows the stored located
 * city and asks the presenter for the city list. The result is sorted and split into first-letter
 * groups on a background thread, then fed to an adapter on the main thread, and the slide bar
 * scrolls that list by letter. Typing two or more characters runs a presenter search whose results
 * appear in a separate list. Every pick goes through selectCity, which saves the choice, posts a
 * refresh event, sets the activity result and closes the screen.
 */
package com.solladex.lorvivo.ui.activity.work.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.base.BaseEmploymentActivity;
import com.solladex.lorvivo.ui.activity.work.iview.CityLocationView;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.BaseRecycleAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.LocationChooseRvAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfoResponse;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CityLocationPresenter;
import com.solladex.lorvivo.ui.activity.work.widget.SlideBar;
import com.solladex.lorvivo.util.MMKVUtils;
import com.taltevan.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationChooseActivity extends BaseEmploymentActivity<CityLocationPresenter> implements CityLocationView {
    @BindView(R.id.location_choose_back)
    ImageView mBackTv;
    @BindView(R.id.location_choose_rv)
    RecyclerView mLocationRv;
    @BindView(R.id.location_choose_slide)SlideBar mSlideBar;
    @BindView(R.id.location_choose_auto)
    TextView locationCityName;
    @BindView(R.id.load_layout)
    RelativeLayout load_layout;
    @BindView(R.id.search_quick_layout)
    LinearLayout search_quick_layout;
    @BindView(R.id.search_quick_rv)
    RecyclerView search_quick_rv;
    @BindView(R.id.search_input)
    EditText search_input;
    @BindView(R.id.search_delete)
    ImageView search_delete;
    LinearLayoutManager linearLayoutManager;
    /**
     * Both this and linearLayoutManager stay null until the grouped list arrives in
     * queryCityListSuccess. This one is assigned after the layout manager, so the slide-bar
     * listener's null check on it also guarantees the layout manager is set.
     */
    LocationChooseRvAdapter mAdapter;
    @Override
    protected CityLocationPresenter initPresenter() {
        return new CityLocationPresenter(this);
    }

    @Override
    protected int getResViewId() {
        return R.layout.location_choose_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read once here. The click listener below captures this value, so the located-city row
        // always returns the name shown at start, paired with id 0.
        final String locationcityName = MMKVUtils.getInstance().getLocationCityName();
        Log.d("TAG", "initData: "+locationcityName);
        locationCityName.setText(locationcityName);
        locationCityName.setOnClickListener(v -> selectCity(locationcityName,0));
        mBackTv.setOnClickListener(v -> finish());
        // getKeyPosition's result is handled three ways: -1 leaves the list where it is, -2 jumps
        // to row 0, and any other value k scrolls row k+1 to the top edge. For example, a key at
        // position 3 brings row 4 to the top.
        mSlideBar.setOnTouchLetterListener((letter, isTouching) -> {
            if(mAdapter!=null&&!StringUtils.isEmpty(letter)){
                int position = mAdapter.getKeyPosition(letter);
                if(position!=-1){
                        if (position == -2 ){
                            linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        }else {
                            linearLayoutManager.scrollToPositionWithOffset(position + 1, 0); }
                }
            }
        });
        // Starts the asynchronous load, which calls back into queryCityListSuccess or
        // queryCityListFailure.
        mPresenter.queryCityList();
        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s)){
                    search_delete.setVisibility(View.GONE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.VISIBLE);
                } else if (s.length() >= 2) {
                    mPresenter.searchCity(s.toString().trim());
                    search_delete.setVisibility(View.VISIBLE);
                    search_quick_layout.setVisibility(View.GONE);
                    load_layout.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void queryCityListSuccess(CityInfoResponse cityLocationResultInfo) {
        // Sorting and grouping run on a new thread, and the grouped list is delivered on the main
        // thread, where views may be touched. Both lists are sorted in place on the response
        // object, so the hot list later given to the adapter is already in first-letter order.
        Observable.create(new ObservableOnSubscribe<List<List<CityInfo>>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<List<CityInfo>>> e) throws Exception {
                //热门城市排序
                Collections.sort(cityLocationResultInfo.getHotAreas(), (o1, o2) -> o1.getFirstChar().compareTo(o2.getFirstChar()));
                //城市列表排序
                Collections.sort(cityLocationResultInfo.getJobAreas(), (o1, o2) -> o1.getFirstChar().compareTo(o2.getFirstChar()));
                // Groups the sorted job areas into runs that share a first letter. key holds the
                // current letter and temp the current run; the run is pushed when the letter
                // changes and again after the last element. For first letters A, A, B the result
                // is [[A1, A2], [B1]]. With no job areas the loop never runs, so nothing is
                // emitted and no adapter is built.
                StringBuilder key = new StringBuilder();
                List<CityInfo> temp = null;
                List<List<CityInfo>> sortList = new ArrayList<>();
                for (int i = 0; i < cityLocationResultInfo.getJobAreas().size(); i++) {
                    CityInfo info = cityLocationResultInfo.getJobAreas().get(i);
                    //当前元素的首字母
                    String firstSite = info.getFirstChar();
                    //第一个元素的首字母
                    if (StringUtils.isEmpty(key.toString())) {
                        key.append(info.getFirstChar());
                        temp = new ArrayList<>();
                    }
                    if (!key.toString().equals(firstSite)) {
                        sortList.add(temp);
                        temp = new ArrayList<>();
                        key = new StringBuilder(firstSite);
                    }
                    temp.add(info);
                    if (i == cityLocationResultInfo.getJobAreas().size() - 1) {//最后一个
                        sortList.add(temp);
                        // Emitted once, after the final element has closed its run.
                        e.onNext(sortList);
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<List<CityInfo>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                    @Override
                    public void onNext(@NonNull List<List<CityInfo>> list) {
                        //匹配城市
                        cityLocationResultInfo.setSortInfoList(list);
                        linearLayoutManager =new LinearLayoutManager(mContext);
                        mLocationRv.setLayoutManager(linearLayoutManager);
                        // The adapter gets the sorted hot areas and the grouped lists. Taps from
                        // it drop every 市 character from the area name before selectCity stores
                        // it.
                        mAdapter = new LocationChooseRvAdapter(mContext, cityLocationResultInfo.getHotAreas(), cityLocationResultInfo.getSortInfoList());
                        mLocationRv.setAdapter(mAdapter);
                        mAdapter.setCityClickListener(cityResultInfo -> selectCity(cityResultInfo.getAreaName().replace("市","") ,cityResultInfo.getId()));
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Shared exit for the located row, the grouped list and the search results. The name and id
     * are persisted through MMKVUtils before EVENT_RERESH_CITY is posted, so anything reacting to
     * the event can already read the new choice. Both values are also returned to the caller as
     * the cityName and cityId extras.
     */
    final void selectCity(String areaName , int id){
        MMKVUtils.getInstance().setSelectCityName(areaName);
        MMKVUtils.getInstance().setSelectCityId(id);
        EventBusUtil.sendEvent(new MessageEvent("EVENT_RERESH_CITY"));
        Intent mIntent =  new Intent();
        mIntent.putExtra("cityName", areaName);
        mIntent.putExtra("cityId", id);
        //设置返回码和返回信息
        setResult(RESULT_OK,mIntent);
        //关闭
        finish();
    }
    @Override
    public void queryCityListFailure(String desc, int status) {
        // The message joins status and description; for example, status 500 with desc "timeout"
        // shows 获取城市列表失败:500,timeout.
        showToast("获取城市列表失败:"+status+","+desc);
    }
    @Override
    public void searchCityFailure(String desc, int status) {

    }

    @Override
    public void searchCitySuccess(List<CityInfo> cityResultInfo) {
        search_quick_layout.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        search_quick_rv.setLayoutManager(layoutManager);
        BaseRecycleAdapter<CityInfo> adapter = new BaseRecycleAdapter<CityInfo>(R.layout.quick_job_search_item, cityResultInfo) {
            @Override
            protected void convert(BaseViewHolder helper, CityInfo item) {
                TextView textName = helper.getView(R.id.item_quick_search_name);
                textName.setText(item.getAreaName());
            }
        };
        search_quick_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectCity(cityResultInfo.get(i).getAreaName().replace("市",""), cityResultInfo.get(i).getId());
            }
        });
    }
    @OnClick({R.id.search_delete})
    void onViewClicked(View v) {
        switch (v.getId() ) {
            case R.id.search_delete:
                search_input.setText("");
                break;
        }
    }
}
