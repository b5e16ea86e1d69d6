/*
 * Creates and upgrades the local SQLite database that holds one table of downloaded video
 * sections, with the table and column names taken from the VideoCacheT constants. SQLiteOpenHelper
 * calls onCreate when the database file does not exist yet and onUpgrade when the stored version
 * is lower than DATABASE_VERSION. A fresh install therefore builds the full column set at once,
 * while an existing install gains only the columns it lacks. Both paths must end with the same
 * columns, so a new column belongs in the CREATE statement and in a new version-gated ALTER block,
 * with the version raised.
 */
package com.solladex.lorvivo.db.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solladex.lorvivo.db.table.VideoCacheT;

/**
 * sqlite数据库创建
 */
class DBHelper extends SQLiteOpenHelper {
    private final static String DATABASE_NAME = "xkw.db";
    /**
     * Raising this number is what makes onUpgrade run on existing installs, which receive their
     * stored version as oldVersion.
     */
    private final static int DATABASE_VERSION = 4;

    public DBHelper(Context context) {
        //CursorFactory设置为null,使用默认值
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //数据库第一次被创建时onCreate会被调用
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The nullable columns at the end are the ones onUpgrade also adds, so rows written before
        // an upgrade read back NULL there.
        db.execSQL("CREATE TABLE " + VideoCacheT.TABLE + "(" +
                VideoCacheT.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                VideoCacheT.COURSE_ID + " INTEGER NOT NULL  , " +
                VideoCacheT.COURSE_NAME + " VARCHAR NOT NULL  , " +
                VideoCacheT.SUBJECT_ID + " INTEGER NOT NULL  , " +
                VideoCacheT.SUBJECT_NAME + " VARCHAR NOT NULL  , " +
                VideoCacheT.SECTION_ID + " INTEGER NOT NULL  , " +
                VideoCacheT.SECTION_NAME + " VARCHAR NOT NULL  , " +
                VideoCacheT.SECTION_TYPE + " VARCHAR NOT NULL  , " +
                VideoCacheT.SECTION_DOWN_URL + " VARCHAR NOT NULL  , " +
                VideoCacheT.SECTION_DOWN_STATUS + " VARCHAR NOT NULL , " +
                VideoCacheT.SECTION_PLAY_TIME + " VARCHAR , " +//具体时间
                VideoCacheT.SECTION_DOWN_OVER_URL + " VARCHAR NOT NULL , " +
                VideoCacheT.SECTION_DOWN_FRAME_ID + " INTEGER Default 0 NOT NULL , " +//播放进度
                VideoCacheT.ITEM_ID + " INTEGER , " +//所属题库ID
                VideoCacheT.KC_NAME + " VARCHAR , " +//所属课程
                VideoCacheT.PIC_URL + " VARCHAR , " +//所属题库图片
                VideoCacheT.DURATION + " VARCHAR , " +//课件时长
                VideoCacheT.COURSEWARE_URL + " VARCHAR , " +//课件地址
                VideoCacheT.COURSEWARE_URL_NAME + " VARCHAR " +//课件地址名字
                ")");
    }

    //数据库版本升高时onUpgrade会被调用,按旧版本逐步补齐新增列
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The blocks are not exclusive and run in order, so an old install climbs through every
        // later step: from version 1 all seven columns are added, from 2 six, from 3 only the last
        // three.
        if (oldVersion == 1) {
            // SQLite accepts a NOT NULL column on an existing table only when it has a non-null
            // default, which Default 0 supplies for rows already stored.
            db.execSQL("ALTER TABLE " + VideoCacheT.TABLE
                    + " ADD COLUMN " + VideoCacheT.SECTION_DOWN_FRAME_ID + " INTEGER Default 0 NOT NULL ");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE " + VideoCacheT.TABLE
                    + " ADD COLUMN " + VideoCacheT.ITEM_ID + " INTEGER ");
            db.execSQL("ALTER TABLE " + VideoCacheT.TABLE
                    + " ADD COLUMN " + VideoCacheT.KC_NAME + " VARCHAR ");
            db.execSQL("ALTER TABLE " + VideoCacheT.TABLE
                    + " ADD COLUMN " + VideoCacheT.PIC_URL + " VARCHAR ");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE " + VideoCacheT.TABLE
                    + " ADD COLUMN " + VideoCacheT.DURATION + " VARCHAR ");
            db.execSQL("ALTER TABLE " + VideoCacheT.TABLE
                    + " ADD COLUMN " + VideoCacheT.COURSEWARE_URL + " VARCHAR ");
            db.execSQL("ALTER TABLE " + VideoCacheT.TABLE
                    + " ADD COLUMN " + VideoCacheT.COURSEWARE_URL_NAME + " VARCHAR ");

        }
    }
}
