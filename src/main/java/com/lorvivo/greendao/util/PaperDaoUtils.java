/*
 * Reads and writes Paper rows in the local greenDAO database, keyed by paper id or sub-course id.
 * queryByIds joins each matching paper with its questions through QuestionDaoUtils and returns
 * wrapper Paper objects, each carrying the loaded paper and an array of question id and type id
 * pairs. Each method catches its own failures, so callers get false, null or no effect instead of
 * an exception.
 */
package com.lorvivo.greendao.util;

import android.text.TextUtils;

import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.dao.PaperDao;
import com.lorvivo.greendao.entity.Paper;
import com.lorvivo.greendao.entity.QuestionLib;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PaperDaoUtils {

    /**
     * Null when DaoManager had no session at construction; calls then throw inside their try
     * blocks and return their fallback result.
     */
    private PaperDao paperDao;

    private static final String TAG = "PaperDaoUtils";


    public PaperDaoUtils() {
        if (DaoManager.getDaoSession() != null) {
            paperDao = DaoManager.getDaoSession().getPaperDao();
        }
    }


    /**
     * 数据 试卷试卷组信息
     */
    public void insert(final List<Paper> papers) {
        try {
            if (papers != null && !papers.isEmpty()) {
                // Queued on greenDAO's async session, so the method returns before the papers are
                // written; a null or empty list does nothing.
                paperDao.getSession().startAsyncSession()
                        .runInTx(new Runnable() {
                            public void run() {
                                paperDao.insertOrReplaceInTx(papers);
                            }
                        });
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 插入或更新
     */
    public boolean insertOrReplace(Paper paper) {
        boolean flag = false;
        try {
            // Returns true when greenDAO gives a row id other than -1; a null paper ends in the
            // catch and returns false.
            long _id = paperDao.insertOrReplace(paper);
            flag = _id != -1 ? true : false;
            ToolUtils.Log(TAG, "insertOrReplace paper :" + flag + "-->" + paper.toString());
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "insertOrReplace paper error:" + e);
        }
        return flag;
    }

    /**
     * 根据试卷ID查询 试卷名称
     */
    public String queryPaperName(Integer paperId) {
        try {
            // unique() gives null when no paper has this id and throws, which is caught here, when
            // several do.
            Paper result = paperDao.queryBuilder().where(PaperDao.Properties.Id.eq(paperId)).unique();

            if (result != null) {
                return result.getPaperName();
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query Paper error:" + e);
        }
        return null;
    }
    /**
     * 根据试卷ID查询试卷
     */
    public Paper queryById(Integer paperId) {
        try {
            Paper result = paperDao.queryBuilder().where(PaperDao.Properties.Id.eq(paperId)).unique();

            if (result != null) {
                return result;
            }
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query Paper error:" + e);
        }
        return null;
    }

    /**
     * 根据小课程Id查询试卷
     */
    public List<Integer> queryPaperIds(Integer subCourseId) {
        try {
            // Returns an empty list when the sub-course has no papers, and null only when the
            // query throws.
            List<Paper> result = paperDao.queryBuilder().where(PaperDao.Properties.SubCourseId.eq(subCourseId)).list();
            List<Integer> ids = new ArrayList<>();
            if (result != null && !result.isEmpty()) {
                for (Paper paper : result) {
                    if (paper != null) {
                        ids.add(paper.getId());
                    }
                }
            }
            return ids;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query Paper error:" + e);
        }
        return null;
    }




    /**
     * 根据小课程Id和类型查询试卷
     */
    public List<Paper> queryByIds(String subCourseId, int type) {
        try {
            // An empty sub-course id or type 0 returns null before any query runs.
            if (TextUtils.isEmpty(subCourseId)||type==0) {
                return null;
            }
            QueryBuilder<Paper> qb = paperDao.queryBuilder();
            qb.where(PaperDao.Properties.SubCourseId.eq(subCourseId));
            // Type 1 filters on paperTypeId 1, type 2 on paperTypeId "4", and any other type on
            // materiaProper equal to the type, so type 3 selects papers whose materiaProper is 3.
            if(type==1){
                qb.where(PaperDao.Properties.PaperTypeId.eq(type));
            }else if(type==2) {
                qb.where(PaperDao.Properties.PaperTypeId.eq("4"));
            }else {
                qb.where(PaperDao.Properties.MateriaProper.eq(type));
            }

            List<Paper> result = qb.list();
            List<Paper> papers = new ArrayList<>();
            if (result != null && !result.isEmpty()) {
                for (Paper paper : result) {
                    if (paper != null) {
                        Paper  temp = new Paper();
                        QuestionDaoUtils questionDaoUtils = new QuestionDaoUtils();
                        // Questions come back in the order used by QuestionDaoUtils.queryByIds
                        // (question type, order index, id), not in the order of the paper's
                        // questionIds; a null or empty id list leaves qTypes null.
                        List<QuestionLib> questions = questionDaoUtils.queryByIds(paper.getQuestionIds());
                        Integer[][] qTypes = null;
                        if (questions != null && !questions.isEmpty()) {
                            // Each row i is replaced by a two-element pair of question id and
                            // question type id; a row whose question is null keeps its initial
                            // null-filled array of length n.
                            qTypes = new Integer[questions.size()][questions.size()];
                            QuestionLib qn;
                            for (int i = 0; i < questions.size(); i++) {
                                qn = questions.get(i);
                                if (qn != null) {
                                    //保存试题Id和类型ID
                                    qTypes[i] = new Integer[]{qn.getId(), qn.getQuestionTypeId()};
                                }
                            }
                        }
                        // The wrapper is a new Paper that holds the loaded paper and the pairs; no
                        // other fields of the loaded paper are set on it here.
                        temp.setQuestionIdTypes(qTypes);//设置试题类型集合
                        temp.setPaper(paper);//设置试卷
                        papers.add(temp);
                    }
                }
            }
            return papers;
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "query paper error:" + e);
        }
        return null;
    }


    /**
     * 根据小课程Id删除
     */
    public void deleteBySubCourseId(Integer subCourseId) {
        if (subCourseId == null) {
            return;
        }
        try {
            // A bulk SQL delete; entities already loaded stay attached in the DAO's identity
            // scope.
            paperDao.queryBuilder().where(PaperDao.Properties.SubCourseId.eq(subCourseId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Throwable e) {
            ToolUtils.Log(TAG, "delete paper error:" + e);
        }

    }
}
