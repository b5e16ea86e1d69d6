/*
 * Maps CourseData objects to rows of the COURSE_DATA table for greenDAO. Properties fixes each
 * column's ordinal, and that ordinal is used three ways: as the column position in createTable, as
 * the bind index minus one in bindValues, and as the cursor offset step in readEntity. Writes bind
 * all seven columns in that order. Reads rebuild or refill an entity starting at a given cursor
 * offset. After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.CourseData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CourseDataDao extends AbstractDao<CourseData, Long> {

    public static final String TABLENAME = "COURSE_DATA";

    /**
     * Properties of entity CourseData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. Ordinal n is bound at index n+1 and read at cursor
         * column offset+n, so Name (6) is bound at 7 and read at offset+6. The fourth argument
         * marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Zs = new Property(1, Integer.class, "zs", false, "ZS");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property Km = new Property(3, Integer.class, "km", false, "KM");
        public final static Property Km_name = new Property(4, String.class, "km_name", false, "KM_NAME");
        public final static Property Zj = new Property(5, Integer.class, "zj", false, "ZJ");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
    }

    public CourseDataDao(DaoConfig config) {
        super(config);
    }

    public CourseDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table statement and the index statement gain IF NOT
        // EXISTS, so running them over an existing schema does nothing instead of raising an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // VERSION, KM, ZJ and NAME are NOT NULL, and these are the columns bindValues binds
        // unconditionally; _id, ZS and KM_NAME are bound only when non-null. The unique index on
        // ZJ means no two rows may share a zj value, so a plain insert of a duplicate fails the
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ZS\" INTEGER," + // 1: zs
                "\"VERSION\" TEXT NOT NULL ," + // 2: version
                "\"KM\" INTEGER NOT NULL ," + // 3: km
                "\"KM_NAME\" TEXT," + // 4: km_name
                "\"ZJ\" INTEGER NOT NULL ," + // 5: zj
                "\"NAME\" TEXT NOT NULL );"); // 6: name
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COURSE_DATA_ZJ_DESC ON \"COURSE_DATA\"" +
                " (\"ZJ\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseData entity) {
        // The statement is reused across entities, so bindings are cleared first. Otherwise a
        // nullable column skipped below would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id is left unbound, which means NULL, and SQLite then assigns the next
        // AUTOINCREMENT key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Integer zs = entity.getZs();
        if (zs != null) {
            stmt.bindLong(2, zs);
        }
        stmt.bindString(3, entity.getVersion());
        stmt.bindLong(4, entity.getKm());

        String km_name = entity.getKm_name();
        if (km_name != null) {
            stmt.bindString(5, km_name);
        }
        stmt.bindLong(6, entity.getZj());
        stmt.bindString(7, entity.getName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseData entity) {
        // This overload binds a raw Android statement exactly as the DatabaseStatement overload
        // above does, so the two must change together when a column is added.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Integer zs = entity.getZs();
        if (zs != null) {
            stmt.bindLong(2, zs);
        }
        stmt.bindString(3, entity.getVersion());
        stmt.bindLong(4, entity.getKm());

        String km_name = entity.getKm_name();
        if (km_name != null) {
            stmt.bindString(5, km_name);
        }
        stmt.bindLong(6, entity.getZj());
        stmt.bindString(7, entity.getName());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, and a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CourseData readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Property ordinal; for example, with offset 3,
        // version comes from column 5 and name from column 9. Only the nullable columns are
        // checked with isNull, and the others are read directly.
        CourseData entity = new CourseData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // zs
                cursor.getString(offset + 2), // version
                cursor.getInt(offset + 3), // km
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // km_name
                cursor.getInt(offset + 5), // zj
                cursor.getString(offset + 6) // name
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseData entity, int offset) {
        // Refills an existing object in place, using the same column mapping as the constructor
        // form above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZs(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setVersion(cursor.getString(offset + 2));
        entity.setKm(cursor.getInt(offset + 3));
        entity.setKm_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZj(cursor.getInt(offset + 5));
        entity.setName(cursor.getString(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseData entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, SQLite's rowid is the _id value, so storing rowId
        // here keeps the entity in step with its row.
        entity.set_id(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CourseData entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CourseData entity) {
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
