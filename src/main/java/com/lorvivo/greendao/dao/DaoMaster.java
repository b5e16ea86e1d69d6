/*
 * Defines the greenDAO schema at version 6 across nine entity DAOs. The constructor registers each
 * DAO class so that daoConfigMap holds one config per table, and every session built by newSession
 * shares this master's Database and that map. createAllTables and dropAllTables call each DAO's
 * static table method in the same order. The nested helpers call them when a database is first
 * created or, for DevOpenHelper, when it is upgraded.
 */
package com.lorvivo.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helpers pass this number to the platform open helper, so a stored database with a lower
     * version goes through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 6;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity DAO has to be added here, in dropAllTables and in the constructor's
        // registrations before its table exists and can be used.
        CourseDataDao.createTable(db, ifNotExists);
        DaysChallDao.createTable(db, ifNotExists);
        LearnRecordDao.createTable(db, ifNotExists);
        PaperDao.createTable(db, ifNotExists);
        QuestionLibDao.createTable(db, ifNotExists);
        ReadVideoRecordDao.createTable(db, ifNotExists);
        RecordDao.createTable(db, ifNotExists);
        UserPaperDao.createTable(db, ifNotExists);
        VersionDataDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        CourseDataDao.dropTable(db, ifExists);
        DaysChallDao.dropTable(db, ifExists);
        LearnRecordDao.dropTable(db, ifExists);
        PaperDao.dropTable(db, ifExists);
        QuestionLibDao.dropTable(db, ifExists);
        ReadVideoRecordDao.dropTable(db, ifExists);
        RecordDao.dropTable(db, ifExists);
        UserPaperDao.dropTable(db, ifExists);
        VersionDataDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the named database and runs onCreate or onUpgrade first when needed,
        // so any older schema is dropped before the session is made.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in StandardDatabase so that both constructors end in the
        // Database form.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CourseDataDao.class);
        registerDaoClass(DaysChallDao.class);
        registerDaoClass(LearnRecordDao.class);
        registerDaoClass(PaperDao.class);
        registerDaoClass(QuestionLibDao.class);
        registerDaoClass(ReadVideoRecordDao.class);
        registerDaoClass(RecordDao.class);
        registerDaoClass(UserPaperDao.class);
        registerDaoClass(VersionDataDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses the Session identity scope, which caches entities by key
        // within the session; DaoManager uses the overload below with None instead.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false gives plain CREATE TABLE statements, because onCreate runs only on an
            // empty database where no table exists yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true tolerates tables that are missing. onCreate then rebuilds every table
            // empty at the new version, so all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
