/*
 * Exercises the shared HTTP layer end to end against BackendStandIn. Each call takes an API object
 * from HttpManager and a parameter map passed through CommonEncryptionUtils.getEncryptionMap. The
 * call is then composed with the scheduler helper that matches its envelope, CK or XKW, and
 * consumed by a CommonSubscriber. run subscribes, records whichever of onSuccess or onFail fires
 * into a Result, and blocks in AppRun.waitFor until one does. Successful answers must arrive on
 * the main looper as decoded beans. Error statuses, HTTP failures and a stopped backend must reach
 * onFail as a message and a code.
 */
package com.solladex.lorvivo.http;

import android.os.Looper;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.entity.home.HomeHotSchoolBean;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The HTTP layer the screens share: factory, decoding converter, envelope check, subscriber. */
public class CoreHttpTest extends AppTest {

    /**
     * Backend paths that BackendStandIn.put and fail override. They must equal the paths the API
     * methods request, or the overrides never apply.
     */
    private static final String CK_PATH = "app/multimediaVideo/getVideoList";
    private static final String XKW_PATH = "signup/pay/getallSchoolNoLogin.do";

    @Test
    public void ckAndXkwCallsRoundTripToTheMainThread() {
        // getCkApi gets BaseApiConstant.TYPE_SECERT here, while ckCall uses the no-argument
        // overload. Both must reach the default video answer, whose total is 2.
        Result<VideoSolutionBean> video = run(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .getVideoSolutionData(CommonEncryptionUtils.getEncryptionMap(params()))
                .compose(CkRxSchedulerHepler.handleResult()));
        assertNull(video.error, video.error);
        // onMain is written inside onSuccess, so this proves the scheduler helper delivered the
        // result on the main looper.
        assertTrue(video.onMain);
        assertEquals(2, video.value.getTotal());
        assertEquals("极限的定义", video.value.getRecords().get(0).getVideoTitle());

        Result<List<HomeHotSchoolBean>> schools = run(HttpManager.getXkwApi()
                .getHotSchool(CommonEncryptionUtils.getEncryptionMap(params()))
                .compose(XkwRxSchedulerHepler.handleResult()));
        assertNull(schools.error, schools.error);
        assertTrue(schools.onMain);
        assertEquals(2, schools.value.size());
        assertEquals("滨江师范学院", schools.value.get(0).getSchool_major());
    }

    @Test
    public void errorStatusesAndNetworkFailuresReachOnFail() {
        // The CK envelope carries status, msg and data. A non-success status must reach onFail
        // with msg as the text and status as the code, here 99005.
        BackendStandIn.put(CK_PATH, "{\"status\":99005,\"msg\":\"账号已注销\",\"data\":null}");
        Result<VideoSolutionBean> ck = run(ckCall());
        assertEquals("账号已注销", ck.error);
        assertEquals(99005, ck.code);

        // The XKW envelope uses S for the status, as a string, and V for the data. The string
        // "2000" must arrive as the int code 2000, and value stays null because onSuccess never
        // ran.
        BackendStandIn.put(XKW_PATH, "{\"S\":\"2000\",\"msg\":\"没有更多了\",\"V\":null}");
        Result<List<HomeHotSchoolBean>> xkw = run(HttpManager.getXkwApi()
                .getHotSchool(CommonEncryptionUtils.getEncryptionMap(params()))
                .compose(XkwRxSchedulerHepler.handleResult()));
        assertEquals(2000, xkw.code);
        assertNull(xkw.value);

        // An HTTP 500 must map to the fixed server-error text, not to anything in the body.
        BackendStandIn.fail(CK_PATH, 500);
        assertEquals("服务器异常，请稍后再试", run(ckCall()).error);

        // With the backend stopped the call cannot connect, so the timeout text is expected. This
        // step comes last because nothing in this method starts the backend again.
        BackendStandIn.stop();
        assertEquals("请求超时,请稍后再试", run(ckCall()).error);
    }

    private static Flowable<VideoSolutionBean> ckCall() {
        return HttpManager.getCkApi().getVideoSolutionData(CommonEncryptionUtils.getEncryptionMap(params()))
                .compose(CkRxSchedulerHepler.handleResult());
    }

    /**
     * Paging parameters shared by every call. getEncryptionMap turns them into the map the API
     * methods take.
     */
    private static Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", 10);
        return map;
    }

    /**
     * Subscribes, then blocks for up to 15 s. If neither callback fires, the assertion fails with
     * "no answer". The autoExe flag passed to onFail is ignored.
     */
    private static <T> Result<T> run(Flowable<T> call) {
        Result<T> result = new Result<>();
        call.subscribeWith(new CommonSubscriber<T>() {
            @Override
            protected void onSuccess(T t) {
                result.value = t;
                result.onMain = Looper.myLooper() == Looper.getMainLooper();
                // done is written last. Because it is volatile, a thread that reads it as true
                // also sees value and onMain already written.
                result.done = true;
            }

            @Override
            protected void onFail(String errorMsg, int errorCode, boolean autoExe) {
                result.error = errorMsg;
                result.code = errorCode;
                result.done = true;
            }
        });
        assertTrue("no answer", AppRun.waitFor(() -> result.done, 15000));
        return result;
    }

    /**
     * One call's outcome. Only done is volatile: it is the flag waitFor polls, and its write
     * publishes the other fields to the polling thread.
     */
    private static final class Result<T> {
        volatile boolean done;
        T value;
        boolean onMain;
        String error;
        int code;
    }
}
