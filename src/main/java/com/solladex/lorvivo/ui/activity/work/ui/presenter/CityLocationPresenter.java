/*
 * Loads and searches cities for a CityLocationView. Each public method subscribes to the matching
 * CityLocationModel Flowable with a CommonSubscriber and routes the outcome to the view's success
 * or failure callback. The view and model are handed to initPresenter in the constructor, before
 * either query can be called.
 */
package com.solladex.lorvivo.ui.activity.work.ui.presenter;

import androidx.annotation.NonNull;

import com.solladex.lorvivo.ui.activity.work.base.BasePresenter;
import com.solladex.lorvivo.ui.activity.work.iview.CityLocationView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfoResponse;
import com.solladex.lorvivo.ui.activity.work.ui.model.CityLocationModel;

import java.util.List;

public class CityLocationPresenter extends BasePresenter<CityLocationModel, CityLocationView> {
    public CityLocationPresenter(CityLocationView cityLocationView) {
        initPresenter(cityLocationView, new CityLocationModel());
    }

    public void queryCityList() {
        addSubscribe(mModel.queryCityList()
                .subscribeWith(new CommonSubscriber<CityInfoResponse>() {
                    @Override
                    protected void onSuccess(@NonNull CityInfoResponse cityInfoResponse) {
                        mView.queryCityListSuccess(cityInfoResponse);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isShow) {
                        // The third argument carries CommonSubscriber's network-error flag under
                        // the name isShow. It is not forwarded, so the view sees only the message
                        // and the code, which is -1 for offline, timeout and HTTP errors.
                        mView.queryCityListFailure(msg, code);
                    }
                }));
    }

    public void searchCity(String cityName) {
        addSubscribe(mModel.searchCity(cityName)
                .subscribeWith(new CommonSubscriber<List<CityInfo>>() {
                    @Override
                    protected void onSuccess(@NonNull List<CityInfo> list) {
                        mView.searchCitySuccess(list);
                    }

                    @Override
                    protected void onFail(String msg, int code, boolean isShow) {
                        mView.searchCityFailure(msg, code);
                    }
                }));
    }
}
