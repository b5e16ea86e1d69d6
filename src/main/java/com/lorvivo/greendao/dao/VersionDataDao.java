/*
 * Maps VersionData objects to rows of the VERSION_DATA table for greenDAO's AbstractDao, following
 * the same layout rule: property ordinal n is column n, bind index n + 1, and cursor column offset
 * + n. Every column except _id is NOT NULL, so those fields are bound and read without null
 * checks. A unique descending index on VERSION_NAME makes SQLite reject a second row that reuses
 * an existing versionName.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.VersionData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VERSION_DATA".
*/
public class VersionDataDao extends AbstractDao<VersionData, Long> {

    public static final String TABLENAME = "VERSION_DATA";

    /**
     * Properties of entity VersionData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property VersionName = new Property(1, Integer.class, "versionName", false, "VERSION_NAME");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property UpdateState = new Property(3, int.class, "updateState", false, "UPDATE_STATE");
    }


    public VersionDataDao(DaoConfig config) {
        super(config);
    }
    
    public VersionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The constraint prefix is also applied to the CREATE UNIQUE INDEX that follows, so with
        // ifNotExists true both statements tolerate objects that already exist. The index has to
        // be created after the table it names.
        db.execSQL("CREATE TABLE " + constraint + "\"VERSION_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"VERSION_NAME\" INTEGER NOT NULL ," + // 1: versionName
                "\"VERSION\" TEXT NOT NULL ," + // 2: version
                "\"UPDATE_STATE\" INTEGER NOT NULL );"); // 3: updateState
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VERSION_DATA_VERSION_NAME_DESC ON \"VERSION_DATA\"" +
                " (\"VERSION_NAME\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes together with the table, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERSION_DATA\"";
        db.execSQL(sql);
    }

    /**
     * versionName, version and updateState have no null check because their columns are NOT NULL,
     * so they must be set before an insert or update. Only a null _id is left unbound, letting
     * SQLite assign it. The SQLiteStatement overload below must stay identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VersionData entity) {
        // Resets all parameters so that an unbound _id writes NULL rather than a value left from
        // an earlier entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getVersionName());
        stmt.bindString(3, entity.getVersion());
        stmt.bindLong(4, entity.getUpdateState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VersionData entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getVersionName());
        stmt.bindString(3, entity.getVersion());
        stmt.bindLong(4, entity.getUpdateState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VersionData readEntity(Cursor cursor, int offset) {
        // Only _id needs an isNull test, since the other three columns cannot hold NULL.
        VersionData entity = new VersionData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // versionName
            cursor.getString(offset + 2), // version
            cursor.getInt(offset + 3) // updateState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VersionData entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersionName(cursor.getInt(offset + 1));
        entity.setVersion(cursor.getString(offset + 2));
        entity.setUpdateState(cursor.getInt(offset + 3));
     }
    
    /**
     * Stores SQLite's new row id on the entity so that hasKey becomes true after the insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(VersionData entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VersionData entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, unlike getKey, so the argument must not be null.
     */
    @Override
    public boolean hasKey(VersionData entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
