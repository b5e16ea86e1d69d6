/*
 * Builds one database session that holds a DAO for each of nine entity types. The constructor
 * takes each DAO's config from the shared map and works on a clone of it. It gives each clone an
 * identity scope of the requested type, creates the DAO bound to this session and registers it
 * under its entity class. clear() empties those scopes, and the getters hand out the DAOs. Every
 * field is final and set in the constructor, so the getters always return fully built DAOs.
 */
package com.lorvivo.greendao.dao;

import com.lorvivo.greendao.entity.CourseData;
import com.lorvivo.greendao.entity.DaysChall;
import com.lorvivo.greendao.entity.LearnRecord;
import com.lorvivo.greendao.entity.Paper;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.entity.Record;
import com.lorvivo.greendao.entity.UserPaper;
import com.lorvivo.greendao.entity.VersionData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each carries the identity scope for its entity type, which
     * clear() empties.
     */
    private final DaoConfig courseDataDaoConfig;
    private final DaoConfig daysChallDaoConfig;
    private final DaoConfig learnRecordDaoConfig;
    private final DaoConfig paperDaoConfig;
    private final DaoConfig questionLibDaoConfig;
    private final DaoConfig readVideoRecordDaoConfig;
    private final DaoConfig recordDaoConfig;
    private final DaoConfig userPaperDaoConfig;
    private final DaoConfig versionDataDaoConfig;

    /**
     * DAOs built in the constructor over the configs above and returned as-is by the getters
     * below.
     */
    private final CourseDataDao courseDataDao;
    private final DaysChallDao daysChallDao;
    private final LearnRecordDao learnRecordDao;
    private final PaperDao paperDao;
    private final QuestionLibDao questionLibDao;
    private final ReadVideoRecordDao readVideoRecordDao;
    private final RecordDao recordDao;
    private final UserPaperDao userPaperDao;
    private final VersionDataDao versionDataDao;

    /**
     * daoConfigMap must hold an entry for every one of the nine DAO classes; a missing entry makes
     * get return null and the clone call throw a NullPointerException. type selects the identity
     * scope kind applied to every config alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?,
            ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line on this session's copy rather
        // than on the map entry, which other sessions built from the same map also read.
        courseDataDaoConfig = daoConfigMap.get(CourseDataDao.class).clone();
        courseDataDaoConfig.initIdentityScope(type);

        daysChallDaoConfig = daoConfigMap.get(DaysChallDao.class).clone();
        daysChallDaoConfig.initIdentityScope(type);

        learnRecordDaoConfig = daoConfigMap.get(LearnRecordDao.class).clone();
        learnRecordDaoConfig.initIdentityScope(type);

        paperDaoConfig = daoConfigMap.get(PaperDao.class).clone();
        paperDaoConfig.initIdentityScope(type);

        questionLibDaoConfig = daoConfigMap.get(QuestionLibDao.class).clone();
        questionLibDaoConfig.initIdentityScope(type);

        readVideoRecordDaoConfig = daoConfigMap.get(ReadVideoRecordDao.class).clone();
        readVideoRecordDaoConfig.initIdentityScope(type);

        recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
        recordDaoConfig.initIdentityScope(type);

        userPaperDaoConfig = daoConfigMap.get(UserPaperDao.class).clone();
        userPaperDaoConfig.initIdentityScope(type);

        versionDataDaoConfig = daoConfigMap.get(VersionDataDao.class).clone();
        versionDataDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, so each DAO starts with
        // its scope in place; passing this links each DAO back to the session.
        courseDataDao = new CourseDataDao(courseDataDaoConfig, this);
        daysChallDao = new DaysChallDao(daysChallDaoConfig, this);
        learnRecordDao = new LearnRecordDao(learnRecordDaoConfig, this);
        paperDao = new PaperDao(paperDaoConfig, this);
        questionLibDao = new QuestionLibDao(questionLibDaoConfig, this);
        readVideoRecordDao = new ReadVideoRecordDao(readVideoRecordDaoConfig, this);
        recordDao = new RecordDao(recordDaoConfig, this);
        userPaperDao = new UserPaperDao(userPaperDaoConfig, this);
        versionDataDao = new VersionDataDao(versionDataDaoConfig, this);

        // Registration maps each entity class to its DAO, so the inherited session methods that
        // take an entity object can route it to the matching DAO.
        registerDao(CourseData.class, courseDataDao);
        registerDao(DaysChall.class, daysChallDao);
        registerDao(LearnRecord.class, learnRecordDao);
        registerDao(Paper.class, paperDao);
        registerDao(QuestionLib.class, questionLibDao);
        registerDao(ReadVideoRecord.class, readVideoRecordDao);
        registerDao(Record.class, recordDao);
        registerDao(UserPaper.class, userPaperDao);
        registerDao(VersionData.class, versionDataDao);
    }
    
    /**
     * Empties every identity scope, so later loads read rows from the database instead of
     * returning instances cached in the scopes; the DAOs and the database stay usable.
     */
    public void clear() {
        courseDataDaoConfig.clearIdentityScope();
        daysChallDaoConfig.clearIdentityScope();
        learnRecordDaoConfig.clearIdentityScope();
        paperDaoConfig.clearIdentityScope();
        questionLibDaoConfig.clearIdentityScope();
        readVideoRecordDaoConfig.clearIdentityScope();
        recordDaoConfig.clearIdentityScope();
        userPaperDaoConfig.clearIdentityScope();
        versionDataDaoConfig.clearIdentityScope();
    }

    public CourseDataDao getCourseDataDao() {
        return courseDataDao;
    }

    public DaysChallDao getDaysChallDao() {
        return daysChallDao;
    }

    public LearnRecordDao getLearnRecordDao() {
        return learnRecordDao;
    }

    public PaperDao getPaperDao() {
        return paperDao;
    }

    public QuestionLibDao getQuestionLibDao() {
        return questionLibDao;
    }

    public ReadVideoRecordDao getReadVideoRecordDao() {
        return readVideoRecordDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    public UserPaperDao getUserPaperDao() {
        return userPaperDao;
    }

    public VersionDataDao getVersionDataDao() {
        return versionDataDao;
    }

}
