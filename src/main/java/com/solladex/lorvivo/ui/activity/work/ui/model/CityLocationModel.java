/*
 * Wraps the city list and city search calls of the personal API. Each result passes through
 * handleResult, so subscribers receive the unwrapped data on the main thread and any non-200 code
 * arrives as an error.
 */
package com.solladex.lorvivo.ui.activity.work.ui.model;

import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfoResponse;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * title：selected city
 */
public class CityLocationModel extends BaseModel {
    /**
     * 请求全国城市列表
     * @return
     */
    public Flowable<CityInfoResponse> queryCityList(){
        return HttpManager.getPersonalApi().queryCityList()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 搜索城市
     * @param mCityName
     * @return
     */
    public Flowable<List<CityInfo>> searchCity(String mCityName) {
        // The name is sent exactly as given, with no trimming or empty check here.
        return HttpManager.getPersonalApi().searchCity(mCityName)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
