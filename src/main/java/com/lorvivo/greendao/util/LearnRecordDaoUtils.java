/*
 * Stores and sums up learning records for each user, course and record date in the local greenDAO
 * database, and tracks which records still need uploading. Writes go through three paths: insert
 * does an async bulk replace, insertOrNot skips days already present, and insertOrUpdate merges a
 * practice or video session into the row for the same user, course and date. Reads build JSON
 * summaries: course totals in querySumData and per-day series in queryByDates, which calls
 * queryByDate once per day. The upLoadState field is the shared sync flag: 1 means uploaded,
 * queryUpLoad returns every other row, and updateState or updateAllState set rows back to 1.
 */
package com.lorvivo.greendao.util;

import com.solladex.lorvivo.entity.event.MessageEvent;
import android.database.Cursor;
import android.text.TextUtils;

import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.dao.LearnRecordDao;
import com.lorvivo.greendao.entity.LearnRecord;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

public class LearnRecordDaoUtils {

    /**
     * Record types passed to insertOrUpdate; only QUESTION_LEARN_RECORD changes question counts
     * and correct rates, while both types add learn time.
     */
    public static final int QUESTION_LEARN_RECORD=0;
    public static final int VIDEO_LEARN_RECORD=1;

    /**
     * Stays null when DaoManager had no session at construction; methods that reach the DAO then
     * throw inside their try blocks, which log and return the default value.
     */
    private LearnRecordDao learnRecordDao;

    private static final String TAG = "LearnRecordDaoUtils";


    /**
     * Takes the DAO once from the shared session, so a session opened after this instance was
     * built is not picked up.
     */
    public LearnRecordDaoUtils() {
        if (DaoManager.getDaoSession() != null) {
            learnRecordDao = DaoManager.getDaoSession().getLearnRecordDao();
        }
    }


    /**
     * 数据 学习记录
     */
    public void insert(final List<LearnRecord> records) {
        // Runs insertOrReplaceInTx on greenDAO's async session, so the call returns before the
        // rows are written, and rows with an existing key are replaced; a null or empty list does
        // nothing.
        try {
            if (records != null && !records.isEmpty()) {
                learnRecordDao.getSession().startAsyncSession()
                        .runInTx(new Runnable() {
                            public void run() {
                                learnRecordDao.insertOrReplaceInTx(records);
                            }
                        });
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insert records error:" + e);
        }
    }

    /**
     * 数据 学习记录，不存在才插入
     */
    public void insertOrNot( final List<LearnRecord> records) {
        try {
            if (records != null && !records.isEmpty()) {
                    for (LearnRecord record : records) {
                        if (record != null&&!TextUtils.isEmpty(record.getRecordDate())) {
                            String recordDate = record.getRecordDate();
                            // Keeps only the text before the first space, so the day part of a
                            // value that has a time part can match stored dates through the LIKE
                            // below.
                            if(recordDate.contains(" ")){
                                recordDate = recordDate.substring(0, recordDate.indexOf(" "));
                            }
                            // Any record of this user whose recordDate contains that day text
                            // blocks the insert; only that record of the batch is skipped, and the
                            // others are still checked.
                            List<LearnRecord> list = learnRecordDao.queryBuilder().where(
                                    LearnRecordDao.Properties.UserId.eq(record.getUserId()),
                                    LearnRecordDao.Properties.RecordDate.like("%" + recordDate + "%")
                            ).list();
                            if (list == null || list.size() == 0) {
                                // State 1 is the uploaded flag, so records inserted here are not
                                // returned by queryUpLoad until insertOrUpdate resets them to 0.
                                record.setUpLoadState(1);
                                learnRecordDao.insert(record);
                            }
                        }
                    }

            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insertOrNot records error:" + e);
        }
    }

    /**
     * 插入或 更新 （练题时用）
     */
    public long insertOrUpdate(LearnRecord record,int recordType) {
        // Returns -1 when record is null or when the lookup or insert throws; if only the update
        // of an existing row fails, that row's id is still returned.
        long _id = -1;
        if (record == null) {
            return _id;
        }
        try {
            // Matches on user, course and the exact recordDate string; unique() throws when more
            // than one row matches, and the catch then leaves -1.
            QueryBuilder<LearnRecord> qb = learnRecordDao.queryBuilder();
            qb.where(LearnRecordDao.Properties.UserId.eq(record.getUserId()), LearnRecordDao.Properties.CourseId.eq(record.getCourseId()),
                    LearnRecordDao.Properties.RecordDate.eq(record.getRecordDate()));
            LearnRecord learnRecord = qb.unique();
            if (learnRecord == null) {
                // A new practice row starts with one session, so its average correct rate equals
                // this session's correct rate.
                if(recordType == QUESTION_LEARN_RECORD) {//练题时用
                    record.setDidQuestionCount(1);
                    record.setAvgCorrectRate(record.getCorrectRate());
                }
                _id = learnRecordDao.insert(record);
            } else {
                _id = learnRecord.get_id();
                if(QUESTION_LEARN_RECORD==recordType) {//练题时用

                    //存在更新
                    Integer dQn1 = learnRecord.getDidQuestionNum();
                    Integer dQn2 = record.getDidQuestionNum();
                    // Question fields are merged only when the incoming record carries
                    // didQuestionNum; for example stored 5 plus incoming 3 gives 8, and
                    // didQuestionCount goes from 2 to 3.
                    if (dQn2 != null) {
                        if (dQn1 != null) {//存在已做个数
                            learnRecord.setDidQuestionNum(dQn1 + dQn2);
                        } else {
                            learnRecord.setDidQuestionNum(dQn2);
                        }

                        Integer dQCn1 = learnRecord.getDidQuestionCount();//累加的次数
                        if (dQCn1 != null) {
                            dQCn1 += 1;
                            learnRecord.setDidQuestionCount(dQCn1);
                        } else {
                            learnRecord.setDidQuestionCount(1);
                        }

                        //总正确率
                        Float correctRate1 = learnRecord.getCorrectRate();
                        Float correctRate2 = record.getCorrectRate();
                        // The stored correctRate is combined with the incoming one through
                        // ToolUtils.add, and avgCorrectRate becomes that value passed to
                        // ToolUtils.divide with the session count, or 0 when the combined rate is
                        // null or zero.
                        if (correctRate2!= null) {
                            if (correctRate1 != null) {
                                learnRecord.setCorrectRate(ToolUtils.add(correctRate1,correctRate2,2));
                            } else {
                                learnRecord.setCorrectRate(correctRate2);
                            }
                        }

                        //更新平均正确率
                        if(learnRecord.getCorrectRate()!=null&&learnRecord.getCorrectRate()!=0){
                            learnRecord.setAvgCorrectRate(ToolUtils.divide(learnRecord.getCorrectRate(),learnRecord.getDidQuestionCount(),2));
                        }else{
                            learnRecord.setAvgCorrectRate(0f);
                        }

                    }
                }

                // Learn time is added for both record types; for example 600 stored plus 300
                // incoming gives 900, and a null incoming value leaves it unchanged.
                Integer lr1 = learnRecord.getLearnTime();
                Integer lr2 = record.getLearnTime();
                if(lr2!=null){
                    if(lr1 != null){
                        learnRecord.setLearnTime(lr1 + lr2);
                    }else{
                        learnRecord.setLearnTime(lr2);
                    }
                }
                // Resetting to 0 marks the merged row as changed since the last sync, so
                // queryUpLoad returns it again.
                learnRecord.setUpLoadState(0);
                learnRecordDao.update(learnRecord);
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insertOrUpdate LearnRecord error:" + e);
        }
        // Posted after every call with a non-null record, even when the lookup or write failed.
        EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
        return  _id;
    }

    /**
     * 根据用户账号计算查询
     */
    public JSONObject querySumData(Integer userId, String courseId) {
        // Returns null only for a null userId; otherwise it returns a JSON object holding
        // whichever keys were filled before any exception.
        if (userId == null) {
            return null;
        }
        JSONObject jo = new JSONObject();
        try {
            // count is the number of rows for this user and course with a nonzero didQuestionNum,
            // and it is the divisor for allCorrectRate; dayCount below counts every row of the
            // user and course.
            QueryBuilder<LearnRecord> qb2 = learnRecordDao.queryBuilder().where(
                    LearnRecordDao.Properties.DidQuestionNum.isNotNull(),
                    LearnRecordDao.Properties.DidQuestionNum.notEq(0),
                    LearnRecordDao.Properties.UserId.eq(userId),
                    LearnRecordDao.Properties.CourseId.eq(courseId)
            );
            long count = qb2.count();

            QueryBuilder<LearnRecord> qb3 = learnRecordDao.queryBuilder().where(
                    LearnRecordDao.Properties.UserId.eq(userId),
                    LearnRecordDao.Properties.CourseId.eq(courseId)
            );
            long daysCount1 = qb3.count();
            jo.put("dayCount", daysCount1);
            //课程Id作为绑定参数传入
            String[] args = new String[]{String.valueOf(courseId)};
            //已做试题数量
            String sql2 = " SELECT SUM( " + LearnRecordDao.Properties.DidQuestionNum.columnName + " )FROM LEARN_RECORD WHERE "
                    + LearnRecordDao.Properties.UserId.columnName + " = " + userId
                    + " AND " + LearnRecordDao.Properties.CourseId.columnName + " = ?";
            // The same one-element args array serves all three SUM queries, each of which has a
            // single placeholder for the course id.
            Cursor cursor2 = learnRecordDao.getDatabase().rawQuery(sql2, args);
            jo.put("didQuestionNum", cursor2 != null && cursor2.moveToFirst() ? cursor2.getInt(0) : 0);
            if (cursor2 != null) {
                cursor2.close();
            }

            String sql = " SELECT SUM( " + LearnRecordDao.Properties.AvgCorrectRate.columnName + " )FROM LEARN_RECORD WHERE "
                    + LearnRecordDao.Properties.UserId.columnName + " = " + userId
                    + " AND " + LearnRecordDao.Properties.CourseId.columnName + " = ?";
            Cursor cursor = learnRecordDao.getDatabase().rawQuery(sql, args);
            float all = cursor != null && cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
            if (cursor != null) {
                cursor.close();
            }

            // The summed daily averages are passed to ToolUtils.divide with the count of rows that
            // have questions and 0 as the last argument, then cast to int.
            Integer allCR = (int) ToolUtils.divide(all, (int) count, 0);
            jo.put("allCorrectRate", allCR);

            String sql1 = " SELECT SUM( " + LearnRecordDao.Properties.LearnTime.columnName + " )FROM LEARN_RECORD WHERE "
                    + LearnRecordDao.Properties.UserId.columnName + " = " + userId
                    + " AND " + LearnRecordDao.Properties.CourseId.columnName + " = ?";
            Cursor cursor1 = learnRecordDao.getDatabase().rawQuery(sql1, args);
            // The total learn time is read as an int, then passed to ToolUtils.divide with 3600
            // (60*60) and stored under allTime as a string.
            float timea = cursor1 != null && cursor1.moveToFirst() ? cursor1.getInt(0) : 0f;
            if (cursor1 != null) {
                cursor1.close();
            }
            timea = ToolUtils.divide(timea, 60 * 60, 1);
            jo.put("allTime", String.valueOf(timea));
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "querySumData error:" + e);
        }
        return jo;
    }




    /**
     * 按日期列表查询
     */
    public JSONObject queryByDates(Integer userId, List<String> dates) {
        // Returns null for a null or empty list or on any error; otherwise it returns three
        // parallel lists with one entry per non-empty date, in input order.
        try {
            if (dates == null || dates.isEmpty()) {
                return null;
            }
            JSONObject jo = new JSONObject();
            List<String> dateList = new ArrayList<>();
            List<Float> crList = new ArrayList<>();
            List<Float> timeList = new ArrayList<>();
            String date;
            LearnRecord learnRecord;
            for (int i = 0; i < dates.size(); i++) {
                date = dates.get(i);
                if (!TextUtils.isEmpty(date)) {
                    // The last position gets the fixed today label instead of its date text; if
                    // that last date is empty, no entry carries the label.
                    if (i == dates.size() - 1) {
                        dateList.add("今天");
                    } else {
                        // Keeps the text after the first '.', so "A.B.C" becomes "B.C"; a date
                        // with no '.' is kept whole because indexOf returns -1.
                        dateList.add(date.substring(date.indexOf(".") + 1, date.length()));
                    }
                    learnRecord = queryByDate(userId, date);
                    if (learnRecord == null) {
                        // A miss retries with every '.' replaced by '-', so rows saved with either
                        // separator are found.
                        learnRecord = queryByDate(userId, date.replace(".","-"));
                    }
                    if (learnRecord != null) {
                        if(learnRecord.getAvgCorrectRate()!=null){
                            // Rounds half up to a whole number, so 66.5 becomes 67 and 66.4
                            // becomes 66, then stores it as a float.
                            BigDecimal bg = new BigDecimal(learnRecord.getAvgCorrectRate());
                            float avgCR = bg.setScale(0,BigDecimal.ROUND_HALF_UP).floatValue();
                            crList.add((float)(int)avgCR);
                        }else{
                            crList.add(0f);
                        }
                        if (learnRecord.getLearnTime() != null) {
                            float a = ToolUtils.divide(learnRecord.getLearnTime(), 60 * 60, 1);
                            timeList.add(a);
                        }else{
                            timeList.add(0f);
                        }
                    }else{
                        // Days without a record still get zero entries, which keeps all three
                        // lists the same length.
                        crList.add(0f);
                        timeList.add(0f);
                    }
                }


            }
            jo.put("dateList", dateList);
            jo.put("crList", crList);
            jo.put("timeList", timeList);
            return jo;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryByDates error:" + e);
            return null;
        }
    }


    /**
     * 查询
     */
    public LearnRecord queryByDate(Integer userId, String date) {
        if (userId == null) {
            return null;
        }
        LearnRecord learnRecord = null;
        try {
            // Clears the DAO's identity scope so the result is read from the database rather than
            // returned as an already cached entity.
            learnRecordDao.detachAll();
            QueryBuilder<LearnRecord> qb = learnRecordDao.queryBuilder();
            // Exact string match on recordDate, unlike the LIKE in insertOrNot; more than one
            // match makes unique() throw, which is logged and yields null.
            qb.where(LearnRecordDao.Properties.UserId.eq(userId),LearnRecordDao.Properties.RecordDate.eq(date));
            learnRecord = qb.unique();
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryByDate error:" + e);
        }
        return learnRecord;
    }
    /**
     * 查询未上传的记录
     */
    public List<LearnRecord> queryUpLoad(Integer userId,String time) {
        if (userId == null) {
            return null;
        }
        List<LearnRecord> learnRecords = null;
        try {
            QueryBuilder<LearnRecord> qb = learnRecordDao.queryBuilder();
            // Pending means any upLoadState other than 1, including the 0 that insertOrUpdate
            // sets.
            qb.where(LearnRecordDao.Properties.UserId.eq(userId),LearnRecordDao.Properties.UpLoadState.notEq(1));
            // An empty time or the literal "default" means no lower bound; otherwise the added
            // condition is ANDed and compares recordDate as text, so both must use the same
            // format.
            if (!TextUtils.isEmpty(time)&&!"default".equals(time)) {
                qb.where(LearnRecordDao.Properties.RecordDate.ge(time));
            }
            learnRecords = qb.list();
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryUpLoad LearnRecord error:" + e);
        }

        // Returns null for a null userId or on error, otherwise a list that may be empty.
        return learnRecords;
    }
    /**
     * 将未上传的记录标记为已上传
     */
    public void updateState(Integer userId) {
        if (userId == null) {
            return ;
        }
        try {
            QueryBuilder<LearnRecord> qb = learnRecordDao.queryBuilder();
            // Uses the same pending filter as queryUpLoad but with no date bound, so it marks
            // every pending row of the user, not only the ones a dated queryUpLoad returned.
            qb.where(LearnRecordDao.Properties.UserId.eq(userId),LearnRecordDao.Properties.UpLoadState.notEq(1));
            List<LearnRecord> list = qb.list();
            if(list!=null&&!list.isEmpty()){
                for(LearnRecord record: list){
                    if(record!=null){
                        record.setUpLoadState(1);
                        // Each row is updated through the DAO, so entities it has loaded carry the
                        // new state, unlike the raw SQL in updateAllState.
                        learnRecordDao.update(record);
                    }
                }
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "updateState LearnRecord error:" + e);
        }

    }
    /**
     * 将用户全部记录标记为已上传
     */
    public void updateAllState(Integer userId) {
        if (userId == null) {
            return ;
        }
        try {
            // One raw UPDATE marks every row of the user as uploaded, pending or not; it goes
            // around greenDAO, so entities already loaded keep their old upLoadState.
            String sqlCount = " UPDATE LEARN_RECORD SET " + LearnRecordDao.Properties.UpLoadState.columnName + " = 1  "
                    + "WHERE " + LearnRecordDao.Properties.UserId.columnName + " = " + userId;
            learnRecordDao.getDatabase().execSQL(sqlCount);
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "updateState LearnRecord error:" + e);
        }

    }


    /**
     * 判断是有用户练习记录
     */
    public boolean hasUserData(Integer userId) {
        if(userId == null){
            return false;
        }
        try {
            QueryBuilder<LearnRecord> qb2 = learnRecordDao.queryBuilder().where(
                    LearnRecordDao.Properties.UserId.eq(userId)
            );
            long count = qb2.count();
            // True as soon as the user has any record, of either type.
            return count == 0 ? false : true;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryAllCount LearnRecord error:" + e);
            return false;
        }
    }

}
