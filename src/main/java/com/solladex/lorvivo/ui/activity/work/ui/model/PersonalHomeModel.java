/*
 * Groups the personal-home calls on the personal API: collections and search history, job and
 * company searches, filters, recommendations, job details and phone lookup, QR codes, city,
 * industry, certificate and position trees, tasks and recharge amounts. Every method forwards its
 * arguments unchanged and passes the result through handleResult. Subscribers therefore receive
 * the unwrapped data on the main thread, and server codes other than 200 arrive as
 * CustomHttpException. String results become an empty string when the server sends no data. The
 * map-based methods leave building the request parameters entirely to the caller.
 */
package com.solladex.lorvivo.ui.activity.work.ui.model;

import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfoResponse;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanySearchPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CredentialsByTreeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IndustryTypeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.MakeTaskBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ProvinceAndCityBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchQuickInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserWantBean;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/*
 * 个人首页
 */
public class PersonalHomeModel extends BaseModel {
    /**
     * 取消或者收藏职位
     *
     * @param params
     * @return
     */
    public Flowable<Integer> dealCollection(Map<String, String> params) {
        // params is forwarded as a String map, and the unwrapped Integer data is emitted as it is.
        return HttpManager.getPersonalApi().dealCollection(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 职位搜索历史记录
     *
     * @param params
     * @return
     */
    public Flowable<String> addHistory(Map<String, String> params) {
        // On success with null data, the stream emits an empty string rather than completing
        // without an item.
        return HttpManager.getPersonalApi().addHistory(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 快速搜索申请列表职位
     *
     * @param selectStr
     * @return
     */
    public Flowable<List<SearchQuickInfo>> queryQuickSearch(String selectStr) {
        return HttpManager.getPersonalApi().queryQuickSearch(selectStr)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 搜索列表和 招聘搜索筛选
     *
     * @param type 1:搜索页面中职位筛选接口；2:企业在招职位筛选
     * @return
     */
    public Flowable<List<SearchFilterBean>> queryFilterInfo(int type) {
        // type is forwarded without checks, so values outside those listed above reach the server
        // unchanged.
        return HttpManager.getPersonalApi().querySearchFilterInfo(type)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 搜索主页申请职位列表
     *
     * @param params
     * @return
     */
    public Flowable<JobPositionPage> querySearchJob(Map<String, Object> params) {
        // Calls the same queryJobList endpoint as queryJobList below, with the same parameter
        // type, so the two methods behave identically.
        return HttpManager.getPersonalApi().queryJobList(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 关键字搜索职位列表（new）
     *
     * @param params
     * @return
     */
    public Flowable<CompanySearchPage> queryCompanyList(Map<String, String> params) {
        // Takes a String map, while searchRecommendCompany takes an Object map; both unwrap to
        // CompanySearchPage.
        return HttpManager.getPersonalApi().queryCompanyList(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 搜索控件在招职位列表（new）
     *
     * @param params
     * @return
     */
    public Flowable<CompanySearchPage> searchRecommendCompany(Map<String, Object> params) {
        return HttpManager.getPersonalApi().searchRecommendCompany(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


    /**
     * 申请网可见，在线招聘职位列表实现分页
     *
     * @param params
     * @return
     */
    public Flowable<JobPositionPage> queryJobList(Map<String, Object> params) {
        // Paging values are whatever the caller puts in params; nothing here adds or checks them.
        return HttpManager.getPersonalApi().queryJobList(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 生成二维码
     *
     * @param params
     * @return
     */
    public Flowable<ImageUploadBean> getQRCode(Map<String, Object> params) {
        // The result is unwrapped to an ImageUploadBean, the same bean that the image upload
        // returns.
        return HttpManager.getPersonalApi().getQRCode(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 定位获取城市
     *
     * @return
     */
    public Flowable<List<ProvinceAndCityBean>> queryProvinceAndCity() {
        return HttpManager.getPersonalApi().queryProvinceAndCity()
                .compose(YzbRxSchedulerHepler.handleResult());

    }


    /**
     * 申请网可见，首页推荐职位列表（分页）
     *
     * @param params
     * @return
     */
    public Flowable<JobPositionPage> selectRecommendJobs(Map<String, Object> params) {
        return HttpManager.getPersonalApi().selectRecommendJobs(params)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 详细简历信息
     *
     * @return
     */
    public Flowable<ResumeInfoBean> queryResumeInfo(int userId) {
        // Same endpoint as queryResumeInfo in the edit-resume and mine models.
        return HttpManager.getPersonalApi().queryResumeInfo(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 查看职位详情
     *
     * @param jobId
     * @return
     */
    public Flowable<JobPositionInfo> queryJobDetailInfo(Integer jobId, Integer userId) {
        // jobId and userId are boxed Integers forwarded as they are. queryJobDetailInfoNew below
        // calls a separate endpoint with the same two arguments.
        return HttpManager.getPersonalApi().queryJobDetailInfo(jobId, userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查看公司联系方式
     *
     * @param resumeIId
     * @param userId
     * @return
     */
    public Flowable<String> queryJobPhone(int resumeIId, int userId) {
        // The arguments go out in the order resumeIId, then userId, and the result arrives as the
        // String data.
        return HttpManager.getPersonalApi().queryJobPhone(resumeIId, userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 制定修改简历任务
     *
     * @param userId
     * @return
     */
    public Flowable<MakeTaskBean> queryTaskList(int userId) {
        // Only the user id is sent; the task data is unwrapped to a MakeTaskBean.
        return HttpManager.getPersonalApi().queryTaskList(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


    /**
     * 智能推荐工作意向
     *
     * @param userId
     * @return
     */
    public Flowable<List<UserWantBean>> selectUserWantByAccount(int userId) {
        return HttpManager.getPersonalApi().selectUserWantByAccount(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 充值金额
     *
     * @param userId
     * @return
     */
    public Flowable<Integer> getTrainingMoney(int userId) {
        // The Integer data is emitted unchanged, with no unit conversion here.
        return HttpManager.getPersonalApi().getTrainingMoney(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 企业编辑主页 行业树形接口
     *
     * @return
     */
    public Flowable<List<IndustryTypeBean>> getIndustryList() {
        return HttpManager.getPersonalApi().getIndustryList()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * get credentials
     *
     * @return
     */
    public Flowable<List<CredentialsByTreeBean>> getCredentialsByTree() {
        return HttpManager.getPersonalApi().getCredentialsByTree()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 快速搜索行业接口
     *
     * @param industryName
     * @return
     */
    public Flowable<List<IndustryTypeBean.ChildListBean>> searchIndustry(String industryName) {
        // Emits the inner ChildListBean entries rather than top-level IndustryTypeBean items.
        return HttpManager.getPersonalApi().searchIndustry(industryName)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 快速搜索证书接口
     *
     * @param credentialsName
     * @return
     */
    public Flowable<List<CredentialsByTreeBean.JobCredentialsListBean>> quickCredentialsSearch(String credentialsName) {
        // Emits inner JobCredentialsListBean entries rather than the top-level tree that
        // getCredentialsByTree emits.
        return HttpManager.getPersonalApi().quickCredentialsSearch(credentialsName)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询职位列表类别
     *
     * @return
     */
    public Flowable<List<PositionListBean>> getPositionList() {
        return HttpManager.getPersonalApi().getPositionList()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * search the position
     *
     * @param jobName
     * @return
     */
    public Flowable<List<PositionListBean.ListBean.ListBeanX>> searchPosition(String jobName) {
        // Emits the innermost ListBeanX entries of PositionListBean, not the full category tree
        // from getPositionList.
        return HttpManager.getPersonalApi().searchPosition(jobName)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 请求全国城市列表
     *
     * @return
     */
    public Flowable<CityInfoResponse> queryCityList() {
        // Same endpoint and unwrapping as queryCityList in CityLocationModel.
        return HttpManager.getPersonalApi().queryCityList()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查看职位详情
     *
     * @param jobId
     * @return
     */
    public Flowable<JobPositionInfo> queryJobDetailInfoNew(Integer jobId, Integer userId) {
        return HttpManager.getPersonalApi().queryJobDetailInfoNew(jobId, userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
