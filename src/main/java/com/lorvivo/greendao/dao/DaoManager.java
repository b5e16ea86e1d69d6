/*
 * Keeps one process-wide DaoMaster and DaoSession for the tiku_db.db database in static fields,
 * created by init and read through the static getters. init builds the open helper, then the
 * master, then the session, each only while it is still null, so repeated calls reuse what exists.
 * Any Throwable during this is swallowed, and the getters then return null. clear drops the
 * master, the session and the manager, so init must run again on the instance that getInstance
 * returns next.
 */
package com.lorvivo.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {

    private static final String TAG = "DaoManager";
    private static final String DB_NAME = "tiku_db.db";
    /**
     * The instance is created eagerly. After clear(), getInstance() creates a new one.
     */
    private static volatile DaoManager sDaoManager = new DaoManager();
    private static DaoMaster sDaoMaster;
    private static DaoSession sDaoSession;

    /**
     * 获取实例
     */
    public static DaoManager getInstance() {
        if (sDaoManager == null) {
            synchronized (DaoManager.class) {
                if (sDaoManager == null) {
                    sDaoManager = new DaoManager();
                }
            }
        }
        return sDaoManager;
    }

    private GreenDaoOpenHelper greenDaoOpenHelper;

    public void init(Context context) {

        try {
            // The helper is an instance field while the master and session are static, so a
            // manager created after clear opens a new helper.
            if (greenDaoOpenHelper == null) {
                greenDaoOpenHelper = new GreenDaoOpenHelper(context, DB_NAME, null);
            }
            if (sDaoMaster == null) {
                sDaoMaster = new DaoMaster(getDatabase(greenDaoOpenHelper));
            }
            if (sDaoSession == null) {
                // IdentityScopeType.None turns off the session's entity cache, so each query
                // returns new objects rather than shared instances.
                sDaoSession = sDaoMaster.newSession(IdentityScopeType.None);
            }
        } catch (Throwable throwable) {
            // initialization failures are ignored
        }
    }

    public synchronized SQLiteDatabase getDatabase(GreenDaoOpenHelper helper) {
        return helper.getWritableDatabase();
    }

    /**
     * 获取DaoMaster
     */
    public static DaoMaster getDaoMaster() {
        return sDaoMaster;
    }

    /**
     * 获取DaoSession
     */
    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    /**
     * 设置调试模式
     */
    public void setDebug() {
        // These are static flags on QueryBuilder, so logging applies to every query in the process
        // until the flags are reset.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * This drops the master and session; a later getInstance() returns a fresh manager for init.
     */
    public void clear() {
        if (sDaoMaster != null) {
            sDaoMaster = null;
        }
        if (sDaoSession != null) {
            // The session is cleared before its reference is dropped, which releases its per-DAO
            // cached state.
            sDaoSession.clear();
            sDaoSession = null;
        }
        sDaoManager = null;
    }
}
