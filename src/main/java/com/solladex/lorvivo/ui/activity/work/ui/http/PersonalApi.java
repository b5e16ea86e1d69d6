/*
 * Declares the Retrofit endpoints for the personal side of the app: resumes, job and company
 * searches, delivery, collection, browsing and interview records, tasks, blocked companies and
 * videos, and lookup lists such as cities, industries, positions, salaries and certificates.
 * HttpManager.getPersonalApi binds these endpoints to the DOMAIN_TYPE_YZB base URL, and each
 * relative path is appended to it. Each method returns a Flowable wrapping BaseResponse, and the
 * request runs once it is subscribed to. Arguments travel as query parameters, even on POST calls;
 * importTrain is the one form-encoded call and sends its fields in the body. updateResume marks
 * its map as already encoded, so its keys and values are sent as given.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import com.solladex.lorvivo.ui.activity.work.ui.bean.BaseResponse;
import com.solladex.lorvivo.ui.activity.work.ui.bean.BlockCompaniesBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CityInfoResponse;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompanySearchPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CompleteTaskInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.CredentialsByTreeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.EducationBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ExpertsSuggest;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ImageUploadBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.IndustryTypeBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.InterviewWindowsBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobPositionPage;
import com.solladex.lorvivo.ui.activity.work.ui.bean.JobStatePopBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.MakeTaskBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PopularSearchListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.PositionListBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ProvinceAndCityBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeCertificateInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeIntentionInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SalaryBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchFilterBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SearchQuickInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.SendResumeResultBean;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserNumberInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserTrainingInfo;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserWantBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 个人中心Api类
 */
public interface PersonalApi {

    /*
    查询城市列表
     */
    @GET("app/search/selectArea.todo")
    Flowable<BaseResponse<CityInfoResponse>> queryCityList();

    /*
    查询简历
     */
    @GET("app/resume/selectResume.todo")
    Flowable<BaseResponse<ResumeInfoBean>> queryResumeInfo(@Query("id") Integer id);

    /*
    查询任务列表
     */
    @GET("app/taskInterface/getTaskList.todo")
    Flowable<BaseResponse<MakeTaskBean>> queryTaskList(@Query("userId") Integer userId);

    /*
    完成任务
     */
    @POST("app/taskInterface/addUserTaskRecord.todo")
    Flowable<BaseResponse<CompleteTaskInfo>> completeTask(@QueryMap Map<String, Object> requestBody);

    /*
    查询点赞订阅数
     */
    @POST("app/user/userNumber.todo")
    Flowable<BaseResponse<UserNumberInfo>> getUserNumberInfo(@Query("userId") int userId);

    /*
    查询月度培训
     */
    @GET("app/resume/checkTrainList.todo")
    Flowable<BaseResponse<List<UserTrainingInfo>>> queryTrainingList(@Query("userId") int userId);

    /**
     * 大数据岗位搜索
     *
     * @param map
     * @return
     */
    @GET("app/search/selectRecommendJobs.todo")
    Flowable<BaseResponse<JobPositionPage>> selectRecommendJobs(@QueryMap Map<String, Object> map);

    /*
    大数据搜索公司列表
     */
    @GET("app/search/searchRecommendCompany.todo")
    Flowable<BaseResponse<CompanySearchPage>> searchRecommendCompany(@QueryMap Map<String, Object> requestBody);

    /*
    查询就职状态
     */
    @GET("app/resume/v3/getJobStatus.todo")
    Flowable<BaseResponse<JobStatePopBean>> queryJobState(@QueryMap Map<String, String> requestBody);

    /*
    更新就职状态
     */
    @GET("app/resume/v3/updateJobState.todo")
    Flowable<BaseResponse<String>> updateJobState(@QueryMap Map<String, String> requestBody);
    /*
   更新简历
    */
    @POST("app/resume/addOrUpdateResumeOne.todo")
    Flowable<BaseResponse<String>> updateResume(@Query("num") int num, @Query("userId") int userId, @QueryMap(encoded = true) Map<String, Object> requestBody);

    /*
      关闭简历
       */
    @GET("app/resume/resumeOpenOrHide.todo")
    Flowable<BaseResponse<String>> updateResumeState(@Query("isOpen") int isOpen, @Query("resumeId") int resumeId);

    /*
    查询期望岗位
     */
    @GET("app/resume/selectWantList.todo")
    Flowable<BaseResponse<List<ResumeIntentionInfo>>> selectWantList(@Query("userId") int userId);

    /*
    快速检索期望岗位
     */
    @GET("app/search/selectUserWantByAccount.todo")
    Flowable<BaseResponse<List<UserWantBean>>> selectUserWantByAccount(@Query("userId") Integer userId);

    /*
    查询证书
     */
    @GET("app/resume/selectCredentials.todo")
    Flowable<BaseResponse<List<ResumeCertificateInfo>>> queryCertificate();

    /*
    查询学历
     */
    @GET("app/position/selectEducationList.todo")
    Flowable<BaseResponse<List<EducationBean>>> getEducationList();

    /*
    查询职业资格证书
     */
    @GET("app/search/getCredentialsByTree.todo")
    Flowable<BaseResponse<List<CredentialsByTreeBean>>> getCredentialsByTree();

    /*
    添加历史纪录
     */
    @POST("app/history/add.todo")
    Flowable<BaseResponse<String>> addHistory(@QueryMap Map<String, String> requestBody);

    /*
    查询投递记录
     */
    @POST("app/will/list.todo")
    Flowable<BaseResponse<JobPositionPage>> getDeliverRecordList(@QueryMap Map<String, Integer> requestBody);

    /*
    收藏
     */
    @POST("app/collect/insert.todo")
    Flowable<BaseResponse<Integer>> dealCollection(@QueryMap Map<String, String> requestBody);

    /*
    查询收藏记录列表
     */
    @POST("app/collect/getList.todo")
    Flowable<BaseResponse<JobPositionPage>> getCollectRecordList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize,
                                                                 @Query("userId") Integer userId, @Query("type") Integer type);

    /*
    查询浏览记录列表
     */
    @POST("app/history/getList.todo")
    Flowable<BaseResponse<JobPositionPage>> getBrowsingRecordList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize,
                                                                  @Query("userId") Integer userId, @Query("type") Integer type);

    /*
         查询谁看过我
   */
    @POST("app/history/getBrowsingForMeList.todo")
    Flowable<BaseResponse<CompanySearchPage>> getBrowsingMeRecord(@QueryMap Map<String, Integer>
                                                                          requestBody);

    /*
        获取面试邀请列表
     */
    @POST("app/will/interview.todo")
    Flowable<BaseResponse<JobPositionPage>> getInterviewRecordList(@QueryMap Map<String, Integer> requestBody);

    /*
        是否面试
     */
    @POST("app/will/isInterview.todo")
    Flowable<BaseResponse<Integer>> getInterviewNum(@Query("userId") int userId);

    /*
        拒绝和同意面试
     */
    @POST("app/will/updateInterviewState.todo")
    Flowable<BaseResponse<String>> updateInterviewState(@QueryMap Map<String, String> requestBody);
    /*
    发送简历
     */
    @POST("app/will/insertJobWill.todo")
    Flowable<BaseResponse<SendResumeResultBean>> sendResume(@QueryMap Map<String, Object> requestBody);

    /*
    投递弹窗
     */
    @POST("app/will/paddingWindow.todo")
    Flowable<BaseResponse<InterviewWindowsBean>> getInterviewWindow(@Query("id") Integer id, @Query("userId") Integer userId);

    /*
    查询职位
     */
    @GET("app/jobs/selectJobsAppById.todo")
    Flowable<BaseResponse<JobPositionInfo>> queryJobDetailInfo(@Query("jobsId") Integer jobsId, @Query("userId") Integer userId);
    /*
        查询职位
         */
    @GET("app/jobs/selectJobsById.todo")
    Flowable<BaseResponse<JobPositionInfo>> queryJobDetailInfoNew(@Query("jobsId") Integer num, @Query("userId") Integer userId);

    /*
    职位查询列表
     */
    @GET("app/search/selectJob.todo")
    Flowable<BaseResponse<JobPositionPage>> queryJobList(@QueryMap Map<String, Object> requestBody);

    /*
 公司查询列表
  */
    @GET("app/search/searchCompany.todo")
    Flowable<BaseResponse<CompanySearchPage>> queryCompanyList(@QueryMap Map<String, String> requestBody);

    /*
    查询薪资筛选
     */
    @GET("app/position/getSalaryRange.todo")
    Flowable<BaseResponse<List<SalaryBean>>> getSalaryList();

    /*
    查询岗位要求
     */
    @GET("app/search/selectDict.todo")
    Flowable<BaseResponse<List<SearchFilterBean>>> querySearchFilterInfo(@Query("type") int type);

    /*
    查看热门搜索
     */
    @GET("app/esSearch/getPopularSearchList.todo")
    Flowable<BaseResponse<List<PopularSearchListBean>>> getPopularSearchList(@QueryMap Map<String, String> requestBody);

    /*
    查询ES搜索
     */
    @GET("app/esSearch/getDataByAll.todo")
    Flowable<BaseResponse<JobPositionPage>> getDataByAll(@QueryMap Map<String, String> requestBody);

    /*
    快速搜索
     */
    @GET("app/search/quickSearch.todo")
    Flowable<BaseResponse<List<SearchQuickInfo>>> queryQuickSearch(@Query("searchWord") String searchWord);

    /*
    查询行业类型
     */
    @GET("app/position/getIndustryList.todo")
    Flowable<BaseResponse<List<IndustryTypeBean>>> getIndustryList();

    /*
    查询职位类型
     */
    @GET("app/position/getPositionList.todo")
    Flowable<BaseResponse<List<PositionListBean>>> getPositionList();

    /*
    查询省市
     */
    @GET("app/position/getProvinceAndCity.todo")
    Flowable<BaseResponse<List<ProvinceAndCityBean>>> queryProvinceAndCity();

    /*
     * 搜索城市
     * */
    @GET("app/position/searchCity.todo")
    Flowable<BaseResponse<List<CityInfo>>> searchCity(@Query("cityName") String cityName);

    /*
     * 搜索行业
     * */
    @GET("app/position/searchIndustry.todo")
    Flowable<BaseResponse<List<IndustryTypeBean.ChildListBean>>> searchIndustry(@Query("industryName") String industryName);

    /*
     * 搜索期望职位
     * */
    @GET("app/position/searchPosition.todo")
    Flowable<BaseResponse<List<PositionListBean.ListBean.ListBeanX>>> searchPosition(@Query("positionName") String positionName);

    /* 搜索 固定查询的内容
     * */
    @GET("app/position/selectPersonalAbility.todo")
    Flowable<BaseResponse<List<PositionListBean>>> getAbilityList(@Query("code") int code);

    /*
     * 导入培训
     * */
    @FormUrlEncoded
    @POST("app/resume/importTrain.todo")
    Flowable<BaseResponse<String>> importTrain(@Field("appTrainVo") String appTrainVo, @Field("userId") int userId);

    /**
     * Takes no arguments and returns a list of the same JobStatePopBean type that queryJobState
     * returns singly.
     */
    @GET("app/resume/v3/getJobStateList.todo")
    Flowable<BaseResponse<List<JobStatePopBean>>> getJobStateList();

    /*
   * 快速搜索证书
   * */
    @GET("app/search/quickCredentialsSearch.todo")
    Flowable<BaseResponse<List<CredentialsByTreeBean.JobCredentialsListBean>>> quickCredentialsSearch(@Query("searchWord") String searchWord);

    /*
     * 获取二维码
     * */
    @POST("app/QRCode/getPcQRCode.todo")
    Flowable<BaseResponse<ImageUploadBean>> getQRCode(@QueryMap Map<String, Object> requestBody);

    /*
     * 发送简历到邮箱
     * */
    @POST("app/ExportResume/ExportResumeToMailBox.todo")
    Flowable<BaseResponse<String>> sendResumeEmail(@Query("userId") int csUserAutoId, @Query("toEmail") String toEmail);

    /*
     * 删除工作经验
     * */
    @POST("app/resume/deleteExperience.todo")
    Flowable<BaseResponse<String>> deleteExperience(@Query("num") int num, @Query("id") int id, @Query("userId") int userId);

    /*
     * 查询屏蔽的公司
     * */
    @GET("app/shield/getList.todo")
    Flowable<BaseResponse<BlockCompaniesBean>> getBlockCompaniesList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("type") Integer type, @Query("userId") Integer userId);
    /*
     * 删除屏蔽的公司
     * */
    @POST("app/shield/update.todo")
    Flowable<BaseResponse<String>> deleteShieldCompany(@Query("id") Integer id, @Query("inputerId") Integer inputerId, @Query("state") Integer state, @Query("type") Integer type);
    /*
     * 删除个人视频
     * */
    @GET("app/findVideo/update.todo")
    Flowable<BaseResponse<String>> deletePersonalVideo(@Query("id") Integer id, @Query("state") Integer state);
    /*
     * 获取培训金
     * */
    @GET("app/taskInterface/getTrainingMoney.todo")
    Flowable<BaseResponse<Integer>> getTrainingMoney(@Query("userId") Integer userId);

    /**
     * Sends jobsUserId and userId as query parameters and receives the phone value as a String
     * payload inside BaseResponse.
     */
    @GET("app/jobs/selectJobsPhone.todo")
    Flowable<BaseResponse<String>> queryJobPhone(@Query("jobsUserId") Integer jobsUserId, @Query("userId") Integer userId);

    /*
     * 专家建议
     * */
    @GET("elevate/tiku/app/getExpertsSuggest.todo")
    Flowable<BaseResponse<List<ExpertsSuggest>>> expertsSuggest(@QueryMap Map<String, String> requestBody);
}
