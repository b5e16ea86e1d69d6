/*
 * Declares the client's HTTP endpoints as a Retrofit service interface. Retrofit builds an
 * implementation at runtime, and each call sends one request when its returned stream is
 * subscribed to. Most methods pass their parameters through @QueryMap, which puts them in the
 * query string, even on POST requests. Those POST requests go out with an empty body. The two
 * image-recognition calls are the exception: they send their map as a serialized @Body. Each
 * response is decoded into an envelope type such as CkResponseData, XkwResponseData or
 * YZBResponseData, or directly into a bean or String. The interface holds no state, so calls can
 * be made in any order.
 */
package com.solladex.lorvivo.http;

import com.solladex.lorvivo.entity.MiGlobalBean;
import com.solladex.lorvivo.entity.course.CourseCheckBean;
import com.solladex.lorvivo.entity.course.CourseCollectionBean;
import com.solladex.lorvivo.entity.course.GetTalentPlansBean;
import com.solladex.lorvivo.entity.course.IntentionBean;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.entity.course.SecretFilesBean;
import com.solladex.lorvivo.entity.home.AppDailyPractice;
import com.solladex.lorvivo.entity.home.AppRankingList;
import com.solladex.lorvivo.entity.home.JPushUnReadBean;
import com.solladex.lorvivo.entity.home.SchoolFilterInfo;
import com.solladex.lorvivo.entity.home.ServiceHallData;
import com.solladex.lorvivo.entity.home.UserOrderStateNumBean;
import com.solladex.lorvivo.entity.home.UserWechatLoginBean;
import com.solladex.lorvivo.entity.home.XBCenterData;
import com.solladex.lorvivo.entity.home.XBCenterTaskData;
import com.solladex.lorvivo.entity.home.XBDetailData;
import com.solladex.lorvivo.entity.home.XBMoneyData;
import com.solladex.lorvivo.entity.home.xb.CourseItemListData;
import com.solladex.lorvivo.entity.home.xb.CourseListData;
import com.solladex.lorvivo.entity.home.xb.RecordsBean;
import com.solladex.lorvivo.entity.home.xb.TaskCompleteInfo;
import com.solladex.lorvivo.entity.live.LiveCartBean;
import com.solladex.lorvivo.entity.live.VideoTeachs;
import com.solladex.lorvivo.entity.personal.NewServerToken;
import com.solladex.lorvivo.entity.personal.PersonalCommentBean;
import com.solladex.lorvivo.entity.personal.PersonalNoticeBean;
import com.solladex.lorvivo.entity.personal.PersonalReplyBean;
import com.solladex.lorvivo.entity.personal.PersonalReportBean;
import com.solladex.lorvivo.entity.personal.UserInfoData;
import com.solladex.lorvivo.entity.personal.UserVipInfoBean;
import com.solladex.lorvivo.entity.personal.WechatPayBean;
import com.solladex.lorvivo.entity.question.AiPicBean;
import com.solladex.lorvivo.entity.question.ExamCommitChangeBean;
import com.solladex.lorvivo.entity.question.ExpertsSuggest;
import com.solladex.lorvivo.entity.question.PaperQuestionBean;
import com.solladex.lorvivo.entity.question.SearchQuestionResultBean;
import com.solladex.lorvivo.entity.question.SearchQuestionResultEntity;
import com.solladex.lorvivo.entity.question.Topic;
import com.solladex.lorvivo.entity.search.ExamFilterInfo;
import com.solladex.lorvivo.entity.search.HotSchoolBean;
import com.solladex.lorvivo.entity.search.MajorTypeBean;
import com.solladex.lorvivo.entity.search.NewMajorTypeBean;
import com.solladex.lorvivo.entity.search.QuestionAnswerCommentBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersBean;
import com.solladex.lorvivo.entity.search.QuestionAnswersInfo;
import com.solladex.lorvivo.entity.search.QuestionTopAnswersBean;
import com.solladex.lorvivo.entity.search.ReportLableBean;
import com.solladex.lorvivo.entity.search.SchoolBean;
import com.solladex.lorvivo.entity.search.SearchHotTipsInfo;
import com.solladex.lorvivo.entity.search.SearchHotWordsInfo;
import com.solladex.lorvivo.entity.search.ShopOrderListBean;
import com.solladex.lorvivo.entity.search.VideoSolutionBean;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBookDetailInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBooksInfoBean;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopCommentBean;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopExpressInfo;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopFilterInfoBean;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopProductListByItemsIdBean;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.RecordGet;
import com.lorvivo.greendao.entity.Report;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.taltevan.http.ck.CkResponseData;
import com.taltevan.http.xkw.XkwResponseData;
import com.taltevan.http.yzb.YZBResponseData;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Relative paths such as "app/..." are resolved against the Retrofit base URL. Retrofit resolves a
 * path with a leading slash, such as the daily-practice submit, against the host root, so any base
 * path segment is dropped. A full "http(s)://" URL replaces the base URL entirely. Several methods
 * share one path but differ in name or return type: searchSchoolOrMajor and getHotSchoolData,
 * getVideoSolutionData and queryMainVideoList, and both insertProblem calls. Changing the server
 * path for one of them therefore leaves its twin unchanged. Flowable and Observable return types
 * require an RxJava 2 call adapter registered on the Retrofit instance.
 */
public interface LorvivoCkApi {
    /**
     * @information SearchHotTipsInfo 搜索热门词汇
     */
    @POST("app/comprehensiveSearch/getHotInformation")
    Flowable<CkResponseData<List<SearchHotTipsInfo>>> queryHotTipsListSearch(@QueryMap Map<String, String> params);

    /**
     * @information 搜索热门词汇
     */
    @GET("https://tk.questionbank.example/boss/app/search/getKeyWordList.todo")
    Flowable<CkResponseData<List<SearchHotWordsInfo>>> queryHotTipsList(@QueryMap Map<String, String> params);


    /**
     * @information 搜索历史词汇
     */
    @GET("app/search/getKeyWordList")
    Flowable<CkResponseData<List<SearchHotWordsInfo>>> queryHotWordsList(@QueryMap Map<String, String> params);


    /**
     * @param params
     * @return
     * 搜索历史记录
     */
    @POST("app/search/addSearchWord")
    Flowable<CkResponseData<String>> addSearchWordsTimes(@QueryMap Map<String, String> params);


    /**
     * @param params
     * @return
     * 专业问题列表
     */
    @GET("app/problem/getMajorProblemList")
    Flowable<CkResponseData<List<QuestionAnswersInfo>>> getMajorProblemList(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return
     * 资料文件列表
     */
    @GET("app/tiku/interface/getFiles")
    Flowable<CkResponseData<List<SecretFilesBean>>> getSecretFiles(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return
     * 获取已购买的图书的文件列表
     */
    @GET("app/tiku/interface/getMyFilesByAccount")
    Flowable<CkResponseData<List<SecretFilesBean>>> getMineSecretFiles(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 直播列表
     */
    @GET("app/tiku/interface/getVideoTeachList")
    Flowable<CkResponseData<VideoTeachs>> getEduAppLiveData(@QueryMap Map<String, String> params);

    /**
     * 观看直播记录
     */
    @POST("app/video/submitVideoTeachLog")
    Flowable<CkResponseData<String>> queryLiveOrder(@QueryMap Map<String, String> params);

    /**
     * 观看视频扣除xb
     */
    @POST("app/video/watchVideoTeachAndDeductXkwMoney")
    Flowable<CkResponseData<String>> deleteVideoXb(@QueryMap Map<String, String> params);

    /**
     * 保存视频记录
     */
    @POST("app/video/saveUserVideoRecord")
    Flowable<CkResponseData<String>> saveVideoRecord(@QueryMap Map<String, String> params);

    /**
     * 保存视频观看记录
     */
    @POST("app/video/saveUserVideoWatchRecord")
    Flowable<CkResponseData<String>> saveVideoWatchRecord(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取题库信息
     */
    @GET("app/tiku/questionLib/getQuestionListByIds")
    Flowable<CkResponseData<List<QuestionLib>>> queryCourseExamList(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取题库信息
     */
    @GET("app/tiku/report/getSubcourseReportDetialByPage")
    Flowable<CkResponseData<List<Report>>> queryCourseExamListNew(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 做题报告汇总
     */
    @GET("app/tiku/report/getReportSummary")
    Flowable<CkResponseData<PersonalReportBean>> queryPersonalReportSummary(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 搜索题库题目
     */
    @GET("app/tiku/interface/searchQuestionLibBycourseId")
    Flowable<CkResponseData<SearchQuestionResultEntity>> searchExamByCourseId(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 搜索题目
     */
    @GET("app/tiku/questionLib/searchQuestionByQuestionId")
    Flowable<CkResponseData<SearchQuestionResultBean>> searchExamByQuestionId(@QueryMap Map<String, String> params);

    /**
     * @return 服务端token
     */
    @GET("app/sms/getToken")
    Flowable<CkResponseData<NewServerToken>> queryNormalToken();

    /**
     * 大学排名
     *
     * @return 大学排名
     */
    @GET("app/collegesLevel/getCollegesList")
    Flowable<CkResponseData<List<SchoolFilterInfo>>> querySchoolFilterList();

    /**
     * 省份院校
     */
    @POST("manager/signUpSystem/selectProvinceSchool")
    Flowable<CkResponseData<List<SchoolBean>>> getProvinceSchool(@QueryMap Map<String, String> params);

    /**
     * 获取录播课程列表
     */
    @GET("app/tiku/course/getCourseLevel")
    Flowable<CkResponseData<List<ExamFilterInfo>>> queryExamFilterList(@QueryMap Map<String, String> params);

    /**
     * 题库每日一练提交
     */
    @POST("/tiku/app/submitAppDailyPracticeForApp.do")
    Flowable<XkwResponseData<String>> putQuestionDay(@QueryMap Map<String, String> params);

    /**
     * 题库每日一练统计
     */
    @GET("app/tiku/interface/getAppDailyPractice")
    Flowable<CkResponseData<List<AppDailyPractice>>> queryEverDayExamList(@QueryMap Map<String, String> params);

    /**
     * 题库每日一练统计，先写排行
     */
    @GET("app/tiku/interface/getAppRankingList")
    Flowable<CkResponseData<List<AppRankingList>>> queryExamRankingList();

    /**
     * xb排行
     */
    @GET("app/tiku/interface/getXkwMoneyAppRankingList")
    Flowable<CkResponseData<List<User>>> queryXbRankingList();

    /**
     * 获取专家解读
     */
    @GET("app/tiku/expertsSuggest/getExpertsSuggest")
    Flowable<CkResponseData<List<ExpertsSuggest>>> queryExpertsSuggest(@QueryMap Map<String, String> params);

    /**
     * 初始数据结构
     */
    @GET("app/tiku/paper/getPaperQuestionIdTypes")
    Flowable<CkResponseData<PaperQuestionBean>> queryExamPaperList(@QueryMap Map<String, String> params);


    /**
     * 删除错题
     */
    @GET("app/tiku/wrongReview/deleteWrongReviews")
    Flowable<CkResponseData<String>> queryDeleteWrongCourse(@QueryMap Map<String, String> params);

    /**
     * 题目收藏
     */
    @POST("app/tiku/userCollection/editUserCollectionForApp")
    Flowable<CkResponseData<CourseCollectionBean>> updateCollectionState(@QueryMap Map<String, String> params);

    /**
     * 错题课程统计
     */
    @GET("app/tiku/wrongReview/getSubcourseCount")
    Flowable<CkResponseData<List<Course>>> queryCourseWrongSubCount(@QueryMap Map<String, String> params);

    /**
     * 收藏课程统计
     */
    @GET("app/tiku/userCollection/getSubcourseCount")
    Flowable<CkResponseData<List<Course>>> queryCourseSubCount(@QueryMap Map<String, String> params);

    /**
     * 课程错题
     */
    @GET("app/tiku/wrongReview/getWrongReviews")
    Flowable<CkResponseData<List<WrongOrColltion>>> queryChapterWrongList(@QueryMap Map<String, String> params);

    /**
     * 课程收藏
     */
    @GET("app/tiku/userCollection/getUserCollections")
    Flowable<CkResponseData<List<WrongOrColltion>>> queryChapterCollectionList(@QueryMap Map<String, String> params);

    /**
     * 接口已变更为订单
     */
    @GET("app/tiku/item/getBargainItemInfoListNologin")
    Flowable<CkResponseData<List<Item>>> queryBargainCourseList(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 课程评论
     */
    @POST("app/tiku/interface/getselectAppcommetOrder")
    Flowable<CkResponseData<CourseCheckBean>> queryCommentCheck(@QueryMap Map<String, String> params);

    /**
     * 录播课评论
     */
    @POST("app/tiku/item/submitAppComment")
    Flowable<CkResponseData<String>> updateCourseComment(@QueryMap Map<String, String> params);

    /**
     * 录播课评论
     */
    @POST("app/tiku/item/submitAppCommentNew")
    Flowable<CkResponseData<String>> updateCourseCommentNew(@QueryMap Map<String, String> params);

    /**
     * 课程点赞
     */
    @POST("app/tiku/item/submitDiggUp")
    Flowable<CkResponseData<String>> queryDiggUp(@QueryMap Map<String, String> params);

    /**
     * 意向大学 专业
     */
    @POST("app/schoolMajor/addUserIntention")
    Flowable<CkResponseData<String>> addUserIntention(@QueryMap Map<String, String> params);

    /**
     * 意向大学 专业
     */
    @POST("app/schoolMajor/updateUserIntention")
    Flowable<CkResponseData<String>> updateUserIntention(@QueryMap Map<String, String> params);

    /**
     * 意向大学 专业
     */
    @POST("app/schoolMajor/getUserIntention")
    Flowable<CkResponseData<IntentionBean>> getUserIntention(@QueryMap Map<String, String> params);

    /**
     * 专业分类
     */
    @POST("XCourseMajorUser/getXCourseMajorByCourseAttrId")
    Flowable<CkResponseData<List<NewMajorTypeBean>>> getXCourseMajorByCourseAttrId(@QueryMap Map<String, String> params);


    /**
     * APP交换资料
     */
    @POST("app/talentPlan/exchangeInformationNoLogin")
    Flowable<CkResponseData<String>> exchangeInformation(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 前往职业规划
     */
    @GET("app/talentPlan/getTalentPlanByCourseIdNoLogin")
    Flowable<CkResponseData<GetTalentPlansBean>> getTalentPlanByCourseIdNoLogin(@QueryMap Map<String, String> params);


    /**
     * 下单接口
     */
    @POST("app/course/addOrder")
    Flowable<CkResponseData<String>> postConvertOrderData(@QueryMap Map<String, String> params);

    /**
     * 初次评测提交数据
     * 【0:专业 1：层次 2：类型 3：考试时间 4：困难 5：难点 6：文科 7：理科】
     */
    @POST("app/currentState/saveUserCurrentStateForAppSubmit")
    Flowable<CkResponseData<ExamCommitChangeBean>> updateExamChange(@QueryMap Map<String, String> params);

    /**
     * 专业类别
     * 查询基础信息，基础信息表
     */
    @GET("app/majorType/getMajorType")
    Flowable<CkResponseData<List<MajorTypeBean>>> queryGetMajorType();


    /**
     * 意向大学 专业
     */
    @GET("app/schoolMajor/searchSchoolOrMajor")
    Flowable<CkResponseData<HotSchoolBean>> searchSchoolOrMajor(@QueryMap Map<String, String> params);


    /**
     * 热门院校
     * 跟搜索查询公用接口（新）
     * app/schoolMajor/searchSchoolOrMajor
     */
    @GET("app/schoolMajor/searchSchoolOrMajor")
    Flowable<CkResponseData<HotSchoolBean>> getHotSchoolData(@QueryMap Map<String, String> params);

    /**
     * 题库网校页面- 录播课列表(新)
     * app/course/getCourseList
     */
    @POST("app/course/getCourseList")
    Flowable<CkResponseData<List<CourseListData>>> getCourseListData(@QueryMap Map<String, String> params);


    /**
     * 课程详情
     * app/course/getCourseItemList
     */
    @POST("app/course/getCourseItemList")
    Flowable<CkResponseData<CourseItemListData>> getCourseItemListData(@QueryMap Map<String, String> params);

    /**
     * 显示今日推荐课程
     * app/course/getCourseItemListByCount
     */
    @POST("app/course/getCourseItemListByCount")
    Flowable<CkResponseData<List<RecordsBean>>> getTopFourRecordsData();

    /**
     * 问答广场问题列表
     * app/problem/getProblemListByUserId
     */
    @GET("app/problem/getProblemListByUserId")
    Flowable<CkResponseData<QuestionAnswersBean>> getQuestionAnswersByUserData(@QueryMap Map<String, String> params);

    /**
     * 问答广场问题列表
     * app/problem/getProblemById
     */
    @GET("app/problem/getProblemById")
    Flowable<CkResponseData<QuestionAnswersInfo>> getQuestionAnswersDetailData(@QueryMap Map<String, String> params);

    /**
     * 问答广场问题列表
     * app/problem/getIsTopProblemAndHeadCount
     */
    @GET("app/problem/getIsTopProblemAndHeadCount")
    Flowable<CkResponseData<QuestionTopAnswersBean>> getQuestionAnswersTopListData();

    /**
     * 问答广场问题列表
     * app/problem/getProblemListByKeyword
     */
    @GET("app/problem/getProblemListByKeyword")
    Flowable<CkResponseData<QuestionAnswersBean>> getQuestionAnswersListData(@QueryMap Map<String, String> params);

    /**
     * 删除问题
     * app/problem/deleteProblemById
     */
    @POST("app/problem/deleteProblemById")
    Flowable<CkResponseData<String>> postDeleteProblemData(@QueryMap Map<String, String> params);

    /**
     * 问答广场评论列表
     * app/comment/getCommentOne
     */
    @GET("app/comment/getCommentOne")
    Flowable<CkResponseData<QuestionAnswerCommentBean>> getQuestionAnswersCommentOneData(@QueryMap Map<String, String> params);

    /**
     * 问答广场评论列表
     * app/comment/getChildComment查看子评论
     */
    @GET("app/comment/getChildComment")
    Flowable<CkResponseData<QuestionAnswerCommentBean>> searchCommentChild(@QueryMap Map<String, String> params);

    /**
     * 问答广场评论用户回复记录列表
     * app/comment/getCommentByUid
     */
    @GET("app/comment/getCommentByUid")
    Flowable<CkResponseData<PersonalCommentBean>> getPersonalCommentData(@QueryMap Map<String, String> params);

    /**
     * 问答广场添加评论
     * app/comment/addComment
     */
    @POST("app/comment/addComment")
    Flowable<String> postExamAddComment(@QueryMap Map<String, String> params);
    /**
     * Sends the user's edited profile fields as query parameters on a POST with no body, and
     * returns the server envelope with a String payload. Retrofit URL-encodes each key and value
     * in the map. A null key or value makes Retrofit throw IllegalArgumentException when the
     * request is built, so callers must drop empty fields rather than put null. An empty map sends
     * the bare path.
     */
    @POST("app/user/editUserInfo")
    Flowable<CkResponseData<String>> postCommiteUserInfoData(@QueryMap Map<String, String>params);

    /**
     * 推送回复记录
     */
    @POST("app/jpushRecord/getJpushRecordListByPage")
    Flowable<CkResponseData<PersonalReplyBean>> getPersonalReplyData(@QueryMap Map<String, String> params);


    /**
     * 系统消息
     */
    @POST("app/systemMessages/getCkSystemMessagesPage")
    Flowable<CkResponseData<PersonalNoticeBean>> searchPersonalNitice(@QueryMap Map<String, String> params);

    /**
     * 系统消息未读数
     */
    @POST("app/systemMessagesUnread/selectCkSystemMessagesUnread")
    Flowable<CkResponseData<String>> queryNoticePointCount(@QueryMap Map<String, String> params);


    /**
     * 获取XB钱包详情及签到信息
     * app/userCredit/getXkwMoney
     */
    @GET("app/userCredit/getXkwMoney")
    Flowable<CkResponseData<XBMoneyData>> getXBMoneyData(@QueryMap Map<String, String> params);

    /**
     * 获取Xb详情列表
     * app/userCredit/getRecordListById
     */
    @POST("app/userCredit/getRecordListById")
    Flowable<CkResponseData<XBDetailData>> getXBDetailData(@QueryMap Map<String, String> params);

    /**
     * 获取用户更新修改信息
     * app/user/getUserById
     */
    @GET("app/user/getUserById")
    Flowable<CkResponseData<UserInfoData>> getUserInfoData(@QueryMap Map<String, String> params);

    /**
     * 服务大厅分类
     */
    @GET("app/serviceCategory/getServiceCategory")
    Flowable<CkResponseData<List<ServiceHallData>>> getServiceHallData();


    /**
     * 我的课程课程课程列表
     * app/tiku/item/getMyCourseAndStudyProgress
     */
    @POST("app/tiku/item/getMyCourseAndStudyProgress")
    Flowable<CkResponseData<List<OrderDetial>>> queryCourseProgress(@QueryMap Map<String, String> params);


    /**
     * app/shop/getShopProductListByItemsId
     * 我的课程课程课程列表调整订单
     */
    @GET("app/shop/getShopProductListByItemsId")
    Flowable<CkResponseData<ShopProductListByItemsIdBean>> getShopProductListByItemsId(@QueryMap Map<String, String> params);


    /**
     * 每日签到（新）
     */
    @GET("app/userCredit/getSignIn")
    Flowable<CkResponseData<String>> getSignInData(@QueryMap Map<String, String> params);

    /**
     * (新）
     * app/userCredit/getContinuous
     */
    @GET("app/userCredit/getContinuous")
    Flowable<CkResponseData<XBCenterData>> getSignInListData(@QueryMap Map<String, String> params);

    /**
     * 任务中心（新）
     */
    @GET("app/userCredit/getTask")
    Flowable<CkResponseData<List<XBCenterTaskData>>> getXBCenterTaskData(@QueryMap Map<String, String> params);

    /**
     * 完成任务（新）
     * /app/userCredit/completeTask
     */
    @POST("app/userCredit/completeTask")
    Flowable<CkResponseData<TaskCompleteInfo>> taskComplete(@QueryMap Map<String, String> params);

    /**
     * 点赞记录
     */
    @POST("app/likeRrcord/addRecord")
    Flowable<CkResponseData<String>> postRecordData(@QueryMap Map<String, String> params);

    /**
     * 数字发布-视频播放
     * app/multimediaVideo/addLookCount?id=263
     */
    @GET("app/multimediaVideo/addLookCount")
    Flowable<CkResponseData<String>> updateVideoTime(@QueryMap Map<String, String> params);

    /**
     * 数字发布-视频分享
     * app/multimediaVideo/shareVideo?id=263
     */
    @GET("app/multimediaVideo/shareVideo")
    Flowable<CkResponseData<String>> updateVideoReport(@QueryMap Map<String, String> params);

    /**
     * 数字发布-视频列表
     * app/multimediaVideo/getVideoList
     */
    @GET("app/multimediaVideo/getVideoList")
    Flowable<CkResponseData<VideoSolutionBean>> getVideoSolutionData(@QueryMap Map<String, String> params);

    /**
     * 视频
     */
    @GET("app/multimediaVideo/getVideoList")
    Flowable<CkResponseData<VideoSolutionBean>> queryMainVideoList(@QueryMap Map<String, String> params);


    /**
     * 发送验证码
     */
    @POST("app/sms/sendTokenEncryptDecryptForCKANNoLogin")
    Flowable<CkResponseData<String>> queryVerifyMessage(@QueryMap Map<String, String> params);


    /**
     * 闪验登录
     */
    @POST("app/userLogin/flashRegistLoginNoLogin")
    Flowable<CkResponseData<User>> queryShanYanLogin(@QueryMap Map<String, String> params);

    /**
     * 直播推荐商品
     */
    @GET("app/recommendGoods/getRecommendGoodsByLiveIdNoLogin")
    Flowable<CkResponseData<LiveCartBean>> getRecommendGoodsByLiveId(@QueryMap Map<String, String> params);


    /**
     * 闪验获取手机号
     */
    @POST("app/userLogin/flashGetPhone")
    Flowable<CkResponseData<String>> queryShanYanPhone(@QueryMap Map<String, String> params);

    /**
     * 开通会员
     */
    @GET("app/userHtml/getIsVipByPhone")
    Flowable<CkResponseData<UserVipInfoBean>> queryUserVipInfo(@QueryMap Map<String, String> params);

    /**
     * 手机快捷登录
     */
    @POST("app/userLogin/userSMSFlashRegistLoginNoLogin")
    Flowable<CkResponseData<User>> queryVerifyLogin(@QueryMap Map<String, String> params);

    /**
     * 账号登录
     */
    @POST("app/userLogin/appUserlogin")
    Flowable<CkResponseData<User>> queryUserLogin(@QueryMap Map<String, String> params);


    /**
     * 微信关联手机登录
     */
    @POST("wx/api/getWxApiUserInfoNoLogin")
    Flowable<CkResponseData<UserWechatLoginBean>> queryWechatLogin(@QueryMap Map<String, String> params);

    /**
     * 微信绑定手机登录
     */
    @POST("wx/api/getWxApibindingNoLogin")
    Flowable<CkResponseData<User>> queryWechatBinding(@QueryMap Map<String, String> params);

    /**
     * 义知帮系统升级 支付宝支付提交订单
     * alipay/app/toPay
     */
    @POST("alipay/app/toPay")
    Flowable<CkResponseData<String>> queryAliPay(@QueryMap Map<String, String> params);

    /**
     * 义知帮系统升级 支付宝支付提交订单
     */
    @POST("app/bookcity/alipay/toPay")
    Flowable<CkResponseData<String>> queryBooksAliPay(@QueryMap Map<String, String> params);

    /**
     * 义知帮系统升级 微信支付提交订单
     */
    @POST("weixin/pay/toPayByUserId")
    Flowable<CkResponseData<WechatPayBean>> queryWechatPay(@QueryMap Map<String, String> params);

    /**
     * 义知帮系统升级 微信支付提交订单
     */
    @POST("app/bookcity/weixin/pay/toPayByUserId")
    Flowable<CkResponseData<WechatPayBean>> queryBooksWechatPay(@QueryMap Map<String, String> params);

    /**
     * 支付文件
     *
     * @param params
     * @return
     */
    @POST("app/bookcity/alipay/toPayOssFiles")
    Flowable<CkResponseData<String>> toPayOssFileALi(@QueryMap Map<String, String> params);

    /**
     * 支付文件
     *
     * @param params
     * @return
     */
    @POST("weixin/pay/toPayOssFile")
    Flowable<CkResponseData<WechatPayBean>> toPayOssFileWX(@QueryMap Map<String, String> params);


    /**
     * app/shop/getShopProductList
     * 义知帮系统升级 买书模块后台接口
     */
    @GET("app/shop/getShopProductList")
    Flowable<CkResponseData<ShopBooksInfoBean>> queryShopBooksList(@QueryMap Map<String, String> params);

    /**
     * app/shop/getShopDetailsById
     * 义知帮系统升级 买书详情模块后台接口
     */
    @GET("app/shop/getShopDetailsById")
    Flowable<CkResponseData<ShopBookDetailInfo>> queryShopBookDetail(@QueryMap Map<String, String> params);

    /**
     * app/shop/getShopCourseLevelByCourseId
     * 义知帮系统升级 买书筛选课程模块后台接口
     */
    @GET("app/shop/getShopCourseLevelByCourseId")
    Flowable<CkResponseData<ShopFilterInfoBean>> queryShopFilter(@QueryMap Map<String, String> params);

    /**
     * app/userLogin/getUserLogoutStatus
     * 账号注销
     */
    @POST("app/userLogin/getUserLogoutStatus")
    Flowable<CkResponseData<String>> queryDeleteAccount(@QueryMap Map<String, String> params);

    /**
     * 评论分享增加xb
     */
    @POST("app/OldUser/submitAppMoneyLogs")
    Flowable<CkResponseData<String>> queryShareXbMoney(@QueryMap Map<String, String> params);

    /**
     * app/shopComment/getCommentByShopProductId
     * 买书模块评论接口 (新)
     */
    @GET("app/shopComment/getCommentByShopProductId")
    Flowable<CkResponseData<ShopCommentBean>> queryShopCommentList(@QueryMap Map<String, String> params);

    /**
     * app/shopComment/addComment
     * 买书模块评论接口 (新)
     */
    @GET("app/shopComment/addComment")
    Flowable<CkResponseData<String>> addShopComment(@QueryMap Map<String, String> params);

    /**
     * app/shopCommentLikeRecord/likeCommentOrCancel
     * 买书模块品论赞接口(新)
     */
    @GET("app/shopCommentLikeRecord/likeCommentOrCancel")
    Flowable<CkResponseData<String>> updateCommentLike(@QueryMap Map<String, String> params);

    /**
     * userId=74p&currentPage=1&pageSize=999&orderStatus=2
     * 获取用户订单状态信息 (新)
     */
    @GET("app/shopOrder/getUserOrderStateNum")
    Flowable<CkResponseData<UserOrderStateNumBean>> getUserOrderStateNum(@QueryMap Map<String, String> params);

    /**
     * 获取订单列表信息 (新)
     */
    @GET("app/shopOrder/getOrderListByType")
    Flowable<CkResponseData<ShopOrderListBean>> getOrderListByType(@QueryMap Map<String, String> params);

    /**
     * 获取物流信息 (新)
     */
    @GET("app/logistics/getLogistics")
    Flowable<CkResponseData<ShopExpressInfo>> queryExpressInfo(@QueryMap Map<String, String> params);

    /**
     * 确认收货
     */
    @GET("app/shopOrder/confirmReceipt")
    Flowable<CkResponseData<String>> updateConfireState(@QueryMap Map<String, String> params);

    /**
     * 取消支付
     */
    @GET("app/shopOrder/CancelThePayment")
    Flowable<CkResponseData<String>> cancelThePayment(@QueryMap Map<String, String> params);

    /**
     * 删除订单
     */
    @GET("app/shopOrder/deleteOrder")
    Flowable<CkResponseData<String>> deleteOrder(@QueryMap Map<String, String> params);

    /**
     * 义知帮 图片文字识别
     * 题目上传
     */
    @POST("digital/identify/handwritingText")
    Flowable<YZBResponseData<AiPicBean>> handwritingText(@Body Map<String, String> params);


    /**
     * 义知帮 评阅批改
     */
    @POST("digital/identify/handleAiScores")
    Flowable<YZBResponseData<AiPicBean>> handleAiScores(@Body Map<String, String> params);

    /**
     * 题目相关问答
     */
    @GET("app/problem/getProblemListByQuestionId")
    Flowable<CkResponseData<QuestionAnswersBean>> queryExamQuestionAnswers(@QueryMap Map<String, String> params);

    /**
     * 重做题目
     */
    @GET("app/tiku/didRecord/getRedoQuestionIdTypes")
    Flowable<CkResponseData<RecordGet>> queryQuestionRedo(@QueryMap Map<String, String> params);

    /**
     * 题目评论列表
     */
    @GET("app/tiku/social/getReplyList")
    Flowable<CkResponseData<List<Topic>>> queryReplyListInfo(@QueryMap Map<String, String> params);

    /**
     * 极光推送统计未读消息
     */
    @POST("app/jpushRecord/selectJpushRecordUnreadNumber")
    Flowable<CkResponseData<JPushUnReadBean>> getJpushUnReadData(@QueryMap Map<String, String> params);

    /**
     * 极光推送注册用户
     */
    @POST("app/jpushUser/insertCkJpushUser")
    Flowable<CkResponseData<String>> postRegistJpushData(@QueryMap Map<String, String> params);

    /**
     * 上传屏蔽数据
     */
    @POST("app/shieldRecord/insertShieldRecord")
    Flowable<CkResponseData<String>> postShieldRecordData(@QueryMap Map<String, String> params);

    /**
     * 已读时间
     */
    @POST("app/problem/addReadTime")
    Flowable<CkResponseData<String>> postReadTimeData(@QueryMap Map<String, String> params);

    /**
     * 举报类型列表
     */
    @POST("app/report/getReportList")
    Flowable<CkResponseData<List<ReportLableBean>>> getReportLableData();

    /**
     * 上传举报数据
     */
    @POST("app/reportRecord/insertReportRecord")
    Flowable<CkResponseData<String>> postQusetionAnswerReportData(@QueryMap Map<String, String> params);

    /**
     * 题目提交分享近服务器统计
     */
    @POST("app/problem/shareProblem")
    Flowable<CkResponseData<String>> postProblemShareReporData(@QueryMap Map<String, String> params);

    /**
     * 发起题目
     */
    @POST("app/problem/insertProblem")
    Flowable<CkResponseData<String>> updateExamComment(@QueryMap Map<String, String> params);

    /**
     * 发起题目
     */
    @POST("app/problem/insertProblem")
    Observable<CkResponseData<TaskCompleteInfo>> postProbremData(@QueryMap Map<String, String> params);

    /**
     * 抖音小程序绑定
     */
    @POST("app/byteBounce/getDouYin")
    Flowable<CkResponseData<TaskCompleteInfo>> queryBindDouYin(@QueryMap Map<String, String> params);


    /**
     * Uses an absolute URL, so this request bypasses the base URL and reaches a separate external
     * host. Retrofit appends the query-map entries after the trailing "?". Values are typed
     * Object, and the default converter turns each one into text with toString(). For example, an
     * Integer 5 becomes "5". The response is parsed straight into MiGlobalBean with no envelope,
     * so the callers' usual envelope status checks do not apply here.
     */
    @GET("http://trail.e.mi.com/global/log?")
    Flowable<MiGlobalBean> xiaomiGlobal(@QueryMap Map<String, Object> params);

}
