/*
 * Holds app-wide cache keys, event keys and upload MIME types, plus one mutable static slot for
 * the current user's resume.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import com.solladex.lorvivo.ui.activity.work.ui.bean.ResumeInfoBean;

public class ConstantData {
    //首页pager 数据缓存
    public static final String APP_HOME_STATE = "home_state";
    public static final String UPLOAD_FILE_IMAGE = "image/png";
    public static final String UPLOAD_FILE_VIDEO = "video/mp4";
    public static final String APP_SEARCH_HISTORY = "search_history";
    public static final String EVENT_MY_COURSE_TO_REBUY   = "MY_COURSE_TO_REBUY";
    /**
     * Null until some caller assigns it; any code in the process can read or replace it.
     */
    public static ResumeInfoBean userResumeInfo;
}
