/*
 * Fetches video information for one id with a single encrypted request and reports the result to a
 * listener. The constructor starts the request. When it finishes, on success or on failure, the
 * subscriber disposes itself and the listener receives either the CCVideoInfo or null, so callers
 * have to treat null as the failure case.
 */
package com.solladex.lorvivo.util;

import com.solladex.lorvivo.entity.course.CCVideoInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;
import java.util.Map;

public class CcliveVideoUtil {
    private OnCcliveVideoStatusListener onCcliveVideoStatusListener;
    /**
     * Holds the running request so that its own callbacks can dispose of it.
     */
    CommonSubscriber<CCVideoInfo> commonSubscriber = null;

    public CcliveVideoUtil(String ccid, String id, OnCcliveVideoStatusListener onCcliveVideoStatusListener) {
        // The callbacks read onCcliveVideoStatusListener when they fire rather than when the
        // request starts, and the next line assigns the listener they call.
        getCCliveVideoInfo(ccid, id);
        this.onCcliveVideoStatusListener = onCcliveVideoStatusListener;
    }

    private void getCCliveVideoInfo(String id, String tabId) {
        // The parameter map is encrypted by CommonEncryptionUtils before sending; tabId and
        // sourcekey are sent as fixed values.
        Map<String, Object> ccMap = new HashMap<>();
        ccMap.put("id", id);
        ccMap.put("tabId", "1");
        ccMap.put("sourcekey", "crgk");
        commonSubscriber = HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .getCCVideoInfoByIdNoLogin(CommonEncryptionUtils.getEncryptionMap(ccMap))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<CCVideoInfo>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        // Disposing ends the subscription once its single result has arrived; the
                        // null check allows the object to be built with a null listener.
                        CcliveVideoUtil.this.commonSubscriber.dispose();
                        if (onCcliveVideoStatusListener != null) {
                            onCcliveVideoStatusListener.getCCVideo(null);
                        }
                    }

                    @Override
                    protected void onSuccess(CCVideoInfo response) {

                        CcliveVideoUtil.this.commonSubscriber.dispose();
                        if (onCcliveVideoStatusListener != null) {
                            onCcliveVideoStatusListener.getCCVideo(response);
                        }
                    }
                });
    }

    public interface OnCcliveVideoStatusListener {
        void getCCVideo(CCVideoInfo ccVideoInfo);
    }

}
