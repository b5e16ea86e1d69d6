package com.taltevan.recruitment.http;

import com.taltevan.recruitment.entity.CompanyBean;
import com.taltevan.recruitment.entity.ConditionBean;
import com.taltevan.recruitment.entity.EducationBean;
import com.taltevan.recruitment.entity.InterviewBean;
import com.taltevan.recruitment.entity.InterviewWindowsBean;
import com.taltevan.recruitment.entity.NewServerToken;
import com.taltevan.recruitment.entity.PositionListBean;
import com.taltevan.recruitment.entity.ProvinceAndCityBean;
import com.taltevan.recruitment.entity.RecommendBean;
import com.taltevan.recruitment.entity.ResumeInfoBean;
import com.taltevan.recruitment.entity.ResumeListBean;
import com.taltevan.recruitment.entity.SalaryBean;
import com.taltevan.recruitment.entity.SelectJobsBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 人服相关api
 */

public interface RecruitmentApi {

    /**
     * 获取搜索条件字典
     */
    @GET("app/search/selectDict.todo")
    Flowable<ResponseData<List<ConditionBean>>> getSelecDict();

    /**
     * 获取学历列表
     */
    @GET("app/position/selectEducationList.todo")
    Flowable<ResponseData<List<EducationBean>>> getEducationList();

    /**
     * 获取省市列表
     */
    @GET("app/position/getProvinceAndCity.todo")
    Flowable<ResponseData<List<ProvinceAndCityBean>>> getProvinceAndCity();

    /**
     * 获取职位列表
     */
    @GET("app/position/getPositionList.todo")
    Flowable<ResponseData<List<PositionListBean>>> getPositionList();


    /**
     * 获取岗位列表
     */
    @GET("app/jobs/selectJobsPageByCompanyId.todo")
    Flowable<ResponseData<ResumeListBean>> getJobsListByCompanyIdData(@QueryMap Map<String, String> jobsListMap);

    /**
     * 获取简历列表
     */
    @GET("app/search/selectResume.todo")
    Flowable<ResponseData<ResumeListBean>> getResumeList(@QueryMap Map<String, String> resumeListMap);

    /**
     * 获取简历详情
     */
    @GET("app/resume/selectResume.todo")
    Flowable<ResponseData<ResumeInfoBean>> queryResumeInfo(@Query("id") String userId);


    /**
     * 添加宣讲意向
     */
    @POST("app/will/insertJobWill.todo")
    Flowable<ResponseData<String>> insertJobWill(@QueryMap Map<String, String> jobsListMap);

    /**
     * 岗位搜索次数添加
     */
    @POST("app/search/addSearchWord.todo")
    Flowable<ResponseData<String>> addSearchWordsTimes(@Query("keyWord") String word, @Query("type") Integer time);


    /**
     * 获取推荐列表中岗位详情简历投递联系方式
     */
    @GET("app/jobs/selectJobsPhone.todo")
    Flowable<ResponseData<String>> selectJobsPhone(@QueryMap Map<String, String> selectJobsPhoneMap);

    /**
     * 获取推荐列表
     */
    @POST("app/push/getPushList.todo")
    Flowable<ResponseData<List<RecommendBean>>> getPushList();


    /**
     * 获取宣讲意向列表
     */
    @POST("app/will/list.todo")
    Flowable<ResponseData<ResumeListBean>> getWillList(@QueryMap Map<String, String> selectJobsPhoneMap);

    /**
     *简历培训经历
     */
    @POST("app/resume/importTrain.todo")
    Flowable<ResponseData<String>> queryTrainingInfo(@Query("userId")String userId);


    /**
     *简历更新或者添加
     */
    @POST("app/resume/addOrUpdateResume.todo")
    Flowable<ResponseData<String>> updateResume(@Query("num")int num,@Query("userId")String userId, @Query("id")int id,@QueryMap Map<String,Object> jobsListMap);

    /**
     *屏蔽用户
     */
    @POST("app/shield/insert.todo")
    Flowable<ResponseData<String>> upInsert(@QueryMap Map<String, String> selectJobsPhoneMap);

    /**
     *获得面试提示小窗口信息
     */
    @POST("app/will/interview.todo")
    Flowable<ResponseData<InterviewBean>> getInterview(@QueryMap Map<String, String> selectJobsPhoneMap);

    /**
     *宣讲列表简历未投递按钮显示
     */
    @POST("app/will/paddingWindow.todo")
    Flowable<ResponseData<InterviewWindowsBean>> getInterviewWindow(@QueryMap Map<String, String> selectJobsPhoneMap);

    /**
     * 获取薪资列表
     */
    @GET("app/position/getSalaryRange.todo")
    Flowable<ResponseData<List<SalaryBean>>> getSalaryList();

    /**
     * 添加岗位浏览历史
     */
    @POST("app/history/add.todo")
    Flowable<ResponseData<String>> addHistory(@QueryMap Map<String, String> historyMap);

    /**
     * 获取公司信息
     */
    @GET("app/company/getCompany.todo")
    Flowable<ResponseData<CompanyBean>> getCompany(@QueryMap Map<String, String> companyMap);

    /**
     * 获取Token
     */
    @GET("app/sms/getToken")
    Flowable<ResponseData<NewServerToken>> getUserToken();

    /**
     * 获取岗位信息
     */
    @GET("app/jobs/selectJobsById.todo")
    Flowable<ResponseData<SelectJobsBean>> getSelectJobs(@QueryMap Map<String, String> jobsMap);

    /**
     * 修改面试流程状态
     */
    @POST("app/will/updateInterviewState.todo")
    Flowable<ResponseData<String>> updateInterviewState(@QueryMap Map<String, String> jobsMap);

    /**
     * 简历导出指定邮箱
     */
    @POST("app/ExportResume/ExportResumeToMailBox.todo")
    Flowable<ResponseData<String>> exportResume(@Query("userId") String userId, @Query("toEmail") String toEmail);
}
