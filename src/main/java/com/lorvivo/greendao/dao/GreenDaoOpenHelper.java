/*
 * Opens the greenDAO database and, on any version change, only creates tables that are still
 * missing, leaving existing tables and rows in place.
 */
package com.lorvivo.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库打开帮助类。升级时不删表：只补建缺少的表，已有数据保留。
 */
public class GreenDaoOpenHelper extends DaoMaster.OpenHelper {

    public GreenDaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag makes greenDAO emit CREATE TABLE IF NOT EXISTS. oldVersion and newVersion
        // are ignored, so every upgrade runs this same step whatever the versions are.
        DaoMaster.createAllTables(db, true);
    }
}
