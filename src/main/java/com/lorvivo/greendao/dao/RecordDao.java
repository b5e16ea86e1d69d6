/*
 * Maps Record objects to rows of the RECORD SQLite table for the greenDAO base class, which calls
 * the overrides here to write, read and key entities. bindValues fills statement parameters 1 to
 * 14 in column order. readEntity and readKey read columns starting at a cursor offset, and
 * updateKeyAfterInsert copies the new row id back after an insert. Most columns here are nullable,
 * so most fields are null-checked on the way in and on the way out. Only USER_ID, SUBCOURSE_ID and
 * UP_LOAD_STATE are required. The column order in createTable, the Property ordinals, the bind
 * indexes and the cursor offsets must stay in step.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.Record;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORD".
 */
public class RecordDao extends AbstractDao<Record, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so a rename must change
     * all three places.
     */
    public static final String TABLENAME = "RECORD";

    /**
     * Properties of entity Record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position: it is bound as parameter position
         * plus one and read from offset plus position, so recordTime (ordinal 12) is bound as
         * parameter 13 and read from offset + 12. The key property and its column are both named
         * _id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, Integer.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property SubcourseId = new Property(3, Integer.class, "subcourseId", false, "SUBCOURSE_ID");
        public final static Property ChapterId = new Property(4, Integer.class, "chapterId", false, "CHAPTER_ID");
        public final static Property PaperId = new Property(5, Integer.class, "paperId", false, "PAPER_ID");
        public final static Property DidQuestionIdSet = new Property(6, String.class, "didQuestionIdSet", false, "DID_QUESTION_ID_SET");
        public final static Property DidWrongNum = new Property(7, Integer.class, "didWrongNum", false, "DID_WRONG_NUM");
        public final static Property DidWrongIdSet = new Property(8, String.class, "didWrongIdSet", false, "DID_WRONG_ID_SET");
        public final static Property CollectNum = new Property(9, Integer.class, "collectNum", false, "COLLECT_NUM");
        public final static Property CollectIdSet = new Property(10, String.class, "collectIdSet", false, "COLLECT_ID_SET");
        public final static Property DoTypeId = new Property(11, Integer.class, "doTypeId", false, "DO_TYPE_ID");
        public final static Property RecordTime = new Property(12, String.class, "recordTime", false, "RECORD_TIME");
        /**
         * The only property declared with the primitive Integer.TYPE; it maps the last column,
         * which is NOT NULL.
         */
        public final static Property UpLoadState = new Property(13, Integer.TYPE, "upLoadState", false, "UP_LOAD_STATE");
    }


    /**
     * Builds the DAO without a session.
     */
    public RecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to the base class along with the config.
     */
    public RecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left as it is instead of causing an error.
        // "_id" is AUTOINCREMENT, and apart from the key only USER_ID, SUBCOURSE_ID and
        // UP_LOAD_STATE carry NOT NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"COURSE_ID\" INTEGER," + // 2: courseId
                "\"SUBCOURSE_ID\" INTEGER NOT NULL ," + // 3: subcourseId
                "\"CHAPTER_ID\" INTEGER," + // 4: chapterId
                "\"PAPER_ID\" INTEGER," + // 5: paperId
                "\"DID_QUESTION_ID_SET\" TEXT," + // 6: didQuestionIdSet
                "\"DID_WRONG_NUM\" INTEGER," + // 7: didWrongNum
                "\"DID_WRONG_ID_SET\" TEXT," + // 8: didWrongIdSet
                "\"COLLECT_NUM\" INTEGER," + // 9: collectNum
                "\"COLLECT_ID_SET\" TEXT," + // 10: collectIdSet
                "\"DO_TYPE_ID\" INTEGER," + // 11: doTypeId
                "\"RECORD_TIME\" TEXT," + // 12: recordTime
                "\"UP_LOAD_STATE\" INTEGER NOT NULL );"); // 13: upLoadState
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Record entity) {
        // Cleared first because statements are reused, so every nullable field skipped below
        // stores NULL rather than a value left from an earlier entity. For example, an entity with
        // courseId null and chapterId 7 leaves parameter 3 NULL and binds 7 to parameter 5.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null key leaves parameter 1 NULL, so on insert SQLite assigns the next row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bound without a null check because USER_ID is NOT NULL, so the entity must supply a
        // userId.
        stmt.bindLong(2, entity.getUserId());

        // Each nullable field follows the same pattern: it is bound only when present, otherwise
        // the cleared parameter stores NULL.
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }
        // SUBCOURSE_ID is NOT NULL, so subcourseId is bound directly like userId.
        stmt.bindLong(4, entity.getSubcourseId());

        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(5, chapterId);
        }

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(6, paperId);
        }

        // The id-set fields are stored as given in TEXT columns, and this DAO does not parse them.
        String didQuestionIdSet = entity.getDidQuestionIdSet();
        if (didQuestionIdSet != null) {
            stmt.bindString(7, didQuestionIdSet);
        }

        Integer didWrongNum = entity.getDidWrongNum();
        if (didWrongNum != null) {
            stmt.bindLong(8, didWrongNum);
        }

        String didWrongIdSet = entity.getDidWrongIdSet();
        if (didWrongIdSet != null) {
            stmt.bindString(9, didWrongIdSet);
        }

        Integer collectNum = entity.getCollectNum();
        if (collectNum != null) {
            stmt.bindLong(10, collectNum);
        }

        String collectIdSet = entity.getCollectIdSet();
        if (collectIdSet != null) {
            stmt.bindString(11, collectIdSet);
        }

        Integer doTypeId = entity.getDoTypeId();
        if (doTypeId != null) {
            stmt.bindLong(12, doTypeId);
        }

        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(13, recordTime);
        }
        // UP_LOAD_STATE is NOT NULL and its property is a primitive int, so it is always bound.
        stmt.bindLong(14, entity.getUpLoadState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Record entity) {
        // Performs the same binding as the DatabaseStatement overload, but for a plain Android
        // SQLiteStatement. Keep the two identical so that a row is stored the same way through
        // either statement type.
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
        stmt.bindLong(4, entity.getSubcourseId());

        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(5, chapterId);
        }

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(6, paperId);
        }

        String didQuestionIdSet = entity.getDidQuestionIdSet();
        if (didQuestionIdSet != null) {
            stmt.bindString(7, didQuestionIdSet);
        }

        Integer didWrongNum = entity.getDidWrongNum();
        if (didWrongNum != null) {
            stmt.bindLong(8, didWrongNum);
        }

        String didWrongIdSet = entity.getDidWrongIdSet();
        if (didWrongIdSet != null) {
            stmt.bindString(9, didWrongIdSet);
        }

        Integer collectNum = entity.getCollectNum();
        if (collectNum != null) {
            stmt.bindLong(10, collectNum);
        }

        String collectIdSet = entity.getCollectIdSet();
        if (collectIdSet != null) {
            stmt.bindString(11, collectIdSet);
        }

        Integer doTypeId = entity.getDoTypeId();
        if (doTypeId != null) {
            stmt.bindLong(12, doTypeId);
        }

        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(13, recordTime);
        }
        stmt.bindLong(14, entity.getUpLoadState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Record readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 14 columns starting at offset. Each nullable column is
        // checked with isNull first, so a stored NULL comes back as null rather than whatever
        // getInt or getString would return. userId, subcourseId and upLoadState are read directly
        // because their columns are NOT NULL. With offset 0, collectIdSet comes from column 10.
        Record entity = new Record( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // courseId
                cursor.getInt(offset + 3), // subcourseId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // chapterId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // paperId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // didQuestionIdSet
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // didWrongNum
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // didWrongIdSet
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // collectNum
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // collectIdSet
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // doTypeId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // recordTime
                cursor.getInt(offset + 13) // upLoadState
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same NULL handling
        // and column order as the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSubcourseId(cursor.getInt(offset + 3));
        entity.setChapterId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPaperId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDidQuestionIdSet(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDidWrongNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDidWrongIdSet(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCollectNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCollectIdSet(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDoTypeId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRecordTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpLoadState(cursor.getInt(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Record entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so that later updates and deletes can
        // address it by key.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Record entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Record entity) {
        // Unlike getKey, this expects a non-null entity, and a null _id counts as having no key.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that Record entities may be updated after they are stored.
        return true;
    }

}
