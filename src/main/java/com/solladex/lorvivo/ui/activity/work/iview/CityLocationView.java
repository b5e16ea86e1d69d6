/*
 * Callbacks a screen implements to receive the full city list, city search results, or a message
 * and state code when either request fails.
 */
package com.solladex.lorvivo.ui.activity.work.iview;

import com.solladex.lorvivo.ui.activity.work.base.IBaseView;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfoResponse;

import java.util.List;

public interface CityLocationView extends IBaseView {

    void queryCityListSuccess(CityInfoResponse cityInfoResponse);

    void queryCityListFailure(String msg, int state);

    void searchCityFailure(String mag ,int state);
    void searchCitySuccess(List<CityInfo> mCityInfoList);
}
