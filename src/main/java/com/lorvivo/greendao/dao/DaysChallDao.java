/*
 * Maps rows of the DAYS_CHALL SQLite table to DaysChall objects and back for greenDAO's generic
 * AbstractDao. Properties gives each of the 22 columns an ordinal, and several parts of the code
 * share that order. createTable lists the columns in it, the bindValues overloads bind parameter
 * ordinal + 1, and the readEntity methods read cursor column offset + ordinal, so a change in one
 * must be made in all. The _id column is the key: readKey, getKey and hasKey expose it, and
 * updateKeyAfterInsert stores the row id SQLite assigns on insert. DaoSession builds the DAO with
 * its own session config.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.DaysChall;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAYS_CHALL".
*/
public class DaysChallDao extends AbstractDao<DaysChall, Long> {

    /**
     * The SQL strings in createTable and dropTable spell the name out themselves instead of using
     * this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "DAYS_CHALL";

    /**
     * Properties of entity DaysChall.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks _id as the primary key; ordinal 0 is also the cursor
         * column that readKey reads relative to the offset.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property SubcourseId = new Property(3, Integer.class, "subcourseId", false, "SUBCOURSE_ID");
        public final static Property ChapterId = new Property(4, Integer.class, "chapterId", false, "CHAPTER_ID");
        public final static Property PaperId = new Property(5, Integer.class, "paperId", false, "PAPER_ID");
        public final static Property QuestionlibId = new Property(6, Integer.class, "questionlibId", false, "QUESTIONLIB_ID");
        public final static Property DoTypeId = new Property(7, Integer.class, "doTypeId", false, "DO_TYPE_ID");
        public final static Property DailyPracticeSetId = new Property(8, Integer.class, "dailyPracticeSetId", false, "DAILY_PRACTICE_SET_ID");
        public final static Property ChallengeSetId = new Property(9, Integer.class, "challengeSetId", false, "CHALLENGE_SET_ID");
        public final static Property RecoredTime = new Property(10, String.class, "recoredTime", false, "RECORED_TIME");
        public final static Property SelectedQuestionIdSet = new Property(11, String.class, "selectedQuestionIdSet", false, "SELECTED_QUESTION_ID_SET");
        public final static Property DidQuestionIdSet = new Property(12, String.class, "didQuestionIdSet", false, "DID_QUESTION_ID_SET");
        public final static Property DidAnswerSet = new Property(13, String.class, "didAnswerSet", false, "DID_ANSWER_SET");
        public final static Property AnswerCorrectSet = new Property(14, String.class, "answerCorrectSet", false, "ANSWER_CORRECT_SET");
        public final static Property ExamScore = new Property(15, String.class, "examScore", false, "EXAM_SCORE");
        public final static Property UsedTime = new Property(16, String.class, "usedTime", false, "USED_TIME");
        public final static Property CorrectRate = new Property(17, Integer.class, "correctRate", false, "CORRECT_RATE");
        public final static Property AnswerCorrectNum = new Property(18, Integer.class, "answerCorrectNum", false, "ANSWER_CORRECT_NUM");
        public final static Property DidQuestionIds = new Property(19, Integer.class, "didQuestionIds", false, "DID_QUESTION_IDS");
        public final static Property SelectedQuestionIds = new Property(20, Integer.class, "selectedQuestionIds", false, "SELECTED_QUESTION_IDS");
        /**
         * Declared with primitive int, unlike the Integer properties, so it never carries null;
         * bindValues and both readEntity methods handle it without a null check.
         */
        public final static Property UpLoadState = new Property(21, int.class, "upLoadState", false, "UP_LOAD_STATE");
    }


    public DaysChallDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession uses; the session reference lets the inherited code reach the
     * session that owns this DAO.
     */
    public DaysChallDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing; with false, a second call fails because the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a row inserted with _id unbound gets a new id, while USER_ID,
        // SUBCOURSE_ID and UP_LOAD_STATE reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DAYS_CHALL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT NOT NULL ," + // 1: userId
                "\"COURSE_ID\" INTEGER," + // 2: courseId
                "\"SUBCOURSE_ID\" INTEGER NOT NULL ," + // 3: subcourseId
                "\"CHAPTER_ID\" INTEGER," + // 4: chapterId
                "\"PAPER_ID\" INTEGER," + // 5: paperId
                "\"QUESTIONLIB_ID\" INTEGER," + // 6: questionlibId
                "\"DO_TYPE_ID\" INTEGER," + // 7: doTypeId
                "\"DAILY_PRACTICE_SET_ID\" INTEGER," + // 8: dailyPracticeSetId
                "\"CHALLENGE_SET_ID\" INTEGER," + // 9: challengeSetId
                "\"RECORED_TIME\" TEXT," + // 10: recoredTime
                "\"SELECTED_QUESTION_ID_SET\" TEXT," + // 11: selectedQuestionIdSet
                "\"DID_QUESTION_ID_SET\" TEXT," + // 12: didQuestionIdSet
                "\"DID_ANSWER_SET\" TEXT," + // 13: didAnswerSet
                "\"ANSWER_CORRECT_SET\" TEXT," + // 14: answerCorrectSet
                "\"EXAM_SCORE\" TEXT," + // 15: examScore
                "\"USED_TIME\" TEXT," + // 16: usedTime
                "\"CORRECT_RATE\" INTEGER," + // 17: correctRate
                "\"ANSWER_CORRECT_NUM\" INTEGER," + // 18: answerCorrectNum
                "\"DID_QUESTION_IDS\" INTEGER," + // 19: didQuestionIds
                "\"SELECTED_QUESTION_IDS\" INTEGER," + // 20: selectedQuestionIds
                "\"UP_LOAD_STATE\" INTEGER NOT NULL );"); // 21: upLoadState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAYS_CHALL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DaysChall entity) {
        // Clearing first matters because a statement is reused across entities; a parameter
        // skipped below for a null value would otherwise keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 unbound, so SQLite assigns the key on insert and
        // updateKeyAfterInsert later copies it back.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bound without a null check, matching the NOT NULL USER_ID column; an entity must have
        // userId set before it is inserted or updated.
        stmt.bindString(2, entity.getUserId());
 
        // Each nullable Integer column follows this pattern: bind only when non-null, otherwise
        // leave the parameter NULL. The Integer is unboxed and widened to the long that bindLong
        // takes.
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }
        // subcourseId is also bound unconditionally, matching the NOT NULL SUBCOURSE_ID column.
        stmt.bindLong(4, entity.getSubcourseId());
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(5, chapterId);
        }
 
        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(6, paperId);
        }
 
        Integer questionlibId = entity.getQuestionlibId();
        if (questionlibId != null) {
            stmt.bindLong(7, questionlibId);
        }
 
        Integer doTypeId = entity.getDoTypeId();
        if (doTypeId != null) {
            stmt.bindLong(8, doTypeId);
        }
 
        Integer dailyPracticeSetId = entity.getDailyPracticeSetId();
        if (dailyPracticeSetId != null) {
            stmt.bindLong(9, dailyPracticeSetId);
        }
 
        Integer challengeSetId = entity.getChallengeSetId();
        if (challengeSetId != null) {
            stmt.bindLong(10, challengeSetId);
        }
 
        // String columns follow the same skip-on-null rule, so a null field is stored as SQL NULL
        // rather than as an empty string.
        String recoredTime = entity.getRecoredTime();
        if (recoredTime != null) {
            stmt.bindString(11, recoredTime);
        }
 
        String selectedQuestionIdSet = entity.getSelectedQuestionIdSet();
        if (selectedQuestionIdSet != null) {
            stmt.bindString(12, selectedQuestionIdSet);
        }
 
        String didQuestionIdSet = entity.getDidQuestionIdSet();
        if (didQuestionIdSet != null) {
            stmt.bindString(13, didQuestionIdSet);
        }
 
        String didAnswerSet = entity.getDidAnswerSet();
        if (didAnswerSet != null) {
            stmt.bindString(14, didAnswerSet);
        }
 
        String answerCorrectSet = entity.getAnswerCorrectSet();
        if (answerCorrectSet != null) {
            stmt.bindString(15, answerCorrectSet);
        }
 
        String examScore = entity.getExamScore();
        if (examScore != null) {
            stmt.bindString(16, examScore);
        }
 
        String usedTime = entity.getUsedTime();
        if (usedTime != null) {
            stmt.bindString(17, usedTime);
        }
 
        Integer correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindLong(18, correctRate);
        }
 
        Integer answerCorrectNum = entity.getAnswerCorrectNum();
        if (answerCorrectNum != null) {
            stmt.bindLong(19, answerCorrectNum);
        }
 
        Integer didQuestionIds = entity.getDidQuestionIds();
        if (didQuestionIds != null) {
            stmt.bindLong(20, didQuestionIds);
        }
 
        Integer selectedQuestionIds = entity.getSelectedQuestionIds();
        if (selectedQuestionIds != null) {
            stmt.bindLong(21, selectedQuestionIds);
        }
        // Last parameter: UpLoadState has ordinal 21, so it binds at 21 + 1 = 22 here and is read
        // at offset + 21 in readEntity.
        stmt.bindLong(22, entity.getUpLoadState());
    }

    /**
     * Binds the same values for the raw Android statement type instead of greenDAO's
     * DatabaseStatement wrapper; the two bodies must change together whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DaysChall entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for null, so a
        // missing userId fails here before any NOT NULL constraint is checked.
        stmt.bindString(2, entity.getUserId());
 
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }
        stmt.bindLong(4, entity.getSubcourseId());
 
        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(5, chapterId);
        }
 
        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(6, paperId);
        }
 
        Integer questionlibId = entity.getQuestionlibId();
        if (questionlibId != null) {
            stmt.bindLong(7, questionlibId);
        }
 
        Integer doTypeId = entity.getDoTypeId();
        if (doTypeId != null) {
            stmt.bindLong(8, doTypeId);
        }
 
        Integer dailyPracticeSetId = entity.getDailyPracticeSetId();
        if (dailyPracticeSetId != null) {
            stmt.bindLong(9, dailyPracticeSetId);
        }
 
        Integer challengeSetId = entity.getChallengeSetId();
        if (challengeSetId != null) {
            stmt.bindLong(10, challengeSetId);
        }
 
        String recoredTime = entity.getRecoredTime();
        if (recoredTime != null) {
            stmt.bindString(11, recoredTime);
        }
 
        String selectedQuestionIdSet = entity.getSelectedQuestionIdSet();
        if (selectedQuestionIdSet != null) {
            stmt.bindString(12, selectedQuestionIdSet);
        }
 
        String didQuestionIdSet = entity.getDidQuestionIdSet();
        if (didQuestionIdSet != null) {
            stmt.bindString(13, didQuestionIdSet);
        }
 
        String didAnswerSet = entity.getDidAnswerSet();
        if (didAnswerSet != null) {
            stmt.bindString(14, didAnswerSet);
        }
 
        String answerCorrectSet = entity.getAnswerCorrectSet();
        if (answerCorrectSet != null) {
            stmt.bindString(15, answerCorrectSet);
        }
 
        String examScore = entity.getExamScore();
        if (examScore != null) {
            stmt.bindString(16, examScore);
        }
 
        String usedTime = entity.getUsedTime();
        if (usedTime != null) {
            stmt.bindString(17, usedTime);
        }
 
        Integer correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindLong(18, correctRate);
        }
 
        Integer answerCorrectNum = entity.getAnswerCorrectNum();
        if (answerCorrectNum != null) {
            stmt.bindLong(19, answerCorrectNum);
        }
 
        Integer didQuestionIds = entity.getDidQuestionIds();
        if (didQuestionIds != null) {
            stmt.bindLong(20, didQuestionIds);
        }
 
        Integer selectedQuestionIds = entity.getSelectedQuestionIds();
        if (selectedQuestionIds != null) {
            stmt.bindLong(21, selectedQuestionIds);
        }
        stmt.bindLong(22, entity.getUpLoadState());
    }

    /**
     * offset is where this entity's columns start in the cursor, so with offset 5 the key comes
     * from column 5. A NULL key gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DaysChall readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties ordinals. Nullable columns are checked with isNull first
        // because getInt and getLong cannot return null, while userId, subcourseId and upLoadState
        // are read directly since their columns are NOT NULL. Example: with offset 0 and a NULL
        // CORRECT_RATE in column 17, correctRate becomes null, not 0.
        DaysChall entity = new DaysChall(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // courseId
            cursor.getInt(offset + 3), // subcourseId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // chapterId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // paperId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // questionlibId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // doTypeId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // dailyPracticeSetId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // challengeSetId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // recoredTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // selectedQuestionIdSet
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // didQuestionIdSet
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // didAnswerSet
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // answerCorrectSet
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // examScore
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // usedTime
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // correctRate
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // answerCorrectNum
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // didQuestionIds
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // selectedQuestionIds
            cursor.getInt(offset + 21) // upLoadState
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance instead of creating one, in the same column
     * order as the constructor call above, so both readers must change together.
     */
    @Override
    public void readEntity(Cursor cursor, DaysChall entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSubcourseId(cursor.getInt(offset + 3));
        entity.setChapterId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPaperId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setQuestionlibId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDoTypeId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDailyPracticeSetId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setChallengeSetId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRecoredTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSelectedQuestionIdSet(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidQuestionIdSet(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDidAnswerSet(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAnswerCorrectSet(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExamScore(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUsedTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCorrectRate(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setAnswerCorrectNum(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setDidQuestionIds(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setSelectedQuestionIds(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setUpLoadState(cursor.getInt(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DaysChall entity, long rowId) {
        // rowId is the id SQLite returned for the inserted row; because _id is an INTEGER PRIMARY
        // KEY, that is the row's key. Storing it on the entity lets later key lookups through
        // getKey find the same row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DaysChall entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DaysChall entity) {
        // Unlike getKey, this needs a non-null entity, since a null argument throws a
        // NullPointerException. It returns true only once _id is set, for example after
        // updateKeyAfterInsert has run.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update methods run for this entity type.
        return true;
    }
    
}
