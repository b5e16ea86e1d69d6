package com.solladex.lorvivo.util;

/**
 * 事件点击常量
 */
public class UmengEventConstant {

    /**
     * 我的(按钮)- 神灯
     */
    public static final String MINE_BUTTON_XB_CENTER = "YZB_LearningCircle";

    /**
     * 我的(按钮)- 学币商城
     */
    public static final String MINE_BUTTON_XB_SHOP = "MINE_BUTTON_XB_SHOP";

    /**
     * 我的(按钮)- 缓存
     */
    public static final String MINE_BUTTON_CACHE = "MINE_BUTTON_CACHE";

    /**
     * 我的(按钮)- 课程
     */
    public static final String MINE_BUTTON_COURSE = "MINE_BUTTON_COURSE";

    /**
     * 我的(按钮)-智能答疑
     */
    public static final String MINE_BUTTON_ANSWERS = "MINE_BUTTON_ANSWERS";

    /**
     * 我的(按钮)-易订单
     */
    public static final String MINE_BUTTON_ORDER = "MINE_BUTTON_ORDER";

    /**
     * 我的(按钮)-更多
     */
    public static final String MINE_BUTTON_MORE_LEARN = "MINE_BUTTON_MORE_LEARN";

    /**
     * 我的(按钮)-客服
     */
    public static final String MINE_BUTTON_SERVICE = "";

    /**
     * 我的(列表)-易掌报
     */
    public static final String MINE_UTIL_MENU_REPORT = "MINE_UTIL_MENU_REPORT";

    /**
     * 我的(列表)-学友圈
     */
    public static final String MINE_UTIL_MENU_FRIEND = "MINE_UTIL_MENU_FRIEND";

    /**
     * 我的(列表)-学霸榜
     */
    public static final String MINE_UTIL_MENU_RANK = "MINE_UTIL_MENU_RANK";

    /**
     * 我的(列表)-我的服务
     */
    public static final String MINE_SERVICE_MENU_STUDENT = "MINE_SERVICE_MENU_STUDENT";

    /**
     * 我的(列表)-VIP学员
     */
    public static final String MINE_SERVICE_MENU_VIP = "MINE_SERVICE_MENU_VIP";

    /**
     * 我的(列表)-易币中心
     */
    public static final String MINE_SERVICE_MENU_XB = "MINE_SERVICE_MENU_XB";

    /**
     * 我的(列表)-我的课程
     */
    public static final String MINE_SERVICE_MENU_COURSE = "MINE_SERVICE_MENU_COURSE";

    /**
     * 我的(列表)-学习资料
     */
    public static final String MINE_SERVICE_MENU_MATERIAL = "MINE_SERVICE_MENU_MATERIAL";

    /**
     * 我的(列表)-我的简历
     */
    public static final String MINE_SERVICE_MENU_RESUME = "MINE_SERVICE_MENU_RESUME";

    /**
     * 我的(列表)-我的学员圈
     */
    public static final String MINE_SERVICE_MENU_GROUP = "MINE_SERVICE_MENU_GROUP";

    /**
     * 我的(列表)-我的自学笔记
     */
    public static final String MINE_SERVICE_MENU_ZXBM = "MINE_SERVICE_MENU_ZXBM";

    /**
     * 我的(列表)-意见反馈
     */
    public static final String MINE_HELP_MENU_FEEDBACK = "MINE_HELP_MENU_FEEDBACK";


    /**
     * 我的(列表)-设置
     */
    public static final String MINE_HELP_MENU_SETTING = "MINE_HELP_MENU_SETTING";

    /**
     * 我的(列表)-商务合作
     */
    public static final String MINE_HELP_MENU_COOPERATION = "MINE_HELP_MENU_COOPERATION";

    /**
     * 我的(列表)-公众号英语卡说
     */
    public static final String MINE_UTIL_MENU_CK_WECHAT = "HomePage_Receiving_data";

    /**
     * 我的(列表)-在线客服
     */
    public static final String MINE_HELP_MENU_ZXKF = "HomePage_Recommend";
    /**
     * 我的(列表)-听课记录
     */
    public static final String COURSE_MINE_COURSE_RECORD = "ClickCourseMineCourseRecord-hr";
    /**
     * 我的(列表)-请假记录
     */
    public static final String COURSE_MINE_COURSE_LIST = "ClickCourseMineCourseList-hr";

    /**
     * 我的(列表)-意见反馈
     */
    public static final String MINE_HELP_MENU_HALL = "MINE_HELP_MENU_HALL";

    /**
     * 课程(顶部菜单)-选择课程
     */
    public static final String COURSE_MENU_SELECT_COURSE = "ClickCourseMenuSelectCourse-hr";
    /**
     * 课程(顶部菜单)-学习资料
     */
    public static final String COURSE_MENU_SELECT_MATERIAL = "ClickCourseMenuSelectMateral-hr";
    /**
     * 课程(顶部菜单)-我的课程
     */
    public static final String COURSE_MENU_SELECT_MINE_COURSE = "ClickCourseMenuSelectMineCourse-hr";
    /**
     * 课程(按钮)- 智能答疑
     */
    public static final String COURSE_BUTTON_QUESTION = "ClickCourseButtonQuestion-hr";
    /**
     * 课程(按钮)- 在线报名
     */
    public static final String COURSE_BUTTON_SERVICE = "ClickCourseButtonService-hr";
    /**
     * 课程(按钮)- 学霸圈
     */
    public static final String COURSE_BUTTON_GROUP = "ClickCourseButtonGroup-hr";
    /**
     * 课程(按钮)-易币兑换
     */
    public static final String COURSE_BUTTON_EXCHANGE = "COURSE_BUTTON_EXCHANGE";
    /**
     * 课程列表
     */
    public static final String COURSE_MATERIAL_LIST = "COURSE_MATERIAL_LIST";


    /**
     * 题库(顶部菜单)-选择题库
     */
    public static final String TK_MENU_SELECT_CHILD = "ClickTkMenuSelectChild-hr";

    /**
     * 题库(按钮)-在线客服
     */
    public static final String TK_BUTTON_SERVICE = "TK_BUTTON_SERVICE";

    /**
     * 题库(按钮)-学霸圈
     */
    public static final String TK_BUTTON_SIGN = "TK_BUTTON_SIGN";

    /**
     * 题库(按钮)-开始答题
     */
    public static final String TK_CHILD_CHAPTER_TEST = "TK_CHILD_CHAPTER_TEST";

    /**
     * 题库(按钮)-每日练题
     */
    public static final String TK_CHILD_BUTTON_DAYLY = "TK_CHILD_BUTTON_DAYLY";

    /**
     * 题库(按钮)-智能组卷
     */
    public static final String TK_CHILD_BUTTON_SIMULATION = "TK_CHILD_BUTTON_SIMULATION";

    /**
     * 题库(按钮)-试题收藏
     */
    public static final String TK_CHILD_BUTTON_COLLECTION = "TK_CHILD_BUTTON_COLLECTION";

    /**
     * 题库(按钮)-错题复做
     */
    public static final String TK_CHILD_BUTTON_WRONG = "TK_CHILD_BUTTON_WRONG";

    /**
     * 题库(按钮)-做题报告
     */
    public static final String TK_CHILD_BUTTON_REPORT = "TK_CHILD_BUTTON_REPORT";

    /**
     * 题库(按钮)-学友圈
     */
    public static final String TK_CHILD_BUTTON_DID = "TK_CHILD_BUTTON_DID";

    /**
     * 题库(按钮)-历年真题
     */
    public static final String TK_CHILD_BUTTON_YEAR = "TK_CHILD_BUTTON_YEAR";

    /**
     * 题库(按钮)-组会话题库
     */
    public static final String TK_BUTTON_GROUP = "TK_BUTTON_GROUP";

    /**
     * 题库列表
     */
    public static final String HOME_QUESTION_BANK_LIST = "HOME_QUESTION_BANK_LIST";

    /**
     * 题库搜索
     */
    public static final String TK_BUTTON_SEARCH = "ClickTkButtonSearch-hr";


    /**
     * 首页(顶部)-省份选择
     */
    public static final String HOME_MENU_SELETE_PROVINCES = "HOME_MENU_SELETE_PROVINCES";
    /**
     * 首页(顶部)-填写证件号
     */
    public static final String HOME_MENU_SELETE_VIP = "HOME_MENU_SELETE_VIP";

    /**
     * 首页(顶部)-学校选择
     */
    public static final String HOME_MENU_SELETE_SCHOOL = "HOME_MENU_SELETE_SCHOOL";

    /**
     * 首页(顶部)-专业选择
     */
    public static final String HOME_MENU_SELETE_PROFESSION = "HOME_MENU_SELETE_PROFESSION";

    /**
     * 首页(导航)-课程
     */
    public static final String HOME_MENU_SELETE_COURSE = "HOME_MENU_SELETE_COURSE";

    /**
     * 首页(导航)-题库
     */
    public static final String HOME_MENU_SELETE_QUESTION_BANK = "HOME_MENU_SELETE_QUESTION_BANK";

    /**
     * 首页(导航)-答疑
     */
    public static final String HOME_MENU_SELETE_QUESTION_ANSWERS = "HOME_MENU_SELETE_QUESTION_ANSWERS";

    /**
     * 首页(导航)-招考资讯
     */
    public static final String HOME_MENU_SELETE_EXAM_INFORMATION = "HOME_MENU_SELETE_EXAM_INFORMATION";

    /**
     * 首页(导航)-觅工招聘
     */
    public static final String HOME_MENU_SELETE_RECRUIT = "HOME_MENU_SELETE_RECRUIT";

    /**
     * 首页(导航)-视频解惑
     */
    public static final String HOME_MENU_SELETE_VIDEO_SOLUTION = "HOME_MENU_SELETE_VIDEO_SOLUTION";

    /**
     * 首页(导航)-易淘网
     */
    public static final String HOME_MENU_SELETE_SHOP = "HOME_MENU_SELETE_SHOP";

    /**
     * 首页(课程列表)-报名入口
     */
    public static final String HOME_COURSE_LIST = "HOME_COURSE_LIST";

    /**
     * 首页(课程列表上部)-签约就业
     */
    public static final String HOME_REGISTRATION_ENTRANCE = "HOME_REGISTRATION_ENTRANCE";
    /**
     * 首页(课程列表上部)-香港文凭
     */
    public static final String HOME_REGISTRATION_SCORE = "HOME_REGISTRATION_SCORE";
    /**
     * 首页(课程列表上部)-香港文凭
     */
    public static final String HOME_REGISTRATION_TIME = "HOME_REGISTRATION_TIME";

    /**
     * 首页(课程列表上部)-已报名初中
     */
    public static final String HOME_REGISTRATION_SUBJECT = "HOME_REGISTRATION_SUBJECT";
    /**
     * 首页(课程列表上部)-已报名初中-更多
     */
    public static final String HOME_REGISTRATION_MORE = "HOME_REGISTRATION_MORE";
    /**
     * 首页(课程列表)-易订考试
     */
    public static final String HOME_SERVICE_STATION = "HOME_SERVICE_STATION";

    /**
     * 首页(课程列表)-题库特训
     */
    public static final String HOME_QUERY_SCORE = "HOME_QUERY_SCORE";

    /**
     * 首页(课程列表)-原文库
     */
    public static final String HOME_REVIEW_MATERIALS = "HOME_REVIEW_MATERIALS";

    /**
     * 首页(课程列表)-微信
     */
    public static final String HOME_WECHAT = "HOME_WECHAT";

    /**
     * 首页(课程列表)-来电
     */
    public static final String HOME_SIGN = "HOME_SIGN";


    /**
     * 首页(课程列表上部)-签约就业
     */
    public static final String HOME_FREE_COURSE = "HOME_FREE_COURSE";

    /**
     * 首页(职业列表)-报名职业
     */
    public static final String HOME_PROFESSION_BUTTON = "HOME_PROFESSION_BUTTON";
    /**
     * 首页(职业列表)-报名职业列表
     */
    public static final String HOME_PROFESSION_LIST = "HOME_PROFESSION_LIST";
    /**
     * 首页(职业列表)-当日资讯
     */
    public static final String HOME_PROFESSION_DAY_NEWS = "HOME_PROFESSION_DAY_NEWS";
    /**
     * 首页(职业简介)-职业简介视频
     */
    public static final String HOME_PROFESSION_VIDEO_LIST = "HOME_PROFESSION_VIDEO_LIST";
    /**
     * 首页(职业课程)-职业考试真题
     */
    public static final String HOME_PROFESSION_QUESTION_LIST = "HOME_PROFESSION_QUESTION_LIST";
    /**
     * 首页(职业课程)-职业介绍更多
     */
    public static final String HOME_PROFESSION_MORE = "HOME_PROFESSION_MORE";

    /**
     * 首页(课程列表)-视频列表
     */
    public static final String HOME_VIDEO_LIST = "HOME_VIDEO_LIST";

    /**
     * 首页(课程列表)-学院列表
     */
    public static final String HOME_SCHOOL_LIST = "HOME_SCHOOL_LIST";
    /**
     * 首页(课程列表)-学院更多
     */
    public static final String HOME_SCHOOL_MORE = "HOME_SCHOOL_MORE";

    /**
     * 首页(课程列表)-学院视频列表
     */
    public static final String HOME_SCHOOL_VIDEO_LIST = "HOME_SCHOOL_VIDEO_LIST";

    /**
     * 首页(课程列表)-新闻列表
     */
    public static final String HOME_NEWS_LIST = "HOME_NEWS_LIST";

    /**
     * 首页(课程列表)-易淘网列表
     */
    public static final String HOME_SHOP_LIST = "CHOME_SHOP_LIST";

    /**
     * 首页(课程列表)-易淘网更多
     */
    public static final String HOME_SHOP_MORE = "HOME_SHOP_MORE";
    /**
     * 首页(课程列表)-易淘网第一屏
     */
    public static final String HOME_SHOP_BUTTON_ONE = "HOME_SHOP_BUTTON_ONE";
    /**
     * 首页(课程列表)-易淘网第二屏
     */
    public static final String HOME_SHOP_BUTTON_TWO = "HOME_SHOP_BUTTON_TWO";
    /**
     * 首页(课程列表)-易淘网第三屏
     */
    public static final String HOME_SHOP_BUTTON_THREE = "HOME_SHOP_BUTTON_THREE";
    /**
     * 首页(课程列表)-易淘网第四屏
     */
    public static final String HOME_SHOP_BUTTON_FOUR = "HOME_SHOP_BUTTON_FOUR";
    /**
     * 首页(课程列表)-易淘网第五屏
     */
    public static final String HOME_SHOP_BUTTON_FIVE = "HOME_SHOP_BUTTON_FIVE";

    /**
     * 首页(课程列表)-招考资讯列表
     */
    public static final String HOME_EXAM_INFORMATION_LIST = "HOME_EXAM_INFORMATION_LIST";

    /**
     * 首页(课程列表)-招考资讯
     */
    public static final String HOME_EXAM_INFORMATION_BUTTON = "HOME_EXAM_INFORMATION_BUTTON";

    /**
     * 首页(课程列表)-觅工招聘列表
     */
    public static final String HOME_RECRUIT_JOB_LIST = "HOME_RECRUIT_JOB_LIST";
    /**
     * 首页(课程列表)-觅工招聘-报名入口
     */
    public static final String HOME_RECRUIT_REGISTRATION_ENTRANCE = "HOME_RECRUIT_REGISTRATION_ENTRANCE";
    /**
     * 首页(课程列表)-觅工招聘-我的简历
     */
    public static final String HOME_RECRUIT_MINE_RESUME = "HOME_RECRUIT_MINE_RESUME";
    /**
     * 首页(课程列表)-觅工招聘-写简历
     */
    public static final String HOME_RECRUIT_RESUME_POST = "HOME_RECRUIT_RESUME_POST";
    /**
     * 首页(课程列表)-觅工招聘-面试邀约
     */
    public static final String HOME_RECRUIT_INTERPOLATE = "HOME_RECRUIT_INTERPOLATE";

    /**
     * 首页(课程列表)-分类导航
     */
    public static final String HOME_FILTER = "HOME_FILTER";

    /**
     * 首页(课程列表)-推送通知
     */
    public static final String HOME_PLAY_VIDEO = "HOME_PLAY_VIDEO";

    /**
     * 首页(课程列表)-省份切换
     */
    public static final String HOME_SWITCH_PROVINCE = "HOME_SWITCH_PROVINCE";


    /**
     * 首页(答疑)-答疑列表
     */
    public static final String HOME_ANSWER_LIST = "HOME_ANSWER_LIST";

    /**
     * 首页(答疑)-答疑精选
     */
    public static final String HOME_ANSWER_GROUP = "HOME_ANSWER_GROUP";

    /**
     * 首页(答疑)-马上提问
     */
    public static final String HOME_ANSWER_ASK = "HOME_ANSWER_ASK";

    /**
     * 首页(答疑)-我的答疑
     */
    public static final String HOME_ANSWER_MINE_ANSWER = "HOME_ANSWER_MINE_ANSWER";


    /**
     * 直播(课程列表)-标题
     */
    public static final String LIVE_MENU_SELECT_CURRICULUM = "LIVE_MENU_SELECT_CURRICULUM";

    /**
     * 直播(课程列表)-全部
     */
    public static final String LIVE_MENU_SELECT_BACK = "LIVE_MENU_SELECT_BACK";

    /**
     * 直播(课程列表)-最近
     */
    public static final String LIVE_MENU_SELECT_RECENT = "LIVE_MENU_SELECT_RECENT";


    /**
     * 直播(按钮)-学霸圈
     */
    public static final String LIVE_BUTTON_SERVICE = "LIVE_BUTTON_SERVICE";

    /**
     * 直播(按钮)-课程表
     */
    public static final String LIVE_BUTTON_KC = "LIVE_BUTTON_KC";

    /**
     * app启动页点击次数事件
     */
    public static final String APP_SPLASH_CLICK = "APP_SPLASH_CLICK";


}
