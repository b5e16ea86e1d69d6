/*
 * Maps ReadVideoRecord objects to rows of the READ_VIDEO_RECORD SQLite table for the greenDAO base
 * class, which calls the overrides here for every insert, update and load. Writing goes through
 * bindValues, which fills statement parameters 1 to 12 in column order. Reading goes through
 * readEntity and readKey, which take this entity's columns starting at a cursor offset. After an
 * insert the base class calls updateKeyAfterInsert so the entity carries its new row id. The
 * column order in createTable, the Property ordinals, the bind indexes and the cursor offsets must
 * all stay in step.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.ReadVideoRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_VIDEO_RECORD".
 */
public class ReadVideoRecordDao extends AbstractDao<ReadVideoRecord, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out literally, so a rename must change
     * all three places.
     */
    public static final String TABLENAME = "READ_VIDEO_RECORD";

    /**
     * Properties of entity ReadVideoRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position: bindValues binds it at position
         * plus one and readEntity reads it at offset plus position, so readTime (ordinal 7) is
         * bound as parameter 8 and read from offset + 7. VideoReadId is the primary key and is
         * stored in the "_id" column.
         */
        public final static Property VideoReadId = new Property(0, Long.class, "videoReadId", true, "_id");
        public final static Property UserId = new Property(1, Integer.class, "userId", false, "USER_ID");
        public final static Property ItemId = new Property(2, Integer.class, "ItemId", false, "ITEM_ID");
        public final static Property SubcourseId = new Property(3, Integer.class, "subcourseId", false, "SUBCOURSE_ID");
        public final static Property VideoId = new Property(4, Integer.class, "videoId", false, "VIDEO_ID");
        public final static Property MateriaProperId = new Property(5, Integer.class, "materiaProperId", false, "MATERIA_PROPER_ID");
        public final static Property VideoName = new Property(6, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property ReadTime = new Property(7, Integer.class, "readTime", false, "READ_TIME");
        public final static Property ReadAllTime = new Property(8, Integer.class, "readAllTime", false, "READ_ALL_TIME");
        public final static Property AllTime = new Property(9, Integer.class, "allTime", false, "ALL_TIME");
        /**
         * Declared with Integer.TYPE, the primitive int, where the other integer properties use
         * Integer.class.
         */
        public final static Property UpLoadState = new Property(10, Integer.TYPE, "upLoadState", false, "UP_LOAD_STATE");
        public final static Property RecordTime = new Property(11, String.class, "recordTime", false, "RECORD_TIME");
    }


    /**
     * Builds the DAO without a session.
     */
    public ReadVideoRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to the base class along with the config.
     */
    public ReadVideoRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists instead
        // of failing. "_id" is AUTOINCREMENT, so a row inserted without a key gets a new id, and
        // every column except VIDEO_NAME is NOT NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"READ_VIDEO_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: videoReadId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: ItemId
                "\"SUBCOURSE_ID\" INTEGER NOT NULL ," + // 3: subcourseId
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 4: videoId
                "\"MATERIA_PROPER_ID\" INTEGER NOT NULL ," + // 5: materiaProperId
                "\"VIDEO_NAME\" TEXT," + // 6: videoName
                "\"READ_TIME\" INTEGER NOT NULL ," + // 7: readTime
                "\"READ_ALL_TIME\" INTEGER NOT NULL ," + // 8: readAllTime
                "\"ALL_TIME\" INTEGER NOT NULL ," + // 9: allTime
                "\"UP_LOAD_STATE\" INTEGER NOT NULL ," + // 10: upLoadState
                "\"RECORD_TIME\" TEXT NOT NULL );"); // 11: recordTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_VIDEO_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadVideoRecord entity) {
        // Statements are reused across entities, so clearing first makes any parameter skipped
        // below hold NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long videoReadId = entity.getVideoReadId();
        // A null key leaves parameter 1 NULL, so on insert SQLite assigns the next row id.
        if (videoReadId != null) {
            stmt.bindLong(1, videoReadId);
        }
        // The NOT NULL columns are bound without any null check, so the entity must supply userId
        // through upLoadState and a non-null recordTime.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getSubcourseId());
        stmt.bindLong(5, entity.getVideoId());
        stmt.bindLong(6, entity.getMateriaProperId());

        String videoName = entity.getVideoName();
        // VIDEO_NAME is the only nullable column besides the key, and a null name stays NULL.
        if (videoName != null) {
            stmt.bindString(7, videoName);
        }
        stmt.bindLong(8, entity.getReadTime());
        stmt.bindLong(9, entity.getReadAllTime());
        stmt.bindLong(10, entity.getAllTime());
        stmt.bindLong(11, entity.getUpLoadState());
        stmt.bindString(12, entity.getRecordTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadVideoRecord entity) {
        // Performs the same binding as the DatabaseStatement overload, but for a plain Android
        // SQLiteStatement. Keep the two identical, or stored rows would depend on which statement
        // type the base class uses.
        stmt.clearBindings();

        Long videoReadId = entity.getVideoReadId();
        if (videoReadId != null) {
            stmt.bindLong(1, videoReadId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getSubcourseId());
        stmt.bindLong(5, entity.getVideoId());
        stmt.bindLong(6, entity.getMateriaProperId());

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(7, videoName);
        }
        stmt.bindLong(8, entity.getReadTime());
        stmt.bindLong(9, entity.getReadAllTime());
        stmt.bindLong(10, entity.getAllTime());
        stmt.bindLong(11, entity.getUpLoadState());
        stmt.bindString(12, entity.getRecordTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, and a NULL there yields null rather than
        // a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ReadVideoRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 12 columns starting at offset. Only the key and videoName
        // are checked for NULL, which matches the nullable columns in createTable. For example,
        // with offset 2, userId comes from column 3 and recordTime from column 13.
        ReadVideoRecord entity = new ReadVideoRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // videoReadId
                cursor.getInt(offset + 1), // userId
                cursor.getInt(offset + 2), // ItemId
                cursor.getInt(offset + 3), // subcourseId
                cursor.getInt(offset + 4), // videoId
                cursor.getInt(offset + 5), // materiaProperId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // videoName
                cursor.getInt(offset + 7), // readTime
                cursor.getInt(offset + 8), // readAllTime
                cursor.getInt(offset + 9), // allTime
                cursor.getInt(offset + 10), // upLoadState
                cursor.getString(offset + 11) // recordTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ReadVideoRecord entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same column order
        // as the constructor form.
        entity.setVideoReadId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setItemId(cursor.getInt(offset + 2));
        entity.setSubcourseId(cursor.getInt(offset + 3));
        entity.setVideoId(cursor.getInt(offset + 4));
        entity.setMateriaProperId(cursor.getInt(offset + 5));
        entity.setVideoName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReadTime(cursor.getInt(offset + 7));
        entity.setReadAllTime(cursor.getInt(offset + 8));
        entity.setAllTime(cursor.getInt(offset + 9));
        entity.setUpLoadState(cursor.getInt(offset + 10));
        entity.setRecordTime(cursor.getString(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ReadVideoRecord entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so that later updates and deletes can
        // find it by key.
        entity.setVideoReadId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ReadVideoRecord entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getVideoReadId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadVideoRecord entity) {
        // Unlike getKey, this expects a non-null entity, and a null id counts as having no key.
        return entity.getVideoReadId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be updated after they are stored.
        return true;
    }

}
