/*
 * Reads, writes and deletes QuestionLib rows in the local greenDAO database. Lookups go by
 * question id, by chapter id or by a list of ids, sorted by question type so questions of one type
 * come together. queryDayData builds a daily practice set: it asks CourseDaoUtils for a
 * sub-course's chapters and samples ten questions from them with getRandomList. Deletes work by
 * chapter id or paper id.
 */
package com.lorvivo.greendao.util;

import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.dao.QuestionLibDao;
import com.lorvivo.greendao.entity.QuestionLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;

public class QuestionDaoUtils {


    /**
     * Null when DaoManager had no session at construction; calls then throw inside their try
     * blocks and return their fallback.
     */
    private QuestionLibDao QuestionDao;

    private static final String TAG = "QuestionDaoUtils";


    public QuestionDaoUtils() {
        if (DaoManager.getDaoSession() != null) {
            QuestionDao = DaoManager.getDaoSession().getQuestionLibDao();
        }
    }


    /**
     * 数据 试题
     */
    public void insert(final List<QuestionLib> questions) {
        try {
            if (questions != null && !questions.isEmpty()) {
                // Queued on greenDAO's async session, so the rows are written after this returns,
                // and rows with an existing key are replaced.
                QuestionDao.getSession().startAsyncSession()
                        .runInTx(new Runnable() {
                            public void run() {
                                QuestionDao.insertOrReplaceInTx(questions);
                            }
                        });
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insert questions error:" + e);
        }
    }
    /**
     * 插入或更新
     */
    public boolean insertOrReplace(QuestionLib question) {
        boolean flag  = false;
        try {
            // Returns true when greenDAO gives a row id other than -1; a null question ends in the
            // catch and returns false.
            long _id = QuestionDao.insertOrReplace(question);
            flag = _id != -1 ? true :false;
            ToolUtils.Log(TAG, "insertOrReplace question :"+flag+"-->" + question.toString());
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insertOrReplace question error:" + e);
        }
        return flag;
    }

    /**
     * 查询当天练题专属章节
     */
    public List<Integer> queryDayData(Integer subCourseId) {
        if (subCourseId == null) {
            return null;
        }
        try {
            QueryBuilder<QuestionLib> qb = QuestionDao.queryBuilder();

            // When the sub-course has no chapters, the query stays unfiltered, so the sample is
            // drawn from every stored question.
            List<Integer> chapterIds = (new CourseDaoUtils()).queryChapterIds(subCourseId);
            if (chapterIds != null && !chapterIds.isEmpty()) {
                qb.where(QuestionLibDao.Properties.ChapterId.isNotNull()
                        , QuestionLibDao.Properties.ChapterId.in(chapterIds));
            }
            List<QuestionLib> result = qb.list();
            List<Integer> ids = new ArrayList<>();
            // Returns at most ten ids, fewer when the pool is smaller, and an empty list when
            // there are no questions.
            List<QuestionLib> ls = getRandomList(result, 10);
            if (ls != null && !ls.isEmpty()) {
                for (QuestionLib lb : ls) {
                    if (lb != null) {
                        ids.add(lb.getId());
                    }
                }
            }
            return ids;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query queryDayData error:" + e);
        }
        return null;
    }

    /**
     * Picks random positions and removes each pick from paramList, so the caller's list shrinks;
     * for example 25 questions with needNum 10 return 10 and leave 15 behind. The picks are
     * shuffled again at the end, and a null paramList throws.
     */
    public static List<QuestionLib> getRandomList(List<QuestionLib> paramList, int needNum) {
        List<QuestionLib> newList = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < needNum && !paramList.isEmpty(); i++) {
            //1.生成随机数，从0到集合长度
            int index = random.nextInt(paramList.size());
            //2.添加到新集合中
            newList.add(paramList.get(index));
            //3.原有集合中删除
            paramList.remove(paramList.get(index));
        }
        //乱序
        Collections.shuffle(newList);
        return newList;
    }


    /**
     * 根据id查询 类型Id
     */
    public Integer queryTypeIdById(Integer qId) {
        if (qId == null) {
            return null;
        }
        try {
            // Reads the id from getQuestionType() rather than from a column of this row, so a
            // question whose getQuestionType() is null returns null.
            QuestionLib result = QuestionDao.queryBuilder().where(QuestionLibDao.Properties.Id.eq(qId)).unique();
            if (result != null && result.getQuestionType() != null) {
                return result.getQuestionType().getId();
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query question error:" + e);
        }
        return null;
    }

    /**
     * 根据章节Id查询试题
     */
    public List<QuestionLib> queryByChapterId(Integer chapterId) {
        if (chapterId == null) {
            return null;
        }
        try {
            // Sorted by question type id, so questions of one type are contiguous.
            return QuestionDao.queryBuilder()
                    .where(QuestionLibDao.Properties.ChapterId.eq(chapterId))
                    .orderAsc(QuestionLibDao.Properties.QuestionTypeId)
                    .list();
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query question error:" + e);
        }
        return null;
    }
    /**
     * 根据Id查询试题
     */
    public QuestionLib queryById(Integer qId) {
        if (qId == null) {
            return null;
        }
        try {
            return QuestionDao.queryBuilder().where(QuestionLibDao.Properties.Id.eq(qId)).unique();

        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query question error:" + e);
        }
        return null;
    }
    /**
     * 根据IDS查询试题
     */
    public List<QuestionLib> queryByIds(List<Integer> ids) {
        try {
            if (ids != null && !ids.isEmpty()) {
                // Clears the identity scope first, so the returned questions are new objects read
                // from the database; null or empty ids return null.
                QuestionDao.detachAll();
                return QuestionDao.queryBuilder().where(QuestionLibDao.Properties.Id.in(ids))
                        .orderAsc(QuestionLibDao.Properties.QuestionTypeId,QuestionLibDao.Properties.OrderIndex,QuestionLibDao.Properties.Id)
                        .list();
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query question error:" + e);
        }
        return null;
    }

    /**
     * 更新题库
     */
    public void update(QuestionLib questionLib){
        if (questionLib == null) {
            return ;
        }
        try {
            QuestionDao.update(questionLib);
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query question error:" + e);
        }
    }
    /**
     * 根据试卷或章节ID删除
     */
    public void delete(List<Integer> chapterIds,List<Integer> paperIds) {
        try {
            // The chapter and paper deletes run independently, so either list may be null or
            // empty; both are bulk SQL deletes that leave loaded entities attached.
            if(chapterIds!=null&&!chapterIds.isEmpty()){
                QuestionDao.queryBuilder().where(QuestionLibDao.Properties.ChapterId.in(chapterIds))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            if(paperIds!=null&&!paperIds.isEmpty()){
                QuestionDao.queryBuilder().where(QuestionLibDao.Properties.PaperId.in(paperIds))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "delete question error:" + e);
        }

    }
}
