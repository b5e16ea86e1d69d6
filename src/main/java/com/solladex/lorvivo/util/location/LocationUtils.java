/*
 * Requests a location once and copies its longitude and latitude into the shared
 * RecruitmentConstant fields. Two seconds later, and only while ACacheUtil's getIsShowPrivate()
 * value is empty, it stores the province as the selected city. It then asks the server for that
 * province's id. When the reply is non-null, the id is saved under "selectedcityId" and a
 * "SELECT_CITY_HOME" MessageEvent is posted on the default EventBus. A phone-info request on
 * OneKeyLoginManager is started from the same location callback.
 */
package com.solladex.lorvivo.util.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.ProvinceBean;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.city.SharedPreferencesUtil;
import com.solladex.lorvivo.util.BaiDuLocationUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.recruitment.base.RecruitmentConstant;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LocationUtils {

    @SuppressLint("MissingPermission")
    public static void saveLocationInfoToLocal(Context context) {
        //获取定位信息
        BaiDuLocationUtil.getInstance().requestLocation(location -> {
            // This fallback province is used when the callback receives no location, so the
            // delayed save still has a name; in that case the stored coordinates keep whatever
            // values they had.
            String sCityName = "广东省";
            if (location != null) {
                sCityName = location.getProvince();
                // Coordinates are stored as strings by appending "", so a longitude of 113.26 is
                // stored as "113.26".
                RecruitmentConstant.LONGITUDE = location.getLongitude() + "";
                RecruitmentConstant.LATITUDE = location.getLatitude() + "";
            }


            // sCityName is reassigned above, so it cannot be captured by the lambda below; this
            // copy is effectively final and can be.
            String cityName = sCityName;
            // The Handler is created on the thread that runs this callback and uses that thread's
            // looper; the save runs 2000 ms after the location arrives.
            new Handler().postDelayed(() -> {
                //保存定位到的省份
                if (StringUtils.isEmpty(ACacheUtil.getInstance().getIsShowPrivate())) {
                    // If the private-display value is not empty, the located province is dropped
                    // and nothing is stored or requested.
                    saveCityName(cityName, context);
                }
            }, 2000);

            //拉取移动联通手机号码
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                // The result code and text are ignored, so the outcome of the phone-info request
                // has no effect here.
                @Override
                public void getPhoneInfoStatus(int code, final String result) {
                }
            });
        });
    }

    //同步地址相关的数据
    @SuppressLint("CheckResult")
    private static void saveCityName(String name, Context context) {
        // The name is written before the id lookup, so a failed lookup leaves "selectedcity"
        // updated while "selectedcityId" keeps its previous value.
        SharedPreferencesUtil.saveCityName(context, "selectedcity", name);
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        // The request map has a single "name" key and goes through
        // CommonEncryptionUtils.getEncryptionMap before it is sent.
        HttpManager.getXkwApi().getProvinceId(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.<ProvinceBean>handleResult())
                .subscribeWith(new CommonSubscriber<ProvinceBean>() {
                    @Override
                    protected void onSuccess(ProvinceBean dataList) {
                        // A null body saves nothing and posts no event.
                        if (dataList != null) {
                            SharedPreferencesUtil.saveCityID(context, "selectedcityId", dataList.getId());
                            EventBus.getDefault().post(new MessageEvent("SELECT_CITY_HOME"));

                        }

                    }

                    // On failure nothing is saved or posted.
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetworkError) {

                    }
                });

    }

}
