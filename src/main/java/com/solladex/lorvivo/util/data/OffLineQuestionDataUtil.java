/*
 * Keeps an offline question bank and a user's study records in step with a server. checkUpdate
 * fetches a version list and passes it to VersionDaoUtils, whose callback refreshes the cached
 * course list. downloadUpdateJson fetches one JSON file per subject and counts pending downloads
 * in downCount, so that initQuestionJsonData runs once, after the last one; saveFileToDB then
 * rebuilds each subject's tables on a worker thread. downloadUserRecord fetches the user's
 * records, either all of them or those since the last download date, and saveUserDataToDB stores
 * them; after an incremental download, upLoadFile sends local changes back. Everything goes
 * through the single instance, so the context, flags and user id stored by one call are read by
 * later callbacks, and finished work is announced through EventBus messages.
 */
package com.solladex.lorvivo.util.data;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.question.CourseNew;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.okhttp.OkHttpClientManager;
import com.lorvivo.greendao.entity.CourseData;
import com.lorvivo.greendao.entity.DaysChall;
import com.lorvivo.greendao.entity.LearnRecord;
import com.lorvivo.greendao.entity.Record;
import com.lorvivo.greendao.entity.UserPaper;
import com.lorvivo.greendao.entity.VersionData;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lorvivo.greendao.util.CourseDaoUtils;
import com.lorvivo.greendao.util.DaysChallDaoUtils;
import com.lorvivo.greendao.util.LearnRecordDaoUtils;
import com.lorvivo.greendao.util.PaperDaoUtils;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.lorvivo.greendao.util.RecordDaoUtils;
import com.lorvivo.greendao.util.UserPaperDaoUtils;
import com.lorvivo.greendao.util.VersionDaoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Singleton that holds the state shared by the question-bank update flow and the user-record sync
 * flow; the fields are not reset between runs.
 */
public class OffLineQuestionDataUtil {
    /**
     * Downloaded subject files waiting to be parsed. The download callback adds to it,
     * saveFileToDB removes each file it has processed, and both SaveCallBack outcomes in
     * initQuestionJsonData clear it.
     */
    private List<File> fileList = new ArrayList<File>();
    /**
     * Activity stored by checkUpdate. createSaveDir needs it for the cache directory, and
     * downloadUserRecord exits early while it is still null, so checkUpdate has to be called
     * before either.
     */
    private Activity mContext;
    /**
     * Stops checkUpdate from starting a second version check while one is running; every exit path
     * of checkUpResultCallback clears it, and so does a successful saveFileToDB.
     */
    private boolean isChecking = false;
    /**
     * Progress dialog for question-bank downloads, created on first use and reused by later calls.
     */
    private SpotsDialog spdialog;
    /**
     * Copied from the latest checkUpdate call; downloadUpdateJson reads it to decide whether to
     * show spdialog.
     */
    private boolean showDialog = false;
    private String courseId;
    private VersionDaoUtils versionDaoUtils = new VersionDaoUtils();
    /**
     * Number of subject downloads started but not yet answered. Example: two downloadUpdateJson
     * calls raise it to 2; the first response drops it to 1 and nothing runs; the second drops it
     * to 0 and triggers initQuestionJsonData. onError also decrements it but only dismisses the
     * dialog, so any files already queued wait in fileList.
     */
    private int downCount = 0;

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and the
     * JVM's class initialization makes that creation happen once.
     */
    private static class OffLineQuestionDataUtilHolder {
        private static final OffLineQuestionDataUtil INSTANCE = new OffLineQuestionDataUtil();
    }

    /**
     * Closes both progress dialogs, but only while mContext is neither finishing nor destroyed.
     * mContext is the activity from checkUpdate, which may differ from the activity that created a
     * dialog.
     */
    public void dismissDialog() {
        if (mContext != null && !mContext.isDestroyed() && !mContext.isFinishing()) {
            if (spdialog != null && spdialog.isShowing()) {
                spdialog.dismiss();
            }
            if (downLoadSpdialog != null && downLoadSpdialog.isShowing()) {
                downLoadSpdialog.dismiss();
            }
        }
    }

    public static final OffLineQuestionDataUtil getInstance() {
        return OffLineQuestionDataUtilHolder.INSTANCE;
    }

    /**
     * Starts a version check. It returns silently if a check is running, if an argument is null,
     * or if the device is offline. mContext, courseId and showDialog are stored before the network
     * test, so even an offline call replaces them. The request uses a URL read from resources, and
     * its result arrives in checkUpResultCallback.
     */
    public void checkUpdate(Activity context, String courseId, boolean showDialog) {
        if (isChecking) {
            return;
        }
        if (context == null || courseId == null) {
            return;
        }
        mContext = context;
        this.courseId = courseId;

        this.showDialog = showDialog;
        if (!LorvivoGetUtil.isNetWorkConnected(context)) {
            return;
        }
        isChecking = true;
        OkHttpClientManager.getAsyn(BaseApplication.getInstance().getString(R.string.tikuVersionUpdateUrl), checkUpResultCallback);
    }

    /**
     * Called from updateCallBack; the connectivity test uses mContext. The request uses the
     * application-wide course id rather than the courseId field. A non-empty result is serialized
     * with Gson and stored in SPUtils under "CourseNews"; an empty list or a failure leaves the
     * earlier cache in place.
     */
    private void initCourseData() {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", String.valueOf(LorvivoGetUtil.getCourseIdForApplication()));
        if (LorvivoGetUtil.isNetWorkConnected(mContext)) {
            HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .getEduSubjectForCourseData(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(XkwRxSchedulerHepler.<List<CourseNew>>handleResult())
                    .subscribeWith(new CommonSubscriber<List<CourseNew>>() {
                        @Override
                        protected void onSuccess(List<CourseNew> text) {
                            // Skipping an empty list keeps the previous cached course list instead
                            // of overwriting it with an empty array.
                            if (!text.isEmpty()) {
                                Gson gson = new Gson();
                                String json = gson.toJson(text);
                                SPUtils.getInstance().put("CourseNews", json);
                            }
                        }

                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                        }
                    });
        }
    }

    /**
     * Same request and caching as the private overload, but it takes the caller's context, so it
     * works before checkUpdate has set mContext.
     */
    public void initCourseData(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", String.valueOf(LorvivoGetUtil.getCourseIdForApplication()));
        if (LorvivoGetUtil.isNetWorkConnected(context)) {
            HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .getEduSubjectForCourseData(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(XkwRxSchedulerHepler.<List<CourseNew>>handleResult())
                    .subscribeWith(new CommonSubscriber<List<CourseNew>>() {
                        @Override
                        protected void onSuccess(List<CourseNew> text) {
                            if (!text.isEmpty()) {
                                Gson gson = new Gson();
                                String json = gson.toJson(text);
                                SPUtils.getInstance().put("CourseNews", json);
                            }
                        }

                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                        }
                    });
        }
    }


    /**
     * Handles the version-check response by parsing it as a JSON array of VersionData. isChecking
     * is cleared on every outcome: a network error, an empty body, an empty or null list, success,
     * or any parse exception.
     */
    private OkHttpClientManager.ResultCallback<String> checkUpResultCallback = new OkHttpClientManager.ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            isChecking = false;
        }

        @Override
        public void onResponse(String response) {
            if (response == null || response.equals("")) {
                isChecking = false;
                return;
            }
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<VersionData>>() {
                }.getType();
                List<VersionData> serverVersionList = gson.fromJson(response, type);
                if (serverVersionList == null || serverVersionList.isEmpty()) {
                    isChecking = false;
                    return;
                }
                // Comparing the server list with local versions, and any follow-up work, is left
                // to VersionDaoUtils; isChecking is cleared as soon as this call returns.
                versionDaoUtils.queryAndUpdateState(serverVersionList, updateCallBack);
                isChecking = false;
            } catch (Throwable e) {
                isChecking = false;
            }

        }

    };

    /**
     * Passed to queryAndUpdateState; when VersionDaoUtils invokes it, the cached course list is
     * refreshed through the private initCourseData.
     */
    private VersionDaoUtils.UpdateCallBack updateCallBack = new VersionDaoUtils.UpdateCallBack() {

        @Override
        public void callback() {
            initCourseData();
        }

    };

    /**
     * Downloads one subject's question file into the "tiku" save directory. The increment comes
     * first, so several calls made in a row are all counted before any response arrives. The
     * dialog appears only if the last checkUpdate asked for it, and the ACacheUtil flag follows
     * whether it is showing.
     */
    public void downloadUpdateJson(Activity context, int kmId) {
        if (context == null) {
            return;
        }
        try {
            downCount++;
            if (showDialog) {
                if (spdialog == null) {
                    spdialog = new SpotsDialog(context, "题库更新中...");
                }
                // The listener is set again on every call, so dismissal from any path, including
                // dismissDialog, resets the cached flag to "false".
                spdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ACacheUtil.getInstance().setShowDialog("false");
                    }
                });

                if (!context.isFinishing() && !spdialog.isShowing()) {
                    spdialog.show();
                    ACacheUtil.getInstance().setShowDialog("true");
                }
            }

            // When offline, the increment is undone. If no other download is pending,
            // initQuestionJsonData still runs, either to parse files already queued or just to
            // dismiss the dialog.
            if (!LorvivoGetUtil.isNetWorkConnected(context)) {
                downCount--;
                if (downCount == 0) {
                    initQuestionJsonData();
                }
                return;
            }

            // The file name is the subject id plus ".json"; for example, kmId 12 requests
            // "12.json".
            String resurl = "https://m.tiku.example//static/appQuestionLibJson/json/" + kmId + ".json";
            OkHttpClientManager.downloadAsyn(resurl, createSaveDir("tiku"), downLoadResultCallback);
        } catch (Throwable e) {
            if (spdialog != null && !context.isDestroyed() && !context.isFinishing()) {
                spdialog.dismiss();
            }
        }
    }

    /**
     * Completion handler for subject downloads; the response string is taken as the path of the
     * saved file.
     */
    private OkHttpClientManager.ResultCallback<String> downLoadResultCallback = new OkHttpClientManager.ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            downCount--;
            if (spdialog != null) {
                spdialog.dismiss();
            }
            ToastUtils.showShort("下载异常，稍后重试！");
        }

        @Override
        public void onResponse(String response) {
            downCount--;
            // An empty path still counts as a finished download, but nothing is queued and parsing
            // is not started from this branch.
            if (response == null || "".equals(response)) {
                return;
            }
            fileList.add(new File(response));
            // Only the download that brings the counter to zero starts parsing, so all files of a
            // batch go through one saveFileToDB call.
            if (downCount == 0) {
                initQuestionJsonData();
            }
        }

    };

    /**
     * Picks a base directory: the app's external cache if it exists, otherwise the external
     * storage root when it is mounted, otherwise it shows a toast and returns "". The child name
     * is then appended a second time; for example, base /c with path "tiku" gives /c/tiku/tiku.
     * mkdirs returns false when the directory already exists, and createNewFile then does nothing
     * on an existing path. The method needs a non-null mContext.
     */
    private String createSaveDir(String path) throws IOException {
        File savePath = null;
        String savePathStr = "";
        File aDir = mContext.getExternalCacheDir();
        if (aDir != null) {
            savePath = aDir;
            if (savePath != null) {
                savePathStr = savePath.getAbsolutePath() + File.separator + path;
            }
        }

        // Reached only when there is no external cache directory, so the fallback uses shared
        // external storage.
        if (TextUtils.isEmpty(savePathStr)) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 有SD卡的情况下使用SD卡存储
                savePath = Environment.getExternalStorageDirectory();// 获取储存路径
                savePathStr = savePath.getPath() + File.separator + path;
            } else {
                ToastUtils.showShort("SD卡状态错误,请调整后重试！");
            }
        }

        // With no usable storage, an empty string is returned, and callers pass it on as the save
        // location.
        if (savePathStr != null && !TextUtils.isEmpty(savePathStr)) {
            File f = new File(savePathStr, path);
            if (!f.mkdirs()) {
                f.createNewFile();
            }
            savePathStr = f.getAbsolutePath();
        } else {
            savePathStr = "";
        }
        return savePathStr;
    }

    /**
     * Parses the queued subject files. With files queued, saveFileToDB runs them on a worker
     * thread; success clears the queue, closes the dialog and posts "ISlOGIN" so listeners reload.
     * Failure also clears the queue, so those files are not retried. With an empty queue it only
     * closes the dialog. Both callbacks run on the worker thread.
     */
    public void initQuestionJsonData() {
        try {
            if (!fileList.isEmpty()) {
                saveFileToDB(fileList, new SaveCallBack() {

                    @Override
                    public void success() {
                        fileList.clear();
                        if (spdialog != null) {
                            spdialog.dismiss();
                        }
                        EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                    }

                    @Override
                    public void fail() {
                        fileList.clear();
                        if (spdialog != null) {
                            spdialog.dismiss();
                        }
                    }

                });
            } else {
                if (spdialog != null) {
                    spdialog.dismiss();
                }
            }
        } catch (Throwable e) {
            isChecking = false;
            if (spdialog != null) {
                spdialog.dismiss();
            }
        }
    }

    /**
     * Rebuilds question data from the given files on a new thread. It loops over a copy of the
     * list, so removing entries from fileList during the loop does not disturb the iteration.
     * Missing or empty files are skipped, and each processed file is deleted from disk and from
     * the queue. The first exception stops the batch and calls fail; rows already replaced stay
     * replaced, and isChecking stays as it was.
     */
    public void saveFileToDB(final List<File> files, final SaveCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> fls = new ArrayList<File>();
                    if (files != null && !files.isEmpty()) {
                        fls.addAll(files);
                    }
                    for (Iterator iterator = fls.iterator(); iterator.hasNext(); ) {
                        File file = (File) iterator.next();
                        if (file == null || !file.exists())
                            continue;
                        String content = readExternal(file);
                        if (TextUtils.isEmpty(content)) {
                            continue;
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<CourseData>>() {
                        }
                                .getType();
                        // Each file holds a JSON array of CourseData; each entry carries a subject
                        // id (km) along with its data.
                        List<CourseData> courses = gson.fromJson(content, type);
                        if (courses != null && !courses.isEmpty()) {
                            for (Iterator iterator1 = courses.iterator(); iterator1.hasNext(); ) {
                                CourseData course = (CourseData) iterator1.next();
                                if (course == null)
                                    continue;
                                // The chapter and paper ids must be read before the course and
                                // paper rows are deleted, because the question delete is driven by
                                // those ids. After all three deletes, setDataToDB writes the new
                                // data.
                                Integer km = course.getKm();
                                List<Integer> ids = new CourseDaoUtils().queryChapterIds(km);
                                List<Integer> paperIds = new PaperDaoUtils().queryPaperIds(km);
                                new QuestionDaoUtils().delete(ids, paperIds);
                                new PaperDaoUtils().deleteBySubCourseId(km);
                                new CourseDaoUtils().deleteByKmId(km);
                                String data = course.setDataToDB(BaseApplication.getInstance().getString(R.string.xkw_id));
                                // Every course writes to the same "offline" key, so after the loop
                                // it holds the value returned for the last course.
                                ACacheUtil.getInstance().setValueForApplication("offline", data);
                            }
                        }
                        if (file != null && file.exists()) {
                            file.delete();
                            fileList.remove(file);
                        }
                    }
                    if (callback != null) {
                        callback.success();
                    }
                    isChecking = false;
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.fail();
                    }
                }
            }
        }).start();
    }

    /**
     * Handles the upload response. Only a body for which ReJsonStr returns 1 counts as success:
     * uploaded rows are marked through updateState (records and notes for mUserId), the dialog
     * closes and today's date is saved as the last upload time. Any other body only closes the
     * dialog.
     */
    private OkHttpClientManager.ResultCallback<String> upLoadResultCallback = new OkHttpClientManager.ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            if (downLoadSpdialog != null) {
                downLoadSpdialog.dismiss();
            }
            ToastUtils.showShort("同步异常，稍后重试！");
        }

        @Override
        public void onResponse(String response) {
            if (response != null && !"".equals(response) && LorvivoGetUtil.ReJsonStr(response) == 1) {
                new UserPaperDaoUtils().updateState();
                new DaysChallDaoUtils().updateState();
                // mUserId is set by downloadUserRecord; when upLoadFile is called without one, the
                // user-scoped updates receive null.
                new RecordDaoUtils().updateState(mUserId);
                new LearnRecordDaoUtils().updateState(mUserId);
                if (downLoadSpdialog != null) {
                    // Exceptions from dismiss are ignored, so the success toast and the date are
                    // still recorded.
                    try {
                        downLoadSpdialog.dismiss();
                    } catch (Exception e) {

                    }
                }
                ToastUtils.showShort("同步成功！");
                // The date is stored as yyyy-MM-dd, so the next upLoadFile filters with day
                // granularity. It reads the date back through LocalDataUtils, keyed by
                // ACacheUtil's user id, and so finds this value only when that id equals mUserId.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = String.valueOf(format.format(System.currentTimeMillis()));
                if (mUserId != null) {
                    ACacheUtil.getInstance().setValueForApplication("LAST_UP_LOAD_TIME" + String.valueOf(mUserId), date);
                }

            } else {
                if (downLoadSpdialog.isShowing()) {
                    downLoadSpdialog.dismiss();
                }
            }
        }

    };

    /**
     * Dialog shared by record download and upload. While it is showing, downloadUserRecord treats
     * a sync as running and declines to start another.
     */
    private SpotsDialog downLoadSpdialog;
    /**
     * Path of the downloaded record file, set by downLoadUserRecoedCallback; initUserData reads it
     * and deletes it after a successful save.
     */
    private File recordFile = null;
    /**
     * User id from the last downloadUserRecord call; the upload callback and initUserData read it.
     */
    private Integer mUserId = null;

    /**
     * Collects local rows changed since the last upload date, in five groups. It serializes them
     * into one JSON object, writes that to a timestamped file and posts it as the multipart field
     * "file". The shared dialog stays open until upLoadResultCallback closes it, and closing it
     * posts DOWN_LOAD_FINISH. Any exception here just closes the dialog.
     */
    public void upLoadFile(Activity context) {
        try {
            if (downLoadSpdialog == null) {
                downLoadSpdialog = new SpotsDialog(context, "数据同步中···");
            }

            downLoadSpdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ACacheUtil.getInstance().setShowDialog("false");
                    EventBus.getDefault().post(new MessageEvent("DOWN_LOAD_FINISH", null));
                }
            });

            if (!downLoadSpdialog.isShowing()) {
                downLoadSpdialog.show();
                ACacheUtil.getInstance().setShowDialog("true");
            }

            String date = LocalDataUtils.getInstance().getValueForApplication("LAST_UP_LOAD_TIME" + ACacheUtil.getInstance().getUserId());

            /**
             * 章节练习 模拟考试
             */
            List<UserPaper> userList = new UserPaperDaoUtils().queryUpLoad(date);
            /**
             * 每日一练，模拟考试
             */
            List<DaysChall> dayList = new DaysChallDaoUtils().queryUpLoad(date);

            /**
             * 收藏，错题集
             */
            List<WrongOrColltion> collList = new RecordDaoUtils().queryUpLoadColltion(ACacheUtil.getInstance().getUserId(), BaseApplication.getInstance().getString(R.string.xkw_id));

            /**
             * 作答记录
             */
            List<Record> recordList = new RecordDaoUtils().queryUpLoad(date);

            /**
             * 学霸笔记
             */
            List<LearnRecord> learnList = new LearnRecordDaoUtils().queryUpLoad(ACacheUtil.getInstance().getUserId(), date);
            // The JSON is assembled by hand: the first key has no leading comma and every later
            // key has one, and each key appears even when empty. Example: only one answer record
            // changed gives {"zt":[], "dy":[], "sc":[], "rc":[{...}], "fx":[]}.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");
            if (userList != null && !userList.isEmpty()) {
                List<UserPaper> paperList = new ArrayList<UserPaper>();
                for (Iterator iterator = userList.iterator(); iterator.hasNext(); ) {
                    UserPaper userPaper = (UserPaper) iterator.next();
                    if (userPaper == null) {
                        continue;
                    }
                    // Only the in-memory copy is flagged before serializing, so the payload
                    // carries state 1. Stored rows are changed later, by updateState in
                    // upLoadResultCallback, once the server confirms.
                    userPaper.setUpLoadState(1);
                    paperList.add(userPaper);
                }
                if (!paperList.isEmpty()) {
                    Gson gson = new Gson();
                    String sendStr = gson.toJson(paperList);
                    if (!TextUtils.isEmpty(sendStr)) {
                        stringBuilder.append("\"zt\":" + sendStr);
                    }
                } else {
                    stringBuilder.append("\"zt\":[]");
                }
            } else {
                stringBuilder.append("\"zt\":[]");
            }
            if (dayList != null && !dayList.isEmpty()) {
                List<DaysChall> daysChallList = new ArrayList<DaysChall>();
                for (Iterator iterator = dayList.iterator(); iterator.hasNext(); ) {
                    DaysChall daysChall = (DaysChall) iterator.next();
                    if (daysChall == null) {
                        continue;
                    }
                    daysChall.setUpLoadState(1);
                    daysChallList.add(daysChall);
                }
                if (!daysChallList.isEmpty()) {
                    Gson gson = new Gson();
                    String sendStr = gson.toJson(daysChallList);
                    if (!TextUtils.isEmpty(sendStr)) {
                        stringBuilder.append(", \"dy\":" + sendStr);
                    }
                } else {
                    stringBuilder.append(", \"dy\":[]");
                }
            } else {
                stringBuilder.append(", \"dy\":[]");
            }
            // Favourites and wrong-question entries are queried by user and resource id rather
            // than by date, and they are sent as they are, with no null filtering and no state
            // flag.
            if (collList != null && !collList.isEmpty()) {
                Gson gson = new Gson();
                String sendStr = gson.toJson(collList);
                if (!TextUtils.isEmpty(sendStr)) {
                    stringBuilder.append(", \"sc\":" + sendStr);
                }
            } else {
                stringBuilder.append(", \"sc\":[]");
            }

            if (recordList != null && !recordList.isEmpty()) {
                List<Record> resList = new ArrayList<Record>();
                for (Iterator iterator = recordList.iterator(); iterator.hasNext(); ) {
                    Record record = (Record) iterator.next();
                    if (record == null) {
                        continue;
                    }
                    record.setUpLoadState(1);
                    resList.add(record);
                }
                if (!resList.isEmpty()) {
                    Gson gson = new Gson();
                    String sendStr = gson.toJson(resList);
                    if (!TextUtils.isEmpty(sendStr)) {
                        stringBuilder.append(", \"rc\":" + sendStr);
                    }
                } else {
                    stringBuilder.append(", \"rc\":[]");
                }
            } else {
                stringBuilder.append(", \"rc\":[]");
            }
            if (learnList != null && !learnList.isEmpty()) {
                List<LearnRecord> lrnList = new ArrayList<LearnRecord>();
                for (Iterator iterator = learnList.iterator(); iterator.hasNext(); ) {
                    LearnRecord lRecord = (LearnRecord) iterator.next();
                    if (lRecord == null) {
                        continue;
                    }
                    lRecord.setUpLoadState(1);
                    lrnList.add(lRecord);
                }
                if (!lrnList.isEmpty()) {
                    Gson gson = new Gson();
                    String sendStr = gson.toJson(lrnList);
                    if (!TextUtils.isEmpty(sendStr)) {
                        stringBuilder.append(", \"fx\":" + sendStr);
                    }
                } else {
                    stringBuilder.append(", \"fx\":[]");
                }
            } else {
                stringBuilder.append(", \"fx\":[]");
            }
            stringBuilder.append("}");
            File file = writeExternal(stringBuilder.toString());
            OkHttpClientManager.postAsyn("https://www.tiku.example/tiku/didRecord/fileUploadDidRecoredNoLogin.do", upLoadResultCallback, file, "file");
        } catch (Throwable e) {
            if (downLoadSpdialog != null) {
                downLoadSpdialog.dismiss();
            }
        }
    }

    /**
     * Starts syncing a user's records. Every early exit posts DOWN_LOAD_FINISH so waiting screens
     * can continue; once the dialog is up, its dismiss listener posts that event instead. A null
     * mContext means checkUpdate has not run, so the download is skipped.
     */
    public void downloadUserRecord(Integer userId, Integer courseId) {
        if (mContext == null || userId == null || courseId == null) {
            EventBus.getDefault().post(new MessageEvent("DOWN_LOAD_FINISH", null));
            return;
        }

        if (downLoadSpdialog != null && downLoadSpdialog.isShowing()) {
            EventBus.getDefault().post(new MessageEvent("DOWN_LOAD_FINISH", null));
            return;
        }

        try {
            if (downLoadSpdialog == null) {
                downLoadSpdialog = new SpotsDialog(mContext, "数据同步中...");
            }

            downLoadSpdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ACacheUtil.getInstance().setShowDialog("false");
                    EventBus.getDefault().post(new MessageEvent("DOWN_LOAD_FINISH", null));
                }
            });

            if (!downLoadSpdialog.isShowing()) {
                downLoadSpdialog.show();
                ACacheUtil.getInstance().setShowDialog("true");
            }

            // When offline, closing the dialog is enough: the dismiss listener posts
            // DOWN_LOAD_FINISH.
            if (!LorvivoGetUtil.isNetWorkConnected(mContext)) {
                downLoadSpdialog.dismiss();
                return;
            }

            String downUrl = "https://www.tiku.example/tiku/didRecord/filedownloadDidRecoredNoLogin.do?userId=" + userId + "&courseId=" + courseId;
            mUserId = userId;

            // A stored last-download date that is not "default" makes the download incremental: it
            // appends "&time=" with that date and clears downLoadAll. With no stored date, the
            // whole history is requested.
            String time = LocalDataUtils.getInstance().getValueForApplication("LAST_DOWN_LOAD_TIME" + userId);
            if (!TextUtils.isEmpty(time) && !"default".equals(time)) {
                downUrl += "&time=" + time;
                downLoadAll = false;
            } else {
                downLoadAll = true;
            }
            OkHttpClientManager.downloadAsyn(downUrl, createSaveDir("record"), downLoadUserRecoedCallback);
        } catch (Throwable e) {
            if (downLoadSpdialog != null) {
                downLoadSpdialog.dismiss();
            }
        }

    }

    /**
     * True means a full download: rows are inserted without checks and all of the user's rows are
     * marked afterwards. False means an incremental download: rows go through insertOrNot, then
     * local changes are uploaded.
     */
    private boolean downLoadAll = true;

    private OkHttpClientManager.ResultCallback<String> downLoadUserRecoedCallback = new OkHttpClientManager.ResultCallback<String>() {

        @Override
        public void onError(Request request, Exception e) {
            if (downLoadSpdialog != null) {
                downLoadSpdialog.dismiss();
            }
            ToastUtils.showShort("同步异常，稍后重试！");
        }

        // The response is the path where the record file was saved; an empty one ends the sync by
        // closing the dialog.
        @Override
        public void onResponse(String response) {
            if (response == null || "".equals(response)) {
                if (downLoadSpdialog != null) {
                    downLoadSpdialog.dismiss();
                }
                return;
            }

            try {
                recordFile = new File(response);
                initUserData();
            } catch (Throwable e) {
                if (downLoadSpdialog != null) {
                    downLoadSpdialog.dismiss();
                }
            }

        }
    };

    /**
     * Reads the record file into a JSONObject. A read or parse error leaves res null, and a null
     * or empty object only closes the dialog; the file is kept in that case. Otherwise
     * saveUserDataToDB stores the data, and its callbacks run on that method's worker thread.
     */
    private void initUserData() {
        JSONObject res = null;
        try {
            String content = readExternal(recordFile);
            res = new JSONObject(content);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (res == null || res.length() <= 0) {
            if (downLoadSpdialog != null && downLoadSpdialog.isShowing()) {
                downLoadSpdialog.dismiss();
            }
            return;
        }
        saveUserDataToDB(res, new SaveCallBack() {

            @Override
            public void success() {
                recordFile.delete();
                EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                // After a full download, every local row for the user is set by updateAllState, so
                // data that came from the server is not sent back on the next upload.
                if (downLoadAll && mUserId != null) {
                    new UserPaperDaoUtils().updateAllState(mUserId);
                    new DaysChallDaoUtils().updateAllState(mUserId);
                    new LearnRecordDaoUtils().updateAllState(mUserId);
                    new RecordDaoUtils().updateAllState(mUserId);
                }

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = String.valueOf(format.format(System.currentTimeMillis()));
                if (mUserId != null) {
                    ACacheUtil.getInstance().setValueForApplication("LAST_DOWN_LOAD_TIME" + String.valueOf(mUserId), date);
                }

                // An incremental sync goes on to upload local changes with the same shared dialog,
                // which stays open until the upload callback closes it. A full sync closes it
                // here. The download date has already been saved at this point.
                if (!downLoadAll && mContext != null) {
                    upLoadFile(mContext);
                } else {
                    if (downLoadSpdialog != null && downLoadSpdialog.isShowing()) {
                        downLoadSpdialog.dismiss();
                    }
                }
                EventBus.getDefault().post(new MessageEvent("UPDATE_WRONG_NUM", null));
            }

            @Override
            public void fail() {
                if (downLoadSpdialog != null && downLoadSpdialog.isShowing()) {
                    downLoadSpdialog.dismiss();
                }
            }

        });
    }

    /**
     * Parses the "zt", "dy", "fx" and "rc" arrays on a new thread; "sc" is not read. A missing key
     * makes optString return "", and Gson returns null for empty input, so that group is skipped.
     * downLoadAll chooses between plain insert and insertOrNot. An exception calls fail, and
     * groups already inserted remain.
     */
    public void saveUserDataToDB(final JSONObject res, final SaveCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 章节练习 模拟考试
                    String userStr = res.optString("zt");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<UserPaper>>() {
                    }.getType();
                    List<UserPaper> userList = gson.fromJson(userStr, type);
                    // 每日一练，模拟考试
                    String dayStr = res.optString("dy");
                    Type daytype = new TypeToken<List<DaysChall>>() {
                    }.getType();
                    List<DaysChall> dayList = gson.fromJson(dayStr, daytype);
                    // 学霸笔记
                    String xybjStr = res.optString("fx");
                    Type xybjtype = new TypeToken<List<LearnRecord>>() {
                    }.getType();
                    List<LearnRecord> xybjList = gson.fromJson(xybjStr, xybjtype);
                    // 作答记录
                    String timJsonStr = res.optString("rc");
                    Type rctype = new TypeToken<List<Record>>() {
                    }.getType();
                    List<Record> recordList = gson.fromJson(timJsonStr, rctype);

                    if (downLoadAll) {
                        if (userList != null && !userList.isEmpty()) {
                            new UserPaperDaoUtils().insert(userList);
                        }
                        if (dayList != null && !dayList.isEmpty()) {
                            new DaysChallDaoUtils().insert(dayList);
                        }
                        if (xybjList != null && !xybjList.isEmpty()) {
                            new LearnRecordDaoUtils().insert(xybjList);
                        }
                        if (recordList != null && !recordList.isEmpty()) {
                            new RecordDaoUtils().insert(recordList);
                        }
                    } else {
                        if (userList != null && !userList.isEmpty()) {
                            new UserPaperDaoUtils().insertOrNot(userList);
                        }
                        if (dayList != null && !dayList.isEmpty()) {
                            new DaysChallDaoUtils().insertOrNot(dayList);
                        }
                        if (xybjList != null && !xybjList.isEmpty()) {
                            new LearnRecordDaoUtils().insertOrNot(xybjList);
                        }
                        if (recordList != null && !recordList.isEmpty()) {
                            new RecordDaoUtils().insertOrNot(recordList);
                        }
                    }

                    if (callback != null) {
                        callback.success();
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.fail();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns "" without opening the file unless external storage is mounted, wherever the file
     * is. Line breaks are dropped because readLine strips them, which does not change the meaning
     * of the JSON being read.
     */
    public String readExternal(File filename) throws IOException {
        String res = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileReader fr = new FileReader(filename);
            BufferedReader br = new BufferedReader(fr);
            StringBuilder sb = new StringBuilder();
            String str = null;
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            br.close();
            fr.close();
            res = sb.toString();
        }
        return res;
    }

    /**
     * Writes the content to a new file in a directory named after the current time in
     * milliseconds. For example, times 1000 gives the directory <base>/report/1000/report/1000 and
     * the file 1000.json inside it. An existing file is deleted and recreated, so its earlier
     * content is replaced. getBytes uses the platform default charset.
     */
    public File writeExternal(String content) throws IOException {
        long times = System.currentTimeMillis();
        String path = createSaveDir("report" + File.separator + times);
        File filename = new File(path, File.separator + times + ".json");
        if (!filename.exists()) {
            filename.createNewFile();
        } else {
            filename.delete();
            filename.createNewFile();
        }
        FileOutputStream fis = new FileOutputStream(filename);
        fis.write(content.getBytes());
        fis.close();
        return filename;
    }

    /**
     * Completion hook for saveFileToDB and saveUserDataToDB; exactly one method is called per run,
     * and it is called from the worker thread.
     */
    public static interface SaveCallBack {
        public void success();

        public void fail();
    }
}
