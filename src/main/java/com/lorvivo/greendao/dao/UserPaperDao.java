/*
 * Maps UserPaper objects to rows of the USER_PAPER SQLite table for greenDAO's AbstractDao, which
 * runs the inserts, updates and loads through the methods here. Properties fixes the column
 * layout. A property's ordinal n is its position in the CREATE TABLE statement, its bind index n +
 * 1 in bindValues, and its cursor column offset + n in readEntity, so all four places must change
 * together. On insert, a null _id is left for SQLite to assign, and updateKeyAfterInsert writes
 * the new row id back onto the entity. Nullable wrapper fields are stored as NULL columns and read
 * back as null.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.UserPaper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_PAPER".
*/
public class UserPaperDao extends AbstractDao<UserPaper, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out again instead of
     * using this constant.
     */
    public static final String TABLENAME = "USER_PAPER";

    /**
     * Properties of entity UserPaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key; its Long type lets it stay null until the row has
         * been inserted.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * USER_ID is NOT NULL in the schema, and userId is bound and read without a null check, so
         * it must be set before an insert or update.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "COURSE_ID");
        /**
         * Together with userId and upLoadState, one of the three non-key NOT NULL columns; it is
         * bound and read with no null handling.
         */
        public final static Property SubcourseId = new Property(3, Integer.class, "subcourseId", false, "SUBCOURSE_ID");
        public final static Property ChapterId = new Property(4, Integer.class, "chapterId", false, "CHAPTER_ID");
        public final static Property PaperId = new Property(5, Integer.class, "paperId", false, "PAPER_ID");
        public final static Property QuestionlibId = new Property(6, Integer.class, "questionlibId", false, "QUESTIONLIB_ID");
        public final static Property DoTypeId = new Property(7, Integer.class, "doTypeId", false, "DO_TYPE_ID");
        public final static Property RecordTime = new Property(8, String.class, "recordTime", false, "RECORD_TIME");
        public final static Property SelectedQuestionIdSet = new Property(9, String.class, "selectedQuestionIdSet", false, "SELECTED_QUESTION_ID_SET");
        public final static Property DidQuestionIdSet = new Property(10, String.class, "didQuestionIdSet", false, "DID_QUESTION_ID_SET");
        public final static Property MarkQuestionId = new Property(11, String.class, "markQuestionId", false, "MARK_QUESTION_ID");
        public final static Property DidAnswerSet = new Property(12, String.class, "didAnswerSet", false, "DID_ANSWER_SET");
        public final static Property AnswerCorrectSet = new Property(13, String.class, "answerCorrectSet", false, "ANSWER_CORRECT_SET");
        public final static Property ExamScore = new Property(14, String.class, "examScore", false, "EXAM_SCORE");
        public final static Property UsedTime = new Property(15, String.class, "usedTime", false, "USED_TIME");
        public final static Property CorrectRate = new Property(16, Integer.class, "correctRate", false, "CORRECT_RATE");
        public final static Property AnswerCorrectNum = new Property(17, Integer.class, "answerCorrectNum", false, "ANSWER_CORRECT_NUM");
        public final static Property DidQuestionIds = new Property(18, Integer.class, "didQuestionIds", false, "DID_QUESTION_IDS");
        public final static Property SelectedQuestionIds = new Property(19, Integer.class, "selectedQuestionIds", false, "SELECTED_QUESTION_IDS");
        /**
         * The only primitive property, so it has no null state, matching its NOT NULL column.
         */
        public final static Property UpLoadState = new Property(20, int.class, "upLoadState", false, "UP_LOAD_STATE");
    }


    public UserPaperDao(DaoConfig config) {
        super(config);
    }
    
    public UserPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER_PAPER"
        // (...), so running it against a database that already has the table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in property ordinal order. AUTOINCREMENT keeps SQLite from reusing
        // the id of a deleted row, and only USER_ID, SUBCOURSE_ID and UP_LOAD_STATE reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PAPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT NOT NULL ," + // 1: userId
                "\"COURSE_ID\" INTEGER," + // 2: courseId
                "\"SUBCOURSE_ID\" INTEGER NOT NULL ," + // 3: subcourseId
                "\"CHAPTER_ID\" INTEGER," + // 4: chapterId
                "\"PAPER_ID\" INTEGER," + // 5: paperId
                "\"QUESTIONLIB_ID\" INTEGER," + // 6: questionlibId
                "\"DO_TYPE_ID\" INTEGER," + // 7: doTypeId
                "\"RECORD_TIME\" TEXT," + // 8: recordTime
                "\"SELECTED_QUESTION_ID_SET\" TEXT," + // 9: selectedQuestionIdSet
                "\"DID_QUESTION_ID_SET\" TEXT," + // 10: didQuestionIdSet
                "\"MARK_QUESTION_ID\" TEXT," + // 11: markQuestionId
                "\"DID_ANSWER_SET\" TEXT," + // 12: didAnswerSet
                "\"ANSWER_CORRECT_SET\" TEXT," + // 13: answerCorrectSet
                "\"EXAM_SCORE\" TEXT," + // 14: examScore
                "\"USED_TIME\" TEXT," + // 15: usedTime
                "\"CORRECT_RATE\" INTEGER," + // 16: correctRate
                "\"ANSWER_CORRECT_NUM\" INTEGER," + // 17: answerCorrectNum
                "\"DID_QUESTION_IDS\" INTEGER," + // 18: didQuestionIds
                "\"SELECTED_QUESTION_IDS\" INTEGER," + // 19: selectedQuestionIds
                "\"UP_LOAD_STATE\" INTEGER NOT NULL );"); // 20: upLoadState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PAPER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, using bind index = property ordinal +
     * 1; for example, courseId at ordinal 2 goes to index 3. This overload serves greenDAO's
     * Database wrapper, and the SQLiteStatement overload below must stay identical to it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserPaper entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null cannot keep a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound, so the insert passes NULL to the INTEGER PRIMARY KEY and
        // SQLite picks the next row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bound without a null check because USER_ID is NOT NULL; callers must set userId first.
        stmt.bindString(2, entity.getUserId());
 
        Integer courseId = entity.getCourseId();
        // The nullable wrapper fields below all follow this pattern: only a non-null value is
        // bound, and otherwise the cleared parameter writes NULL.
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }
        // Bound directly, like upLoadState at index 21, because both columns are NOT NULL.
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
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(9, recordTime);
        }
 
        String selectedQuestionIdSet = entity.getSelectedQuestionIdSet();
        if (selectedQuestionIdSet != null) {
            stmt.bindString(10, selectedQuestionIdSet);
        }
 
        String didQuestionIdSet = entity.getDidQuestionIdSet();
        if (didQuestionIdSet != null) {
            stmt.bindString(11, didQuestionIdSet);
        }
 
        String markQuestionId = entity.getMarkQuestionId();
        if (markQuestionId != null) {
            stmt.bindString(12, markQuestionId);
        }
 
        String didAnswerSet = entity.getDidAnswerSet();
        if (didAnswerSet != null) {
            stmt.bindString(13, didAnswerSet);
        }
 
        String answerCorrectSet = entity.getAnswerCorrectSet();
        if (answerCorrectSet != null) {
            stmt.bindString(14, answerCorrectSet);
        }
 
        String examScore = entity.getExamScore();
        if (examScore != null) {
            stmt.bindString(15, examScore);
        }
 
        String usedTime = entity.getUsedTime();
        if (usedTime != null) {
            stmt.bindString(16, usedTime);
        }
 
        Integer correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindLong(17, correctRate);
        }
 
        Integer answerCorrectNum = entity.getAnswerCorrectNum();
        if (answerCorrectNum != null) {
            stmt.bindLong(18, answerCorrectNum);
        }
 
        Integer didQuestionIds = entity.getDidQuestionIds();
        if (didQuestionIds != null) {
            stmt.bindLong(19, didQuestionIds);
        }
 
        Integer selectedQuestionIds = entity.getSelectedQuestionIds();
        if (selectedQuestionIds != null) {
            stmt.bindLong(20, selectedQuestionIds);
        }
        // Index 21 is the last of the 21 columns (ordinal 20).
        stmt.bindLong(21, entity.getUpLoadState());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android statement;
     * any change to one overload has to be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserPaper entity) {
        // Needed here for the same reason as in the other overload: it stops stale values from
        // filling skipped null fields.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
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
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(9, recordTime);
        }
 
        String selectedQuestionIdSet = entity.getSelectedQuestionIdSet();
        if (selectedQuestionIdSet != null) {
            stmt.bindString(10, selectedQuestionIdSet);
        }
 
        String didQuestionIdSet = entity.getDidQuestionIdSet();
        if (didQuestionIdSet != null) {
            stmt.bindString(11, didQuestionIdSet);
        }
 
        String markQuestionId = entity.getMarkQuestionId();
        if (markQuestionId != null) {
            stmt.bindString(12, markQuestionId);
        }
 
        String didAnswerSet = entity.getDidAnswerSet();
        if (didAnswerSet != null) {
            stmt.bindString(13, didAnswerSet);
        }
 
        String answerCorrectSet = entity.getAnswerCorrectSet();
        if (answerCorrectSet != null) {
            stmt.bindString(14, answerCorrectSet);
        }
 
        String examScore = entity.getExamScore();
        if (examScore != null) {
            stmt.bindString(15, examScore);
        }
 
        String usedTime = entity.getUsedTime();
        if (usedTime != null) {
            stmt.bindString(16, usedTime);
        }
 
        Integer correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindLong(17, correctRate);
        }
 
        Integer answerCorrectNum = entity.getAnswerCorrectNum();
        if (answerCorrectNum != null) {
            stmt.bindLong(18, answerCorrectNum);
        }
 
        Integer didQuestionIds = entity.getDidQuestionIds();
        if (didQuestionIds != null) {
            stmt.bindLong(19, didQuestionIds);
        }
 
        Integer selectedQuestionIds = entity.getSelectedQuestionIds();
        if (selectedQuestionIds != null) {
            stmt.bindLong(20, selectedQuestionIds);
        }
        stmt.bindLong(21, entity.getUpLoadState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0; a NULL there gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 21 consecutive cursor columns starting at offset, where column
     * offset + n holds property ordinal n.
     */
    @Override
    public UserPaper readEntity(Cursor cursor, int offset) {
        // getInt and getLong return primitives, so the isNull test is what keeps a NULL column as
        // null instead of a number. The NOT NULL columns at offsets 1, 3 and 20 skip that test.
        UserPaper entity = new UserPaper( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // courseId
            cursor.getInt(offset + 3), // subcourseId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // chapterId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // paperId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // questionlibId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // doTypeId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // recordTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // selectedQuestionIdSet
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // didQuestionIdSet
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // markQuestionId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // didAnswerSet
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // answerCorrectSet
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // examScore
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // usedTime
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // correctRate
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // answerCorrectNum
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // didQuestionIds
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // selectedQuestionIds
            cursor.getInt(offset + 20) // upLoadState
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, using the same column layout
     * as the constructor form above, so no field keeps its previous value.
     */
    @Override
    public void readEntity(Cursor cursor, UserPaper entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSubcourseId(cursor.getInt(offset + 3));
        entity.setChapterId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPaperId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setQuestionlibId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDoTypeId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRecordTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSelectedQuestionIdSet(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDidQuestionIdSet(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMarkQuestionId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidAnswerSet(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAnswerCorrectSet(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExamScore(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUsedTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCorrectRate(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setAnswerCorrectNum(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDidQuestionIds(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setSelectedQuestionIds(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setUpLoadState(cursor.getInt(offset + 20));
     }
    
    /**
     * Receives SQLite's new row id after an insert and stores it on the entity. This makes hasKey
     * true and lets later updates and deletes find the row; the same id is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserPaper entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(UserPaper entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so the argument must not be null.
     */
    @Override
    public boolean hasKey(UserPaper entity) {
        return entity.get_id() != null;
    }

    /**
     * Reports to AbstractDao that this entity type is updateable; the answer is fixed at true.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
