/*
 * Retrofit interface for question-bank, course, live, login, payment, profile and feedback
 * endpoints. HttpManager.getXkwApi builds instances of it on RetrofitFactory.getRetrofit(type, 0).
 * Most methods return Flowable<XkwResponseData<T>>, so each request runs only when subscribed and
 * delivers the parsed envelope once. Parameters travel either as a query map, even on POST, or as
 * a form field map. A few methods carry absolute URLs that bypass the base URL, and loadPdfFile
 * returns a plain Call with an unconverted body.
 */
package com.solladex.lorvivo.http;

import com.solladex.lorvivo.entity.course.Bargain;
import com.solladex.lorvivo.entity.course.CCVideoInfo;
import com.solladex.lorvivo.entity.course.CourseSetList;
import com.solladex.lorvivo.entity.course.GetTalentPlansBean;
import com.solladex.lorvivo.entity.home.HomeFiles;
import com.solladex.lorvivo.entity.home.HomeHotSchoolBean;
import com.solladex.lorvivo.entity.home.HomeMessage;
import com.solladex.lorvivo.entity.home.ProvinceBean;
import com.solladex.lorvivo.entity.personal.LearnRecordRsBean;
import com.solladex.lorvivo.entity.personal.NewServerToken;
import com.solladex.lorvivo.entity.personal.UploadPhotoBean;
import com.solladex.lorvivo.entity.personal.UserRegistrationPaymentInfo;
import com.solladex.lorvivo.entity.personal.WechatPayBean;
import com.solladex.lorvivo.entity.question.CommentListRsData;
import com.solladex.lorvivo.entity.question.CourseNew;
import com.solladex.lorvivo.entity.question.ExpertsSuggest;
import com.solladex.lorvivo.entity.question.VipListBean;
import com.solladex.lorvivo.entity.search.ExamInformationData;
import com.solladex.lorvivo.ui.activity.home.city.ProvinceListData;
import com.lorvivo.greendao.entity.Chapters;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.DidQuestionChapters;
import com.lorvivo.greendao.entity.Inforproblem;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.taltevan.http.xkw.XkwResponseData;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LorvivoXkwApi {

    /**
     * 闯关交卷
     */
    @POST("/tiku/app/submitAppChallengeForApp.do")
    Flowable<XkwResponseData<String>> putQuestionChall(@QueryMap Map<String, String> params);

    /**
     * 直播自定义播报反馈
     */
    @POST("/tiku/feedback/submitLiveFeedbackNoLogin.do")
    Flowable<XkwResponseData<String>> putFeedBackToLive(@QueryMap Map<String, String> params);

    /**
     * 试题纠错、意见反馈
     */
    @POST("/tiku/feedback/submitQuestionFeedbackNoLogin.do")
    Flowable<XkwResponseData<String>> putFeedBackToQuestion(@QueryMap Map<String, String> params);

    /**
     * 获取微信手机猫群地址
     */

    @POST("/app/weixin/getWeixinMaterialsForAppNoLogin.do")
    Flowable<XkwResponseData<HomeMessage>> getWxMaterialList(@QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST("tiku/user/getUserOpenPackNoLogin.do")
    Flowable<XkwResponseData<String>> getUserOpenPackNoLogin(@FieldMap Map<String, String> options);

    /**
     * 获取省份id
     * 获取省份信息
     */
    @GET("province/getProvinceIdByNameNoLogin.do")
    Flowable<XkwResponseData<ProvinceBean>> getProvinceId(@QueryMap Map<String, String> options);

    /**
     * 获取省份列表
     */
    @GET("/zk/Major/getProvinceListByckNoLogin.do")
    Flowable<XkwResponseData<ProvinceListData>> getProvinceData();

    /**
     * 获取高校zk数据
     */
    @GET("signup/pay/getallSchoolNoLogin.do")
    Flowable<XkwResponseData<List<HomeHotSchoolBean>>> getHotSchool(@QueryMap Map<String, String> options);

    /**
     * 请求答案数据
     */
    @POST("/tiku/questionLib/getQuestionListByPaperIdNoLogin.do")
    Flowable<XkwResponseData<List<QuestionLib>>> queryCourseExamList(@QueryMap Map<String, String> options);

    /**
     * 查看当前用户课程是否有章节练习题库
     */
    @POST("tiku/course/getChapterQuestionIdTypesNoLogin.do")
    Flowable<XkwResponseData<Chapters>> getEduChapterpracticeMethData(@QueryMap Map<String, String> options);

    /**
     * 获取当前用户课程是否有历年考点分析题库
     */
    @POST("tiku/course/getCoursesInitNoLogin.do")
    Flowable<XkwResponseData<List<Course>>> getEduCourseMethData(@QueryMap Map<String, String> options);

    /**
     * 获取章节下题数
     */
    @POST("tiku/didRecord/getUserDidSummryNoLogin.do")
    Flowable<XkwResponseData<DidQuestionChapters>> getEduUserSummryMethDataNoLogin(@QueryMap Map<String, String> options);

    /**
     * 获取章节下题数
     */
    @POST("tiku/didRecord/getUserDidSummry.do")
    Flowable<XkwResponseData<List<Inforproblem>>> getEduUserSummryMethData(@QueryMap Map<String, String> options);

    /**
     * 获取每日一练题，考试衙门数据
     */
    @POST("tiku/app/getSubcourseIdAndMateriaProperByItemsIdNoLogin.do")
    Flowable<XkwResponseData<List<CourseSetList>>> getEduCourseListorBxData(@QueryMap Map<String, String> options);


    /**
     * 收藏错题
     */
    @POST("tiku/userCollection/getUserCollectionsNoLogin.do")
    Flowable<XkwResponseData<List<WrongOrColltion>>> getEduUserCollectionsData(@QueryMap Map<String, String> options);

    /**
     * 专家解读
     */
    @POST("tiku/course/getCourseLevelNoLogin.do")
    Flowable<XkwResponseData<List<CourseNew>>> getEduSubjectForCourseData(@QueryMap Map<String, String> options);

    /**
     * 考试资讯
     */
    @POST("/app/weixin/getWeixinMaterialSearchNoLogin.do")
    Flowable<XkwResponseData<ExamInformationData>> getExamInfomationData(@QueryMap Map<String, String> options);

    /**
     * 在线取点
     */
    @POST("tiku/mtcloud/userAccessUrlNoLogin.do")
    Flowable<XkwResponseData<String>> goAppLiveOne(@QueryMap Map<String, String> options);

    /**
     * 老师在线取点
     */
    @POST("/tiku/mtcloud/setVideoTeachUserNoLogin.do")
    Flowable<XkwResponseData<String>> goAppLiveTwo(@QueryMap Map<String, String> options);

    /**
     * 专家建议
     */
    @POST("/tiku/expertsSuggest/getExpertsSuggest.do")
    Flowable<XkwResponseData<List<ExpertsSuggest>>> getExpertsSuggest(@QueryMap Map<String, String> options);

    /**
     * 我的装备
     */
    @POST("tiku/app/getVideoInfoBySubcourseIdNewOccNoLogin.do")
    Flowable<XkwResponseData<List<Course>>> getDiavideoListNew(@QueryMap Map<String, String> options);

    /**
     * Unlike its neighbours this call has no description; it posts the query map and parses the
     * payload as a list of Course, the same payload type used by getEduCourseMethData,
     * getDiavideoListNew and getVideoBySubcourseIdData.
     */
    @POST("tiku/app/getVideoByCourseIdNoLogin.do")
    Flowable<XkwResponseData<List<Course>>> getEduLiveVideosData(@QueryMap Map<String, String> options);

    /**
     * 我的课程
     */
    @POST("tiku/app/selectByTalentPlanNoLogin.do")
    Flowable<XkwResponseData<List<HomeFiles>>> getEduLiveCurriculumData(@QueryMap Map<String, String> options);

    /**
     * 直播课程回放详情评论列表
     */
    @POST("tiku/app/getAppCommentByCourseIdOrItemsIdNewNoLogin.do")
    Flowable<XkwResponseData<CommentListRsData>> getEduCComtListNewData(@QueryMap Map<String, String> options);

    /**
     * 获取子课程下的视频
     */
    @POST("tiku/app/getVideoBySubcourseIdNoLogin.do")
    Flowable<XkwResponseData<List<Course>>> getVideoBySubcourseIdData(@QueryMap Map<String, String> options);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("https://www.feedback-host.example/live/oneline/recoveryQuestionNoLogin.do")
    Flowable<Object> postFeedBackData(@FieldMap Map<String, String> options);

    /**
     * The whole upload is one MultipartBody.Part, so the caller must build it with its form name,
     * file name and media type, for example through MultipartBody.Part.createFormData. Because the
     * URL is absolute, the request goes to that host whatever base URL the Retrofit instance was
     * built with.
     */
    @Multipart
    @POST("http://203.0.113.10/uploadDL/manager/file/uploadFeedBackVideo.do")
    Flowable<XkwResponseData<String>> uploadFeedbackVideo(@Part MultipartBody.Part file);

    /**
     * Same single-part upload shape as uploadFeedbackVideo, with an absolute URL that overrides
     * the base URL; the payload inside the envelope is parsed as UploadPhotoBean.
     */
    @Multipart
    @POST("http://www.feedback-host.example/live/oneline/uploadFeedbackNoLogin.do")
    Flowable<XkwResponseData<UploadPhotoBean>> uploadFeedbackImg(@Part MultipartBody.Part file);

    /**
     * Same path as BookShopStoreService.userAccessTokeNoLogin, but here the response is parsed
     * into the XkwResponseData envelope with a String payload, rather than returned as a raw
     * String.
     */
    @FormUrlEncoded
    @POST("/tiku/mtcloud/userAccessTokeNoLogin.do")
    Flowable<XkwResponseData<String>> userAccessTokeNoLogin(@FieldMap Map<String, String> options);

    /**
     * 发送短信验证码
     */
    @POST("tiku/sms/sendTokenEncryptDecryptForCKANNoLogin.do")
    Flowable<XkwResponseData<String>> queryVerifyMessage(@QueryMap Map<String, String> options);

    /**
     * 登录请求
     */
    @POST("tiku/sms/getTokenNoLogin.do")
    Flowable<XkwResponseData<NewServerToken>> queryServerToken(@QueryMap Map<String, String> options);

    /**
     * 获取用户购买课程的基本信息
     */
    @POST("weixin/bargain/getAllMyBargainItemNoLogin.do")
    Flowable<XkwResponseData<List<Bargain>>> queryCourseListInfo(@QueryMap Map<String, String> options);

    /**
     * 判断用户是否领取当前课程
     */
    @POST("weixin/bargain/receiveBargainItemNewNologin.do")
    Flowable<XkwResponseData<String>> postEduReceiveCourseData(@QueryMap Map<String, String> options);

    /**
     * 修改密码
     */
    @POST("tiku/user/editPwdNoLogin.do")
    Flowable<XkwResponseData<String>> postEduFegetGetData(@QueryMap Map<String, String> options);

    /**
     * 获取达标好课信息
     */
    @POST("/vip/app/getUserVipGroupNologin.do")
    Flowable<XkwResponseData<List<VipListBean>>> getUserVipGroupNologin(@QueryMap Map<String, String> options);

    /**
     * 搜索关注题目
     */
    @GET("tiku/app/getHotSearchWordCountNoLogin.do")
    Flowable<XkwResponseData<String>> getSearchQuestionNumData();

    /**
     * 获取用户注册支付信息
     */
    @GET("/tiku/student/getStudentPayInfo2.do")
    Flowable<XkwResponseData<List<UserRegistrationPaymentInfo>>> getUserRegistrationPayment(@QueryMap Map<String, String> options);

    /**
     * 购买达标好课  支付宝
     */
    @POST("/vip/app/payUserVipGroupByAlipayNologin.do")
    Flowable<XkwResponseData<String>> payUserVipGroupByAlipayNologin(@QueryMap Map<String, String> options);

    /**
     * 购买达标好课  微信支付
     */
    @POST("/vip/app/payUserVipGroupByWeiXinNologin.do")
    Flowable<XkwResponseData<WechatPayBean>> payUserVipGroupByWeiXinNologin(@QueryMap Map<String, String> options);

    /**
     * 购买达标套餐  支付宝
     */
    @POST("/vip/app/payUserVipPackageAlipayNologin.do")
    Flowable<XkwResponseData<String>> payUserVipPackageAlipayNologin(@QueryMap Map<String, String> options);

    /**
     * 购买达标套餐  微信支付
     */
    @POST("/vip/app/payUserPackageWeiXinNologin.do")
    Flowable<XkwResponseData<WechatPayBean>> payUserPackageWeiXinNologin(@QueryMap Map<String, String> options);

    /**
     * 学币兑换课程包  支付宝
     */
    @POST("/vip/app/payUserExchangeByAlipayNologin.do")
    Flowable<XkwResponseData<String>> payUserExchangeAli(@QueryMap Map<String, String> options);

    /**
     * 学币兑换课程包  微信支付
     */
    @POST("/vip/app/payUserExchangeGroupByWeiXinNologin.do")
    Flowable<XkwResponseData<WechatPayBean>> payUserExchangeWX(@QueryMap Map<String, String> options);

    /**
     * 更新学币
     */
    @POST("/tiku/app/updateXkbMoneyNoLogin.do")
    Flowable<XkwResponseData<String>> updateXkbMoneyNoLogin(@QueryMap Map<String, String> options);


    /**
     * 编辑用户信息
     */
    @POST("/tiku/user/editUser.do")
    Flowable<XkwResponseData<String>> editUserInfo(@QueryMap Map<String, String> options);

    /**
     * 获取用户当前学习状态
     */
    @POST("tiku/currentState/getUserCurrentStateNoLogin.do")
    @FormUrlEncoded
    Flowable<XkwResponseData<LearnRecordRsBean.VBean>> getUserCurrentState(@FieldMap Map<String, String> options);

    /**
     * 直播详情
     */
    @POST("cclive/getVideoInfoByIdNoLogin.do")
    @FormUrlEncoded
    Flowable<XkwResponseData<CCVideoInfo>> getCCVideoInfoByIdNoLogin(@FieldMap Map<String, String> options);

    /**
     * 获取用户已购课程资料
     */
    @GET("tiku/app/getMyBuyCourseMaterialsNoLogin.do")
    Flowable<XkwResponseData<List<GetTalentPlansBean.TalentPlansBean>>> getMyBuyCourseMaterialsNoLogin(@QueryMap Map<String, String> options);

    @GET
    Call<ResponseBody> loadPdfFile(@Url String fileUrl);

}
