/*
 * Keeps per-user practice records in a local greenDAO table, one row per user and chapter or
 * paper, and turns them into lists for the chapter, wrong-question, collection and upload screens.
 * Each row stores comma-separated question id sets for answered, wrong and collected questions,
 * along with counts for the wrong and collected ones. insertOrUpdate merges new ids into an
 * existing row, and the removeCollectionOrWrong overloads cut single ids back out of the same
 * text. The upload flow reads rows whose upload state is not 1 through queryUpLoad or
 * queryUpLoadColltion, then calls updateState or updateAllState to set them to 1 so later upload
 * queries skip them. All methods share the one RecordDao taken in the constructor.
 */
package com.lorvivo.greendao.util;

import android.database.Cursor;
import android.text.TextUtils;

import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.dao.RecordDao;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Inforproblem;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.Record;
import com.lorvivo.greendao.entity.WrongOrColltion;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Each public method catches Throwable and logs it through ToolUtils, so failures come back as
 * null, -1, 0 or false instead of being thrown.
 */
public class RecordDaoUtils {
    private static final String TAG = "RecordDaoUtils";
    /**
     * Stays null when DaoManager had no session at construction; every method that then touches it
     * fails inside its try block and returns its fallback value.
     */
    private RecordDao recordDao;

    /**
     * The DAO is resolved once here, so an instance made before the database session exists never
     * picks up a later session.
     */
    public RecordDaoUtils() {
        super();
        if (DaoManager.getDaoSession() == null) {
            return;
        }
        recordDao = DaoManager.getDaoSession().getRecordDao();
    }

    /**
     * Writes a batch in one transaction, replacing rows whose key already exists, and does nothing
     * for a null or empty list.
     */
    public void insert(final List<Record> records) {
        try {
            if (records == null || records.isEmpty()) {
                return;
            }
            // runInTx on an AsyncSession only queues the work, so this method returns before the
            // rows are written, and a failure inside run() is not seen by the catch below.
            AsyncSession asyncSession = recordDao.getSession().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    recordDao.insertOrReplaceInTx(records);
                }
            });
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insert records error:" + e);
        }
    }


    /**
     * Merges records pulled from elsewhere without overwriting newer local data: each record is
     * inserted if no row matches it, replaces the match only if its date is later, and is
     * otherwise dropped. Every record written is given upload state 1, so queryUpLoad will not
     * send it back.
     */
    public void insertOrNot(List<Record> records) {
        try {
            if (records == null || records.isEmpty()) {
                return;
            }
            for (Record record : records) {
                if (record == null) {
                    continue;
                }
                // The match key is UserId plus ChapterId when it is non-zero, otherwise PaperId;
                // SubcourseId is not part of this key, unlike insertOrUpdate.
                QueryBuilder<Record> qb = recordDao.queryBuilder();
                qb.where(RecordDao.Properties.UserId.eq(record.getUserId()));
                if (record.getChapterId() != null && record.getChapterId() != 0) {
                    qb.where(RecordDao.Properties.ChapterId.eq(record.getChapterId()));
                } else if (record.getPaperId() != null && record.getPaperId() != 0) {
                    qb.where(RecordDao.Properties.PaperId.eq(record.getPaperId()));
                }
                // unique() throws when more than one row matches, and since the catch wraps the
                // whole loop, the records after that one are not processed.
                Record rd = qb.unique();
                if (rd == null) {
                    record.setUpLoadState(1);
                    recordDao.insert(record);
                } else {
                    // 只比较日期部分，较新的记录才覆盖
                    String newTime = record.getRecordTime();
                    String oldTime = rd.getRecordTime();
                    // When either time is empty nothing is written, so the existing row is kept.
                    if (!TextUtils.isEmpty(newTime) && !TextUtils.isEmpty(oldTime)) {
                        if (newTime.contains(" ")) {
                            newTime = newTime.substring(0, newTime.indexOf(" "));
                        }
                        if (oldTime.contains(" ")) {
                            oldTime = oldTime.substring(0, oldTime.indexOf(" "));
                        }
                        // Only the text before the first space is compared, as plain strings: "A
                        // B" against "A C" compares "A" with "A" and gives 0, so a record from the
                        // same day does not replace the old one.
                        if (newTime.compareTo(oldTime) > 0) {
                            record.setUpLoadState(1);
                            recordDao.insertOrReplace(record);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insertOrNot records error:" + e);
        }
    }

    /**
     * Returns the row id of the inserted or matched row, or -1 for a null record or any failure. A
     * matched row is updated in place rather than replaced.
     */
    public long insertOrUpdate(Record record) {
        long id = -1;
        if (record == null) {
            return id;
        }
        try {
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            // The match key here is UserId and SubcourseId, plus ChapterId and PaperId when each
            // is non-null and non-zero; both can apply at once.
            qb.where(RecordDao.Properties.UserId.eq(record.getUserId()), RecordDao.Properties.SubcourseId.eq(record.getSubcourseId()));
            if (record.getChapterId() != null && record.getChapterId() != 0) {
                qb.where(RecordDao.Properties.ChapterId.eq(record.getChapterId()));
            }
            if (record.getPaperId() != null && record.getPaperId() != 0) {
                qb.where(RecordDao.Properties.PaperId.eq(record.getPaperId()));
            }
            // When no row matches, the record is inserted as given and none of the merging below
            // happens.
            Record rd = qb.unique();
            if (rd == null) {
                id = recordDao.insert(record);
            } else {

                // The time is overwritten even when the new value is null or empty.
                id = rd.get_id();
                rd.setRecordTime(record.getRecordTime());//最近做题时间
                /**已做习题记录id set**/
                String oldQIds = rd.getDidQuestionIdSet();
                String newQIds = record.getDidQuestionIdSet();
                // An empty incoming set leaves the stored set unchanged. An empty stored set is
                // replaced by the incoming one as is.
                if (!TextUtils.isEmpty(newQIds)) {
                    if (!TextUtils.isEmpty(oldQIds)) {
                        String[] newIds = newQIds.split(",");
                        StringBuilder stringBuilder = new StringBuilder();
                        if (newIds != null && newIds.length != 0) {
                            for (String qid : newIds) {
                                // Both sides are wrapped in commas so whole ids are matched: "1"
                                // is not treated as present in "11,21".
                                if (qid != null && !TextUtils.isEmpty(qid) && !("," + oldQIds + ",").contains("," + qid + ",")) {
                                    stringBuilder.append(",");
                                    stringBuilder.append(qid);
                                }
                            }
                        }
                        // Only ids not already stored are appended, each with a leading comma:
                        // stored "1,2" merged with "2,3" becomes "1,2,3".
                        rd.setDidQuestionIdSet(oldQIds + stringBuilder.toString());
                    } else {
                        rd.setDidQuestionIdSet(newQIds);
                    }
                }
                /**错题记录id set**/
                oldQIds = rd.getDidWrongIdSet();
                newQIds = record.getDidWrongIdSet();
                if (!TextUtils.isEmpty(newQIds)) {
                    if (!TextUtils.isEmpty(oldQIds)) {
                        String[] newIds = newQIds.split(",");
                        StringBuilder stringBuilder = new StringBuilder();
                        if (newIds != null && newIds.length != 0) {
                            for (String qid : newIds) {
                                if (qid != null && !qid.isEmpty() && !("," + oldQIds + ",").contains("," + qid + ",")) {
                                    stringBuilder.append(",");
                                    stringBuilder.append(qid);
                                }
                            }
                        }
                        rd.setDidWrongIdSet(oldQIds + stringBuilder.toString());
                    } else {
                        rd.setDidWrongIdSet(newQIds);
                    }
                }

                // The counts are added as given and not recomputed from the merged set, so ids
                // that were already stored still raise the count: stored 2 plus incoming 1 gives 3
                // even if the incoming id was a duplicate.
                rd.setDidWrongNum(rd.getDidWrongNum() + record.getDidWrongNum());

                /**收藏记录id set**/
                oldQIds = rd.getCollectIdSet();
                newQIds = record.getCollectIdSet();
                if (!TextUtils.isEmpty(newQIds)) {
                    if (!TextUtils.isEmpty(oldQIds)) {
                        String[] newIds = newQIds.split(",");
                        StringBuilder stringBuilder = new StringBuilder();
                        if (newIds != null && newIds.length != 0) {
                            for (String qid : newIds) {
                                if (qid != null && !qid.isEmpty() && !("," + oldQIds + ",").contains("," + qid + ",")) {
                                    stringBuilder.append(",");
                                    stringBuilder.append(qid);
                                }
                            }
                        }
                        rd.setCollectIdSet(oldQIds + stringBuilder.toString());
                    } else {
                        rd.setCollectIdSet(newQIds);
                    }
                }
                // update() writes the row back only after all three id sets and both counts are
                // merged.
                rd.setCollectNum(rd.getCollectNum() + record.getCollectNum());
                recordDao.update(rd);
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insertOrUpdate record error:" + e);
        }
        return id;
    }

    /**
     * Builds one Inforproblem per chapter row with DoTypeId 1 for this user and subcourse,
     * carrying the answered question ids as integers. Returns null for a null argument or any
     * failure, and an empty list when nothing matches.
     */
    public List<Inforproblem> queryChapterInfosBySubCourseId(Integer userId, Integer subcourseId) {
        if (userId == null || subcourseId == null) {
            return null;
        }
        try {
            List<Inforproblem> lsitpm = new ArrayList<>();
            // detachAll empties the DAO's identity scope, so the query below builds Record objects
            // from the current table instead of reusing cached instances.
            recordDao.detachAll();
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UserId.eq(userId),
                    RecordDao.Properties.SubcourseId.eq(subcourseId),
                    RecordDao.Properties.ChapterId.isNotNull(),
                    RecordDao.Properties.DoTypeId.eq(1)
            );
            List<Record> list = qb.list();
            if (list != null && !list.isEmpty()) {
                Inforproblem inforProblem;
                for (Record re : list) {
                    if (re == null) {
                        continue;
                    }
                    inforProblem = new Inforproblem(subcourseId);
                    inforProblem.setId(re.getChapterId());
                    String didIds = re.getDidQuestionIdSet();
                    if (!TextUtils.isEmpty(didIds)) {
                        // Only one leading comma is stripped. Trailing empty parts are already
                        // dropped by String.split.
                        if (didIds.startsWith(",")) {
                            didIds = didIds.substring(1, didIds.length());
                        }
                        String[] ids = didIds.split(",");
                        if (ids != null && ids.length != 0) {
                            // Empty entries in the middle leave null slots: "4,,9" gives {4, null,
                            // 9}. An entry that is not a number throws, and the method returns
                            // null.
                            Integer[] id = new Integer[ids.length];
                            for (int i = 0; i < ids.length; i++) {
                                if (!TextUtils.isEmpty(ids[i])) {
                                    id[i] = Integer.parseInt(ids[i]);
                                }
                            }
                            inforProblem.setDidQuestionIds(id);
                        }
                    }
                    lsitpm.add(inforProblem);
                }
            }
            return lsitpm;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryChapterInfosBySubCourseId error:" + e);
        }
        return null;
    }

    /**
     * Expands every collected question id of the user's not-yet-uploaded rows into its own
     * WrongOrColltion, with chapter and paper taken from the question bank. Ids whose question is
     * no longer found are skipped. A null userId gives an empty list, while any failure, including
     * a courseId that is not a number, gives null.
     */
    public List<WrongOrColltion> queryUpLoadColltion(Integer userId, String courseId) {
        List<WrongOrColltion> list = new ArrayList<>();
        try {
            if (userId == null) {
                return list;
            }
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            // The zero CollectNum check in the loop below repeats this filter for rows loaded
            // before the query ran.
            qb.where(RecordDao.Properties.UserId.eq(userId), RecordDao.Properties.CollectNum.notEq(0), RecordDao.Properties.UpLoadState.notEq(1));

            List<Record> listRcd = qb.list();
            if (listRcd != null && !listRcd.isEmpty()) {
                for (Record record : listRcd) {
                    if (record == null || record.getCollectNum() == 0) {
                        continue;
                    }
                    String collectIdSet = record.getCollectIdSet();

                    Integer subCourseId = record.getSubcourseId();

                    String recordTime = record.getRecordTime();
                    if (TextUtils.isEmpty(collectIdSet)) {
                        continue;
                    }
                    String[] collectIds = collectIdSet.split(",");
                    if (collectIds == null || collectIds.length == 0) {
                        continue;
                    }
                    // A new QuestionDaoUtils is created for each id, so every collected question
                    // costs one lookup.
                    for (String qid : collectIds) {
                        if (!TextUtils.isEmpty(qid)) {
                            QuestionDaoUtils questionDaoUtils = new QuestionDaoUtils();
                            QuestionLib QuestionLib = questionDaoUtils.queryById(Integer.parseInt(qid));
                            if (QuestionLib != null) {
                                WrongOrColltion colltion = new WrongOrColltion();
                                colltion.setUserId(userId);
                                // courseId is parsed again for every id. It comes from the caller
                                // and is not read from the record.
                                colltion.setCourseId(Integer.parseInt(courseId));
                                colltion.setSubcourseId(subCourseId);
                                colltion.setChapterId(QuestionLib.getChapterId());
                                colltion.setPaperId(QuestionLib.getPaperId());
                                colltion.setQuestionLibId(Integer.parseInt(qid));
                                colltion.setRecordTime(recordTime);
                                colltion.setState(1);
                                list.add(colltion);
                            }
                        }
                    }
                }
            }
            return list;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryCollection error:" + e);
        }
        return null;
    }

    /**
     * Returns every row not yet marked with upload state 1, for all users. A date that is null,
     * empty or "default" turns off the time filter.
     */
    public List<Record> queryUpLoad(String date) {
        try {
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UpLoadState.notEq(1));
            // ge compares RecordTime as text, so the date must use the same format as the stored
            // times for the order to be right.
            if (!TextUtils.isEmpty(date) && !"default".equals(date)) {
                qb.where(RecordDao.Properties.RecordTime.ge(date));//大于等于指定时间
            }
            return qb.list();
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query daysChall error:" + e);
        }
        return null;
    }

    /**
     * Marks this user's pending rows as uploaded one entity at a time through the DAO, which keeps
     * already loaded Record objects in step with the table.
     */
    public void updateState(Integer userId) {
        if (userId == null) {
            return;
        }
        try {
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UserId.eq(userId), RecordDao.Properties.UpLoadState.notEq(1));
            List<Record> list = qb.list();
            if (list != null && !list.isEmpty()) {
                for (Record record : list) {
                    if (record == null) {
                        continue;
                    }
                    record.setUpLoadState(1);
                    recordDao.update(record);

                }
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "updateState record error:" + e);
        }
    }

    /**
     * Sets upload state 1 on every row of the user with one SQL statement, including rows that
     * already have it.
     */
    public void updateAllState(Integer userId) {
        if (userId == null) {
            return;
        }
        try {
            StringBuilder sqlStr = new StringBuilder();
            sqlStr.append(" UPDATE ");
            sqlStr.append("RECORD");
            sqlStr.append(" SET ");
            sqlStr.append(RecordDao.Properties.UpLoadState.columnName);
            sqlStr.append(" = ");
            sqlStr.append(1);
            sqlStr.append("  WHERE ");
            sqlStr.append(RecordDao.Properties.UserId.columnName);
            sqlStr.append(" = ");
            sqlStr.append(userId);
            String sql = sqlStr.toString();
            // The statement runs directly on the database, so Record objects the DAO already holds
            // keep their old upload state value.
            recordDao.getDatabase().execSQL(sql);
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "updateState paper error:" + e);
        }
    }

    /**
     * Lists the collected questions of one chapter or paper, using only the first matching row.
     * Each entry carries the question id and, when the bank still has that question, its type.
     * Returns null for a null user or subcourse, or on any failure.
     */
    public List<WrongOrColltion> queryCollection(Integer userId, Integer subcourseId, Integer chapterId, Integer paperId) {

        if (userId == null || subcourseId == null) {
            return null;
        }

        try {
            List<WrongOrColltion> list = new ArrayList<>();
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UserId.eq(userId), RecordDao.Properties.SubcourseId.eq(subcourseId), RecordDao.Properties.CollectNum.notEq(0));
            if (chapterId != null && chapterId != 0) {
                qb.where(RecordDao.Properties.ChapterId.eq(chapterId));
            }
            if (paperId != null && paperId != 0) {
                qb.where(RecordDao.Properties.PaperId.eq(paperId));
            }
            List<Record> listRcd = qb.list();
            if (listRcd == null || listRcd.size() <= 0) {
                return list;
            }
            // With chapterId and paperId both 0 or null, several rows can match, and only the
            // first one the query returns is read.
            Record record = listRcd.get(0);
            if (record == null || record.getCollectNum() == 0) {
                return list;
            }
            String collectIdSet = record.getCollectIdSet();
            if (TextUtils.isEmpty(collectIdSet)) {
                return list;
            }
            String[] collectIds = collectIdSet.split(",");
            if (collectIds == null || collectIds.length == 0) {
                return list;
            }
            for (String qid : collectIds) {
                if (!TextUtils.isEmpty(qid)) {
                    WrongOrColltion colltion = new WrongOrColltion();
                    colltion.setQuestionLibId(Integer.parseInt(qid));
                    QuestionDaoUtils questionDaoUtils = new QuestionDaoUtils();
                    Integer typeId = questionDaoUtils.queryTypeIdById(Integer.parseInt(qid));
                    if (typeId != null) {
                        colltion.setQuestionTypeId(typeId);
                    } else {//收藏题被题库删除
                        // litype 0 selects the collection set in removeCollectionOrWrong. The
                        // entry is still added to the result, just without a type id.
                        removeCollectionOrWrong(userId, subcourseId, chapterId, paperId, 0, qid);
                    }
                    list.add(colltion);
                }
            }
            return list;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryCollection error:" + e);
        }
        return null;
    }

    /**
     * Same flow as queryCollection but over the wrong-question set and DidWrongNum. Questions
     * missing from the bank are removed from the stored set with litype 2 and still listed without
     * a type.
     */
    public List<WrongOrColltion> queryWrong(Integer userId, Integer subcourseId, Integer chapterId, Integer paperId) {
        if (userId == null || subcourseId == null) {
            return null;
        }
        try {
            List<WrongOrColltion> list = new ArrayList<>();
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UserId.eq(userId), RecordDao.Properties.SubcourseId.eq(subcourseId), RecordDao.Properties.DidWrongNum.notEq(0));
            if (chapterId != null && chapterId != 0) {
                qb.where(RecordDao.Properties.ChapterId.eq(chapterId));
            }
            if (paperId != null && paperId != 0) {
                qb.where(RecordDao.Properties.PaperId.eq(paperId));
            }
            List<Record> listRcd = qb.list();
            if (listRcd == null || listRcd.size() <= 0) {
                return list;
            }
            Record record = listRcd.get(0);
            if (record == null || record.getDidWrongNum() == 0) {
                return list;
            }
            String didWrongIdSet = record.getDidWrongIdSet();
            if (TextUtils.isEmpty(didWrongIdSet)) {
                return list;
            }
            String[] wrongIds = didWrongIdSet.split(",");
            if (wrongIds == null || wrongIds.length == 0) {
                return list;
            }
            for (String qid : wrongIds) {
                if (!TextUtils.isEmpty(qid)) {
                    WrongOrColltion colltion = new WrongOrColltion();
                    colltion.setQuestionLibId(Integer.parseInt(qid));
                    QuestionDaoUtils questionDaoUtils = new QuestionDaoUtils();
                    Integer typeId = questionDaoUtils.queryTypeIdById(Integer.parseInt(qid));
                    if (typeId != null) {
                        colltion.setQuestionTypeId(typeId);
                    } else {//错题被题库删除
                        removeCollectionOrWrong(userId, subcourseId, chapterId, paperId, 2, qid);
                    }
                    list.add(colltion);
                }
            }
            return list;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryWrong error:" + e);
        }
        return null;
    }

    /**
     * Sums DidWrongNum over all chapter and paper rows of the user and subcourse. Returns 0 for
     * null arguments or on failure.
     */
    public int queryAllWrongNum(Integer userId, Integer subcourseId) {
        if (userId == null || subcourseId == null) {
            return 0;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(" SELECT SUM( ").append(RecordDao.Properties.DidWrongNum.columnName).append(" )");
            sb.append("FROM ").append("RECORD");
            sb.append(" WHERE ");
            sb.append(RecordDao.Properties.UserId.columnName).append(" = ").append(userId);
            sb.append(" AND ").append(RecordDao.Properties.SubcourseId.columnName).append(" = ").append(subcourseId);
            String queryTsql = sb.toString();
            // The ids are put straight into the SQL text. Because both are Integer, only digits,
            // and possibly a minus sign, can appear.
            Cursor cursor = recordDao.getDatabase().rawQuery(queryTsql, null);
            int res = 0;
            if (cursor != null && cursor.moveToFirst()) {
                res = cursor.getInt(0);
            }
            if (cursor != null) {
                cursor.close();
            }
            return res;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryAllWrongNum error:" + e);
        }
        return 0;
    }

    /**
     * Lists one Course per row that has wrong questions when litype is 2, or collected questions
     * for any other litype. Names come from the chapter or paper tables, and each Course carries
     * the matching count.
     */
    public List<Course> queryAllCollectionOrWrongList(Integer userId, Integer subcourseId, int litype) {
        if (userId == null || subcourseId == null) {
            return null;
        }
        try {
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UserId.eq(userId), RecordDao.Properties.SubcourseId.eq(subcourseId));
            if (litype == 2) {
                qb.where(RecordDao.Properties.DidWrongNum.gt(0));
            } else {
                qb.where(RecordDao.Properties.CollectNum.gt(0));
            }
            List<Record> list = qb.list();
            List<Course> listcourse = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                for (Record re : list) {
                    if (re == null) {
                        continue;
                    }
                    Course course = new Course();
                    course.setPid(re.getSubcourseId());
                    // A chapter id takes priority over a paper id. Only chapter entries get level
                    // 4, and a row with neither id gives a Course with just pid and a count.
                    if (re.getChapterId() != null) {
                        course.setId(re.getChapterId());
                        course.setName(new CourseDaoUtils().queryZjName(re.getChapterId()));
                        course.setLevel(4);
                    } else if (re.getPaperId() != null) {
                        course.setId(re.getPaperId());
                        course.setName(new PaperDaoUtils().queryPaperName(re.getPaperId()));
                    }
                    if (litype == 2) {
                        course.setWrongNum(re.getDidWrongNum());
                    } else {
                        course.setCollectNum(re.getCollectNum());
                    }
                    listcourse.add(course);
                }
            }
            return listcourse;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query paper error:" + e);
        }
        return null;
    }

    /**
     * Removes one or more ids given as comma-separated text from the wrong set (litype 2) or the
     * collection set (any other litype) of the first matching row, lowering the count by 1 for
     * each id found. It returns true when nothing matches too, and false only for bad arguments or
     * a failure.
     */
    public boolean removeCollectionOrWrong(Integer userId, Integer subcourseId, Integer chapterId, Integer paperId, int litype, String delQus) {
        try {
            if (userId == null || subcourseId == null || delQus == null || TextUtils.isEmpty(delQus)) {
                return false;
            }
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UserId.eq(userId), RecordDao.Properties.SubcourseId.eq(subcourseId));
            if (chapterId != null && chapterId != 0) {
                qb.where(RecordDao.Properties.ChapterId.eq(chapterId));
            }
            if (paperId != null && paperId != 0) {
                qb.where(RecordDao.Properties.PaperId.eq(paperId));
            }
            if (litype == 2) {
                qb.where(RecordDao.Properties.DidWrongNum.gt(0));
            } else {
                qb.where(RecordDao.Properties.CollectNum.gt(0));
            }
            List<Record> listRcd = qb.list();
            if (listRcd == null || listRcd.size() <= 0) {
                return true;
            }
            Record record = listRcd.get(0);
            // Everything after the last comma is dropped: "12,34," becomes "12,34", and "12,34"
            // becomes "12".
            if (delQus.contains(",")) {
                delQus = delQus.substring(0, delQus.lastIndexOf(","));
            }
            if (record == null) {
                return true;
            }

            if (litype == 2) {

                String idss = record.getDidWrongIdSet();
                if (!TextUtils.isEmpty(idss)) {
                    String oldids[] = delQus.split(",");

                    if (oldids != null && oldids.length != 0) {
                        for (String id : oldids) {

                            if (TextUtils.isEmpty(id)) {
                                continue;
                            }
                            // An id that is not in the set is skipped, so the count drops only for
                            // ids actually removed.
                            if (!("," + idss + ",").contains("," + id + ",")) {
                                continue;
                            }
                            // The last id is cut from the end, which leaves its comma behind:
                            // "3,5,7" without 7 becomes "3,5,".
                            if (("," + idss).endsWith("," + id)) {

                                idss = idss.substring(0, idss.length() - id.length());

                            } else {

                                // A leading comma is added so a first or middle id matches ",id,":
                                // removing 3 from "3,5,7" gives ",5,7" and then "5,7".
                                idss = ("," + idss).replace("," + id + ",", ",").substring(1);
                            }

                            record.setDidWrongNum(record.getDidWrongNum() - 1);
                        }
                        // A set reduced to "" or "," is cleared and its count forced to 0,
                        // whatever the decrements left it at.
                        if (",".equals(idss) || TextUtils.isEmpty(idss)) {
                            record.setDidWrongIdSet("");
                            record.setDidWrongNum(0);
                        } else {
                            record.setDidWrongIdSet(idss);
                        }
                    }
                }
            } else {
                String idss = record.getCollectIdSet();
                if (!TextUtils.isEmpty(idss)) {
                    String oldids[] = delQus.split(",");
                    if (oldids != null && oldids.length != 0) {
                        for (String id : oldids) {
                            if (TextUtils.isEmpty(id)) {
                                continue;
                            }
                            if (!("," + idss + ",").contains("," + id + ",")) {
                                continue;
                            }
                            if (("," + idss).endsWith("," + id)) {

                                idss = idss.substring(0, idss.length() - id.length());
                            } else {
                                idss = ("," + idss).replace("," + id + ",", ",").substring(1);
                            }

                            record.setCollectNum(record.getCollectNum() - 1);
                        }
                        if (",".equals(idss) || TextUtils.isEmpty(idss)) {
                            record.setCollectIdSet("");
                            record.setCollectNum(0);
                        } else {
                            record.setCollectIdSet(idss);
                        }
                    }
                }
            }
            recordDao.update(record);
            return true;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "removeCollectionOrWrong error:" + e);
        }
        return false;
    }

    /**
     * Removes a single numeric id with the same row selection and cutting steps as the String
     * overload, but without clearing the set or resetting the count when the set becomes empty.
     */
    public boolean removeCollectionOrWrong(Integer userId, Integer subcourseId, Integer chapterId, Integer paperId, int litype, Integer delQus) {
        if (userId == null || subcourseId == null || delQus == null) {
            return false;
        }
        try {
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UserId.eq(userId), RecordDao.Properties.SubcourseId.eq(subcourseId));
            if (chapterId != null && chapterId != 0) {
                qb.where(RecordDao.Properties.ChapterId.eq(chapterId));
            }
            if (paperId != null && paperId != 0) {
                qb.where(RecordDao.Properties.PaperId.eq(paperId));
            }
            if (litype == 2) {
                qb.where(RecordDao.Properties.DidWrongNum.gt(0));
            } else {
                qb.where(RecordDao.Properties.CollectNum.gt(0));
            }
            List<Record> listRcd = qb.list();
            if (listRcd == null || listRcd.size() <= 0) {
                return true;
            }
            Record record = listRcd.get(0);
            // The id is turned to its decimal text so it can be matched inside the comma-separated
            // set.
            String idstr = String.valueOf(delQus);
            if (record == null) {
                return true;
            }
            if (litype == 2) {
                String idss = record.getDidWrongIdSet();
                // The count is lowered only when the id is really in the set, so a repeated call
                // for the same id changes nothing.
                if (!TextUtils.isEmpty(idss) && ("," + idss + ",").contains("," + idstr + ",")) {
                    if (("," + idss).endsWith("," + idstr)) {
                        idss = idss.substring(0, idss.length() - idstr.length());
                    } else {
                        idss = ("," + idss).replace("," + idstr + ",", ",").substring(1);
                    }
                    record.setDidWrongNum(record.getDidWrongNum() - 1);
                    record.setDidWrongIdSet(idss);
                }
            } else {
                String idss = record.getCollectIdSet();
                if (!TextUtils.isEmpty(idss) && ("," + idss + ",").contains("," + idstr + ",")) {
                    if (("," + idss).endsWith("," + idstr)) {
                        idss = idss.substring(0, idss.length() - idstr.length());
                    } else {
                        idss = ("," + idss).replace("," + idstr + ",", ",").substring(1);
                    }
                    record.setCollectNum(record.getCollectNum() - 1);
                    record.setCollectIdSet(idss);
                }
            }
            recordDao.update(record);
            return true;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "removeCollectionOrWrong error:" + e);
        }
        return false;
    }


    /**
     * Reports whether the user has at least one record row of any kind. A null userId or a failed
     * count gives false.
     */
    public boolean hasUserData(Integer userId) {
        if (userId == null) {
            return false;
        }
        boolean res = false;
        try {
            QueryBuilder<Record> qb = recordDao.queryBuilder();
            qb.where(RecordDao.Properties.UserId.eq(userId));
            long cot = qb.count();
            if (cot != 0) {
                res = true;
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "queryAllCount LearnRecord error:" + e);
        }
        return res;
    }

}
