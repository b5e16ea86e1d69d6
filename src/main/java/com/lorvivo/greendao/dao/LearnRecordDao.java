/*
 * Maps LearnRecord entities to rows of the LEARN_RECORD SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads and refreshes records keyed by a Long
 * _id. On writes, bindValues fills statement parameters 1 to 10 in column order. On reads,
 * readEntity takes columns offset+0 to offset+9 from a cursor, and Properties lists the same ten
 * columns with ordinals 0 to 9. The CREATE statement, the bind and read methods and Properties
 * must share one column order, because each finds columns by position, not by name. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.LearnRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LEARN_RECORD".
 */
public class LearnRecordDao extends AbstractDao<LearnRecord, Long> {

    public static final String TABLENAME = "LEARN_RECORD";

    public LearnRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao together with the config.
     */
    public LearnRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The position of each column here sets its cursor offset and, plus one, its bind index;
        // the trailing numbers record each position. USER_ID, RECORD_DATE and UP_LOAD_STATE are
        // NOT NULL. Because _id is AUTOINCREMENT, an insert that leaves _id unbound gets a fresh
        // row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"LEARN_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"COURSE_ID\" INTEGER," + // 2: courseId
                "\"RECORD_DATE\" TEXT NOT NULL ," + // 3: recordDate
                "\"DID_QUESTION_NUM\" INTEGER," + // 4: didQuestionNum
                "\"DID_QUESTION_COUNT\" INTEGER," + // 5: didQuestionCount
                "\"CORRECT_RATE\" REAL," + // 6: correctRate
                "\"AVG_CORRECT_RATE\" REAL," + // 7: avgCorrectRate
                "\"LEARN_TIME\" INTEGER," + // 8: learnTime
                "\"UP_LOAD_STATE\" INTEGER NOT NULL );"); // 9: upLoadState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEARN_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared statement whose parameters follow the column order:
     * parameter n holds the column at position n - 1, so upLoadState at position 9 goes to
     * parameter 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LearnRecord entity) {
        // The statement is reused, and a null field below is simply not bound. Without this clear,
        // that parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null _id stays unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // userId, recordDate and upLoadState are bound with no null check, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getUserId());
 
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }
        stmt.bindString(4, entity.getRecordDate());
 
        Integer didQuestionNum = entity.getDidQuestionNum();
        if (didQuestionNum != null) {
            stmt.bindLong(5, didQuestionNum);
        }
 
        Integer didQuestionCount = entity.getDidQuestionCount();
        if (didQuestionCount != null) {
            stmt.bindLong(6, didQuestionCount);
        }
 
        // The Float rates are widened to double for the REAL columns.
        Float correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindDouble(7, correctRate);
        }
 
        Float avgCorrectRate = entity.getAvgCorrectRate();
        if (avgCorrectRate != null) {
            stmt.bindDouble(8, avgCorrectRate);
        }
 
        Integer learnTime = entity.getLearnTime();
        if (learnTime != null) {
            stmt.bindLong(9, learnTime);
        }
        stmt.bindLong(10, entity.getUpLoadState());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but to Android's SQLiteStatement; a
     * column change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LearnRecord entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }
        stmt.bindString(4, entity.getRecordDate());
 
        Integer didQuestionNum = entity.getDidQuestionNum();
        if (didQuestionNum != null) {
            stmt.bindLong(5, didQuestionNum);
        }
 
        Integer didQuestionCount = entity.getDidQuestionCount();
        if (didQuestionCount != null) {
            stmt.bindLong(6, didQuestionCount);
        }
 
        Float correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindDouble(7, correctRate);
        }
 
        Float avgCorrectRate = entity.getAvgCorrectRate();
        if (avgCorrectRate != null) {
            stmt.bindDouble(8, avgCorrectRate);
        }
 
        Integer learnTime = entity.getLearnTime();
        if (learnTime != null) {
            stmt.bindLong(9, learnTime);
        }
        stmt.bindLong(10, entity.getUpLoadState());
    }

    /**
     * The key is the first column of the entity's block, so it is read at offset + 0; a NULL there
     * gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LearnRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor row, reading column k of the block at offset + k. A
        // nonzero offset means other columns come first: with offset 5, upLoadState is read from
        // index 14. Nullable columns are checked with isNull so they come back as null, while the
        // NOT NULL columns are read directly.
        LearnRecord entity = new LearnRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // courseId
            cursor.getString(offset + 3), // recordDate
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // didQuestionNum
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // didQuestionCount
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // correctRate
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // avgCorrectRate
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // learnTime
            cursor.getInt(offset + 9) // upLoadState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LearnRecord entity, int offset) {
        // Overwrites an existing entity in place, using the same column-to-offset mapping as the
        // constructor path above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRecordDate(cursor.getString(offset + 3));
        entity.setDidQuestionNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDidQuestionCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCorrectRate(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setAvgCorrectRate(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setLearnTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUpLoadState(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LearnRecord entity, long rowId) {
        // Stores the row id SQLite assigned, so the object passed to insert carries its new key
        // afterwards; the same value is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LearnRecord entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LearnRecord entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh LearnRecord rows.
        return true;
    }
    
    /** Properties of entity LearnRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name;
         * the ordinals must equal the column positions used by the bind and read methods.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, Integer.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property RecordDate = new Property(3, String.class, "recordDate", false, "RECORD_DATE");
        public final static Property DidQuestionNum = new Property(4, Integer.class, "didQuestionNum", false, "DID_QUESTION_NUM");
        public final static Property DidQuestionCount = new Property(5, Integer.class, "didQuestionCount", false, "DID_QUESTION_COUNT");
        public final static Property CorrectRate = new Property(6, Float.class, "correctRate", false, "CORRECT_RATE");
        public final static Property AvgCorrectRate = new Property(7, Float.class, "avgCorrectRate", false, "AVG_CORRECT_RATE");
        public final static Property LearnTime = new Property(8, Integer.class, "learnTime", false, "LEARN_TIME");
        public final static Property UpLoadState = new Property(9, int.class, "upLoadState", false, "UP_LOAD_STATE");
    }

}
