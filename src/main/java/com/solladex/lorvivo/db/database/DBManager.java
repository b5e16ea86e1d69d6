/*
 * Keeps the video download cache in one SQLite table, VideoCacheT, reached through a database that
 * DBHelper opens. It inserts rows built from VideoCacheT objects, changes their download status,
 * play time and download id, deletes them, and reads them back as VideoCacheT, Course-with-Video,
 * CourseSetList or OrderDetial objects. The text column section_down_status drives most queries:
 * rows with 0 are listed by SelectAllByDownLoad, UpdateBySectionDownUrl moves a row to 1, which
 * the finished-download queries filter on, and UpdateFileDeleteBySectionDownUrl sets -1, which no
 * query here selects. Open must run before any other method, because db stays null until then.
 * Every query shares one cursor field.
 */
package com.solladex.lorvivo.db.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solladex.lorvivo.db.table.VideoCacheT;
import com.solladex.lorvivo.entity.course.CourseSetList;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance wraps one helper and at most one open database handle at a time; callers pair Open
 * and Close around their work.
 */
public class DBManager {

    /**
     * Created once in the constructor; Open asks it for a writable database each time it runs.
     */
    private DBHelper dbHelper;
    /**
     * Null until Open runs, so calling any query or update first throws a NullPointerException;
     * after Close it still points at the closed handle until Open replaces it.
     */
    private SQLiteDatabase db = null;
    /**
     * Shared by every query method and reassigned by each one, so a cursor is only meaningful
     * inside the method that just created it.
     */
    private Cursor cursor = null;

    /**
     * Only builds the helper; no database is opened here, which leaves that to Open.
     */
    public DBManager(Context c) {
        dbHelper = new DBHelper(c);
    }

    /**
     * 插入单条
     */
    public void InsertVideoCacheT(VideoCacheT videocache) {
        // The values go in table column order, because the INSERT below names no columns; the
        // leading null fills the first column. String.valueOf turns each numeric id into text, and
        // a null reference would be stored as the four-letter text null, which the item_id readers
        // below skip.
        String[] args = {null, String.valueOf(videocache.course_id),
                videocache.course_name,
                String.valueOf(videocache.subject_id), videocache.subject_name, String.valueOf(videocache.section_id),
                videocache.section_name, videocache.section_type, videocache.section_down_url, videocache.section_down_status,
                videocache.section_paly_time, videocache.section_down_over_url, videocache.section_down_frame_id, String.valueOf(videocache.item_id), videocache.kc_name,
                videocache.pic_url, videocache.duration, videocache.courseware_url, videocache.courseware_url_name
        };
        // Nineteen placeholders match the nineteen entries of args; adding a field to the table
        // means adding it to both, in the same position, here and in InsertMoreVideoCacheT.
        db.execSQL("INSERT INTO VideoCacheT VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ", args);
    }

    /**
     * 插入例表
     */
    public void InsertMoreVideoCacheT(List<VideoCacheT> videocaches) {
        try {
            // All inserts of the list run inside one transaction, so the rows are written in a
            // single commit rather than one commit per row.
            db.beginTransaction();
            for (VideoCacheT videocache : videocaches) {
                String[] args = {null, String.valueOf(videocache.course_id),
                        videocache.course_name,
                        String.valueOf(videocache.subject_id), videocache.subject_name, String.valueOf(videocache.section_id),
                        videocache.section_name, videocache.section_type, videocache.section_down_url, videocache.section_down_status,
                        videocache.section_paly_time, videocache.section_down_over_url, videocache.section_down_frame_id, String.valueOf(videocache.item_id),
                        videocache.kc_name, videocache.pic_url, videocache.duration, videocache.courseware_url, videocache.courseware_url_name
                };
                // Same column order and placeholder count as InsertVideoCacheT; the two argument
                // arrays must be kept identical.
                db.execSQL("INSERT INTO VideoCacheT VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ", args);
            }
        } catch (Exception e) {
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }


    /**
     * 通过Id  删除
     */
    public void DeleteBySectionId(String Id) {
        // Removes only rows for this section whose status is the text 1, the finished downloads;
        // pending rows for the same section stay.
        db.execSQL(" DELETE FROM VideoCacheT WHERE section_id =?  AND section_down_status = 1 ",
                new String[]{
                        Id
                });
    }

    /**
     * 通过Ids  删除
     */
    public void DeleteBySectionId(List<String> Ids) {
        // One transaction covers every delete; an exception from execSQL leaves this method before
        // setTransactionSuccessful, so endTransaction is never reached for that call.
        db.beginTransaction();
        for (String v : Ids) {
            db.execSQL(" DELETE FROM VideoCacheT WHERE section_id =?  AND section_down_status = 1 ",
                    new String[]{
                            v
                    });
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * 通过下载地址  删除
     */
    public void DeleteBySectionUrls(List<String> Ids) {
        db.beginTransaction();
        for (String v : Ids) {
            // Unlike the section-id deletes, this one matches on the download URL and removes only
            // pending rows, those with status 0; finished rows with that URL stay.
            db.execSQL(" DELETE FROM VideoCacheT WHERE section_down_url =?  AND section_down_status = 0 ",
                    new String[]{
                            v
                    });
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * 删除掉VideoCacheT表中所有重复的数据
     */
    public void DeleteRepeatTheMessage() {
        // A row survives if it holds the highest ROWID of its section_down_url group or of its
        // section_name group; it is deleted only when it is the latest in neither. Example: rows
        // 1, 2, 3 share one URL, rows 1 and 2 are named X and row 3 is Y; the URL keeps 3, name X
        // keeps 2 and Y keeps 3, so only row 1 is deleted. Status is not checked, so pending and
        // finished rows are both pruned.
        String sql = "DELETE FROM VideoCacheT WHERE ROWID NOT IN (" +
                "SELECT MAX(ROWID) FROM VideoCacheT GROUP BY section_down_url" +
                ") AND  ROWID NOT IN (" +
                "SELECT MAX(ROWID) FROM VideoCacheT GROUP BY section_name" +
                ")";
        db.execSQL(sql);
    }

    /**
     * @param Ids 通过itemIds 删除数据表
     */
    public boolean deleteByItemIds(List<String> Ids) {
        // Returns true only when every delete ran; an item id with no finished rows still counts
        // as success, since the DELETE simply matches nothing.
        try {
            db.beginTransaction();
            for (String v : Ids) {
                db.execSQL(" DELETE FROM VideoCacheT WHERE item_id =?  AND section_down_status = 1 ",
                        new String[]{
                                v
                        });
            }
            // Marks the transaction as committed only after the whole loop has run, so a failure
            // part-way leaves it unmarked.
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ending the transaction without setTransactionSuccessful rolls back the deletes
            // already run in this loop, so a false result means no row was removed.
            db.endTransaction();
            return false;
        }
        db.endTransaction();
        return true;
    }

    /**
     * 删除已下载完成的数据
     */
    public boolean deleteAllCacheOver() {
        try {
            db.beginTransaction();
            // Removes every finished row at once, without touching the downloaded files; a failure
            // rolls back the delete and returns false, the same as deleteByItemIds.
            db.execSQL(" DELETE FROM VideoCacheT WHERE section_down_status = ? ",
                    new String[]{
                            "1"
                    });
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            db.endTransaction();
            return false;
        }
        db.endTransaction();
        return true;
    }


    /**
     * 通过下载地址 标记为已删除
     */
    public void UpdateFileDeleteBySectionDownUrl(String section_down_url) {
        ContentValues values = new ContentValues();
        // Sets status -1 on every row with this URL; -1 matches neither the 0 nor the 1 filters
        // used by the queries here, so those rows drop out of all of them, yet they stay in the
        // table.
        values.put("section_down_status", "-1");
        db.update("VideoCacheT", values, "section_down_url=?", new String[]{String.valueOf(section_down_url)});
    }


    /**
     * 通过下载地址 标记为下载完成
     */
    public void UpdateBySectionDownUrl(String section_down_url) {
        ContentValues values = new ContentValues();
        // Marks every row with this URL as finished, which makes it visible to all the status-1
        // queries such as SelectAll.
        values.put("section_down_status", "1");
        // The download id is cleared to empty text once the download is done;
        // UpdataDownloadIdBySectionId is the only method here that writes it.
        values.put("section_down_frame_id", "");
        db.update("VideoCacheT", values, "section_down_url=?", new String[]{String.valueOf(section_down_url)});
    }


    /**
     * 更新播放时间
     *
     * @param section_paly_time 播放时间
     * @param section_id        小节ID
     */
    public void UpdataBySectionId(String section_id, String section_paly_time) {
        ContentValues values = new ContentValues();
        // Updates every row with this section id, whatever its status, so a duplicate row for the
        // same section gets the same play time.
        values.put("section_paly_time", section_paly_time);
        db.update("VideoCacheT", values, "section_id=?", new String[]{String.valueOf(section_id)});
    }

    /**
     * 更新downloadId
     *
     * @param downloadid downloadId
     * @param section_id 小节ID
     */
    public void UpdataDownloadIdBySectionId(String section_id, int downloadid) {
        ContentValues values = new ContentValues();
        // The int download id is stored as text, as every column value in this class is.
        values.put("section_down_frame_id", String.valueOf(downloadid));
        db.update("VideoCacheT", values, "section_id=?", new String[]{String.valueOf(section_id)});
    }


    /**
     * 通过下载时的DownLodBean.section_id查询数据
     *
     * @param section_id 下载时的DownLodBean.section_id
     */
    public VideoCacheT SelectBySectionId(String section_id) {
        // When nothing matches, this fresh object is returned unchanged with its default fields,
        // not null, so callers cannot tell a miss from a row without checking the fields.
        VideoCacheT vct = new VideoCacheT();
        cursor = db.rawQuery("SELECT DISTINCT * FROM VideoCacheT WHERE section_id=? ORDER BY section_id ASC ",
                new String[]{section_id});
        // Every matching row is copied into the same object, so with several rows for one section
        // the last row read wins.
        if (cursor.moveToFirst()) {
            do {
                // Integer.parseInt throws NumberFormatException if the stored id text is empty or
                // not a number, which aborts the whole query.
                vct.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                vct.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                vct.setSubject_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("subject_id"))));
                vct.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                vct.setSection_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("section_id"))));
                vct.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
                vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                vct.setSection_down_url(cursor.getString(cursor.getColumnIndex("section_down_url")));
                vct.setSection_down_status(cursor.getString(cursor.getColumnIndex("section_down_status")));
                vct.setSection_paly_time(cursor.getString(cursor.getColumnIndex("section_paly_time")));
                vct.setSection_down_over_url(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                vct.setSection_down_frame_id(cursor.getString(cursor.getColumnIndex("section_down_frame_id")));
                String str = cursor.getString(cursor.getColumnIndex("item_id"));
                // item_id may be empty or the text null, so it is parsed only when it holds
                // something else; otherwise the object keeps its default item id.
                if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                    vct.setItem_id(Integer.parseInt(str));
                }
                vct.setKc_name(cursor.getString(cursor.getColumnIndex("kc_name")));
                vct.setPic_url(cursor.getString(cursor.getColumnIndex("pic_url")));
                vct.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                vct.setCourseware_url(cursor.getString(cursor.getColumnIndex("courseware_url")));
                vct.setCourseware_url_name(cursor.getString(cursor.getColumnIndex("courseware_url_name")));
            } while (cursor.moveToNext());
        }
        // Closing here releases the cursor, though the shared field keeps pointing at the closed
        // instance until the next query replaces it.
        cursor.close();
        return vct;
    }

    /**
     * 通过下载时的DownLodBean.section_id 查询数据
     */
    public VideoCacheT SelectBySectionName(String section_name) {
        // Same single-object, last-row-wins behaviour as SelectBySectionId, but the match is on
        // section_name, so sections that share a name are folded into one result.
        VideoCacheT vct = new VideoCacheT();
        cursor = db.rawQuery("SELECT DISTINCT * FROM VideoCacheT WHERE section_name=? ORDER BY section_id ASC ",
                new String[]{section_name});
        if (cursor.moveToFirst()) {
            do {
                vct.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                vct.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                vct.setSubject_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("subject_id"))));
                vct.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                vct.setSection_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("section_id"))));
                vct.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
                vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                vct.setSection_down_url(cursor.getString(cursor.getColumnIndex("section_down_url")));
                vct.setSection_down_status(cursor.getString(cursor.getColumnIndex("section_down_status")));
                vct.setSection_paly_time(cursor.getString(cursor.getColumnIndex("section_paly_time")));
                vct.setSection_down_over_url(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                vct.setSection_down_frame_id(cursor.getString(cursor.getColumnIndex("section_down_frame_id")));
                String str = cursor.getString(cursor.getColumnIndex("item_id"));
                if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                    vct.setItem_id(Integer.parseInt(str));
                }
                // Only the fields up to pic_url are copied; duration and the courseware fields
                // stay at their defaults in the returned object.
                vct.setKc_name(cursor.getString(cursor.getColumnIndex("kc_name")));
                vct.setPic_url(cursor.getString(cursor.getColumnIndex("pic_url")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vct;
    }


    /**
     * 查询所有分集下载数据
     *
     * @param section_ids SectionId  数组
     */
    public List<VideoCacheT> SelectBySectionIds(List<String> section_ids) {
        // Results are appended in the order of section_ids, each id's rows sorted by section_id; a
        // repeated id in the input adds its rows twice.
        List<VideoCacheT> vcs = new ArrayList<>();
        String sql = "SELECT DISTINCT * FROM VideoCacheT WHERE section_id=? ORDER BY section_id ASC ";
        // The transaction wraps only reads, so committing it changes no data.
        db.beginTransaction();
        for (String v : section_ids) {
            // Each pass replaces the shared cursor with a new query for the next id.
            cursor = db.rawQuery(sql,
                    new String[]{v});
            if (cursor.moveToFirst()) {
                do {
                    VideoCacheT vct = new VideoCacheT();
                    vct.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                    vct.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                    vct.setSubject_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("subject_id"))));
                    vct.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                    vct.setSection_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("section_id"))));
                    vct.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
                    vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                    vct.setSection_down_url(cursor.getString(cursor.getColumnIndex("section_down_url")));
                    vct.setSection_down_status(cursor.getString(cursor.getColumnIndex("section_down_status")));
                    vct.setSection_paly_time(cursor.getString(cursor.getColumnIndex("section_paly_time")));
                    vct.setSection_down_over_url(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                    vct.setSection_down_frame_id(cursor.getString(cursor.getColumnIndex("section_down_frame_id")));
                    String str = cursor.getString(cursor.getColumnIndex("item_id"));
                    if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                        vct.setItem_id(Integer.parseInt(str));
                    }
                    vct.setKc_name(cursor.getString(cursor.getColumnIndex("kc_name")));
                    vct.setPic_url(cursor.getString(cursor.getColumnIndex("pic_url")));
                    vct.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                    vct.setCourseware_url(cursor.getString(cursor.getColumnIndex("courseware_url")));
                    vct.setCourseware_url_name(cursor.getString(cursor.getColumnIndex("courseware_url_name")));
                    // Unlike SelectBySectionId, every matching row becomes its own object, so
                    // duplicates for one section all appear in the list.
                    vcs.add(vct);
                } while (cursor.moveToNext());
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return vcs;
    }

    /**
     * 查询所有分集下载数据
     */
    public List<VideoCacheT> selectByItemIds(List<String> Ids) {
        List<VideoCacheT> vcs = new ArrayList<>();
        // Same loop as SelectBySectionIds, but keyed on item_id and without DISTINCT, so exact
        // duplicate rows are all returned.
        String sql = "SELECT * FROM VideoCacheT WHERE item_id=? ORDER BY section_id ASC ";
        db.beginTransaction();
        for (String v : Ids) {
            cursor = db.rawQuery(sql,
                    new String[]{v});
            if (cursor.moveToFirst()) {
                do {
                    VideoCacheT vct = new VideoCacheT();
                    vct.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                    vct.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                    vct.setSubject_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("subject_id"))));
                    vct.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                    vct.setSection_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("section_id"))));
                    vct.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
                    vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                    vct.setSection_down_url(cursor.getString(cursor.getColumnIndex("section_down_url")));
                    vct.setSection_down_status(cursor.getString(cursor.getColumnIndex("section_down_status")));
                    vct.setSection_paly_time(cursor.getString(cursor.getColumnIndex("section_paly_time")));
                    vct.setSection_down_over_url(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                    vct.setSection_down_frame_id(cursor.getString(cursor.getColumnIndex("section_down_frame_id")));
                    String str = cursor.getString(cursor.getColumnIndex("item_id"));
                    if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                        vct.setItem_id(Integer.parseInt(str));
                    }
                    vct.setKc_name(cursor.getString(cursor.getColumnIndex("kc_name")));
                    vct.setPic_url(cursor.getString(cursor.getColumnIndex("pic_url")));
                    vct.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                    vct.setCourseware_url(cursor.getString(cursor.getColumnIndex("courseware_url")));
                    vct.setCourseware_url_name(cursor.getString(cursor.getColumnIndex("courseware_url_name")));
                    vcs.add(vct);
                } while (cursor.moveToNext());
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return vcs;
    }

    /**
     * 查询所有课程下载
     */
    public List<VideoCacheT> SelectByClassId() {
        List<VideoCacheT> vcs = new ArrayList<>();
        // DISTINCT over course_id, course_name and section_type yields one entry per course and
        // section-type pair among finished downloads; the other fields of each object stay at
        // their defaults.
        cursor = db.rawQuery("SELECT DISTINCT course_id, course_name, section_type FROM VideoCacheT WHERE section_down_status=?" +
                        " ORDER BY course_id ASC , section_type ASC ",
                new String[]{"1"});
        if (cursor.moveToFirst()) {
            do {
                VideoCacheT vct = new VideoCacheT();
                // Only course id, course name and section type are set, matching the three
                // selected columns; asking the cursor for any other column would return -1 from
                // getColumnIndex.
                vct.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                vct.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                vcs.add(vct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vcs;
    }


    /**
     * 查询课程下专区的下载情况
     *
     * @param section_type 专区类型
     * @param course_id    课程ID
     */
    public List<VideoCacheT> SelectByCourseId(String course_id, String section_type) {
        List<VideoCacheT> vcs = new ArrayList<>();
        // course_id and section_type arrive as text and are compared with the stored text, so 5
        // and 05 would not match.
        cursor = db.rawQuery("SELECT DISTINCT subject_id, subject_name, section_type FROM VideoCacheT " +
                        "WHERE section_down_status=? AND course_id =?  AND section_type =?  ORDER BY course_id ASC ",
                new String[]{"1", course_id,section_type});
        if (cursor.moveToFirst()) {
            do {
                VideoCacheT vct = new VideoCacheT();
                vct.setSubject_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("subject_id"))));
                vct.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                vcs.add(vct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vcs;
    }

    /**
     * 查询科目下专区的已下载小节
     */
    public List<VideoCacheT> SelectBySubjectId(String subject_id, String section_type) {
        List<VideoCacheT> vcs = new ArrayList<>();
        // Lists the finished sections of one subject and section type, each with the local path in
        // section_down_over_url, in section_id order.
        cursor = db.rawQuery("SELECT DISTINCT section_id, section_name, section_down_over_url FROM VideoCacheT WHERE section_down_status=? AND subject_id =?  AND section_type =?  ORDER BY section_id ASC ",
                new String[]{"1", subject_id, section_type});
        if (cursor.moveToFirst()) {
            do {
                VideoCacheT vct = new VideoCacheT();
                vct.setSection_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("section_id"))));
                vct.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
                vct.setSection_down_over_url(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                vcs.add(vct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vcs;
    }

    /*
     * 查询课程下所有已完成的下载
     */
    public List<VideoCacheT> SelectByCourseIdAll(String course_id) {
        List<VideoCacheT> vcs = new ArrayList<>();
        // Every finished row of the course, one object per row, ordered by subject_id; rows
        // sharing a subject keep the order the database returns them in.
        cursor = db.rawQuery("SELECT DISTINCT * FROM VideoCacheT WHERE section_down_status=? AND course_id=? ORDER BY subject_id ASC ",
                new String[]{"1", course_id});
        if (cursor.moveToFirst()) {
            do {
                VideoCacheT vct = new VideoCacheT();
                vct.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                vct.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                vct.setSubject_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("subject_id"))));
                vct.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                vct.setSection_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("section_id"))));
                vct.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
                vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                vct.setSection_down_url(cursor.getString(cursor.getColumnIndex("section_down_url")));
                vct.setSection_down_status(cursor.getString(cursor.getColumnIndex("section_down_status")));
                vct.setSection_paly_time(cursor.getString(cursor.getColumnIndex("section_paly_time")));
                vct.setSection_down_over_url(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                vct.setSection_down_frame_id(cursor.getString(cursor.getColumnIndex("section_down_frame_id")));
                String str = cursor.getString(cursor.getColumnIndex("item_id"));
                if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                    vct.setItem_id(Integer.parseInt(str));
                }
                vct.setKc_name(cursor.getString(cursor.getColumnIndex("kc_name")));
                vct.setPic_url(cursor.getString(cursor.getColumnIndex("pic_url")));
                vct.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                vct.setCourseware_url(cursor.getString(cursor.getColumnIndex("courseware_url")));
                vct.setCourseware_url_name(cursor.getString(cursor.getColumnIndex("courseware_url_name")));
                vcs.add(vct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vcs;
    }

    /**
     * 查询所有下载已完成数据
     *
     * @return list
     */
    public List<VideoCacheT> SelectAll() {
        List<VideoCacheT> vcs = new ArrayList<>();
        // Every finished row in the whole table, one object per row, ordered by section_id.
        cursor = db.rawQuery("SELECT DISTINCT * FROM VideoCacheT WHERE section_down_status=? ORDER BY section_id ASC ",
                new String[]{"1"});
        if (cursor.moveToFirst()) {
            do {
                VideoCacheT vct = new VideoCacheT();
                vct.setCourse_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                vct.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                vct.setSubject_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("subject_id"))));
                vct.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                vct.setSection_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("section_id"))));
                vct.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
                vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                vct.setSection_down_url(cursor.getString(cursor.getColumnIndex("section_down_url")));
                vct.setSection_down_status(cursor.getString(cursor.getColumnIndex("section_down_status")));
                vct.setSection_paly_time(cursor.getString(cursor.getColumnIndex("section_paly_time")));
                vct.setSection_down_over_url(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                vct.setSection_down_frame_id(cursor.getString(cursor.getColumnIndex("section_down_frame_id")));
                String str = cursor.getString(cursor.getColumnIndex("item_id"));
                if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                    vct.setItem_id(Integer.parseInt(str));
                }
                vct.setKc_name(cursor.getString(cursor.getColumnIndex("kc_name")));
                vct.setPic_url(cursor.getString(cursor.getColumnIndex("pic_url")));
                vct.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                vct.setCourseware_url(cursor.getString(cursor.getColumnIndex("courseware_url")));
                vct.setCourseware_url_name(cursor.getString(cursor.getColumnIndex("courseware_url_name")));
                vcs.add(vct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vcs;
    }

    /**
     * 根据专区类型和课程ID  查出所有已完成的下载视频
     *
     * @return list
     */
    public List<Course> selectCacheOverVideos(Integer subId, String proper) {
        // Each subject becomes one Course, carrying its finished Video entries, and the list is
        // filled from rstMap at the end.
        List<Course> rst = new ArrayList<>();
        // Keyed by subject_id, so rows of the same subject are gathered into one Course even when
        // they are not next to each other in section order.
        Map<Integer, Course> rstMap = new HashMap<Integer, Course>();

        // subId is matched against course_id, not subject_id; the subjects found under that course
        // become the Course entries of the result.
        cursor = db.rawQuery("SELECT * FROM VideoCacheT WHERE section_down_status = ? AND course_id = ? AND section_type = ?  ORDER BY section_id ASC ",
                new String[]{"1", String.valueOf(subId), proper});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Video video = new Video();
                video.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("section_id"))));
                video.setSubcourseId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                video.setVideoTitle(cursor.getString(cursor.getColumnIndex("section_name")));
                video.setVideoUrl(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                video.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                video.setCoursewareUrl(cursor.getString(cursor.getColumnIndex("courseware_url")));
                video.setCoursewareUrlName(cursor.getString(cursor.getColumnIndex("courseware_url_name")));
                // Each Video takes its section type from the argument, since all rows here already
                // matched it in the query.
                video.setMateriaProper(proper);
                Integer subjectId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("subject_id")));
                // First row of a subject creates its Course with a one-element Video list.
                // Example: rows (subject 5, section 10), (7, 11), (5, 12) give Course 5 with
                // videos 10 and 12, and Course 7 with video 11.
                if (!rstMap.containsKey(subjectId)) {
                    Course c = new Course();
                    c.setId(subjectId);
                    c.setName(cursor.getString(cursor.getColumnIndex("subject_name")));
                    List<Video> videos = new ArrayList<Video>();
                    videos.add(video);
                    c.setVideos(videos);
                    rstMap.put(subjectId, c);
                } else {
                    // A later row of the same subject is added to the existing list, so within a
                    // Course the videos keep ascending section_id order.
                    Course c = rstMap.get(subjectId);
                    List<Video> videos = c.getVideos();
                    if (videos != null) {
                        videos.add(video);
                    }
                    c.setVideos(videos);
                    rstMap.put(subjectId, c);
                }
            } while (cursor.moveToNext());
        }

        // The Courses come out in HashMap iteration order, which is not tied to subject_id or
        // section order.
        if (!rstMap.isEmpty()) {
            for (Map.Entry<Integer, Course> e : rstMap.entrySet()) {
                rst.add(e.getValue());
            }
        }
        cursor.close();
        return rst;
    }

    /**
     * 查询已缓存课程列表
     */
    public List<CourseSetList> selectCacheOverCourseByItemId(Integer itemId) {
        List<CourseSetList> rst = new ArrayList<CourseSetList>();

        // DISTINCT over course, name, subject and section type yields one entry per distinct
        // combination of those four columns; since subject_id is selected but not copied, one
        // course and type can appear once per subject.
        cursor = db.rawQuery("SELECT DISTINCT course_id , course_name , subject_id , section_type FROM VideoCacheT WHERE section_down_status = ? AND item_id = ?  ORDER BY section_id ASC ",
                new String[]{"1", String.valueOf(itemId)});

        if (cursor != null && cursor.moveToFirst()) {
            do {
                CourseSetList courseSetList = new CourseSetList();
                courseSetList.setSubcourseId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("course_id"))));
                courseSetList.setSubcourseName(cursor.getString((cursor.getColumnIndex("course_name"))));
                String proper = cursor.getString(cursor.getColumnIndex("section_type"));
                courseSetList.setMateriaProper(proper);
                // Section types 1 to 4 each get a fixed display label; any other value leaves the
                // label unset while MateriaProper still holds the raw text.
                if ("1".equals(proper)) {
                    courseSetList.setMateriaProperName("精讲");
                } else if ("2".equals(proper)) {
                    courseSetList.setMateriaProperName("冲刺");
                } else if ("3".equals(proper)) {
                    courseSetList.setMateriaProperName("押题");
                } else if ("4".equals(proper)) {
                    courseSetList.setMateriaProperName("直播");
                }

                rst.add(courseSetList);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return rst;
    }

    /**
     * 查询所有已完成的课程
     *
     * @return 已下载的课程
     */
    public List<OrderDetial> selectAllCacheOverCourse(String itemIds) {
        // Counts finished rows per item id and keeps only the items named in itemIds; an empty or
        // null itemIds returns an empty list even when rows exist.
        List<OrderDetial> courseList = new ArrayList<>();
        Map<Integer, OrderDetial> courseMap = new HashMap<Integer, OrderDetial>();

        // The argument is not used in the query; filtering by itemIds happens after all finished
        // rows have been counted.
        cursor = db.rawQuery("SELECT item_id , kc_name , pic_url FROM VideoCacheT WHERE section_down_status=? ORDER BY section_id ASC ",
                new String[]{"1"});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Integer itemId = cursor.getInt(cursor.getColumnIndex("item_id"));
                if (itemId != null) {
                    Integer xbId = itemId;
                    // The first row of an item sets its name and picture; later rows only add one
                    // to its count, so kc_name and pic_url come from its lowest section_id.
                    if (courseMap.containsKey(xbId)) {
                        OrderDetial course = courseMap.get(xbId);
                        // Example: three finished rows with item_id 12 leave that OrderDetial with
                        // count 3.
                        Integer videoCount = course.getCount() + 1;
                        course.setCount(videoCount);
                        courseMap.put(xbId, course);
                    } else {
                        OrderDetial course = new OrderDetial();
                        course.setItemsId(xbId);
                        course.setCount(1);
                        course.setKcname(cursor.getString(cursor.getColumnIndex("kc_name")));
                        course.setPicUrl(cursor.getString(cursor.getColumnIndex("pic_url")));
                        courseMap.put(xbId, course);
                    }
                }
            } while (cursor.moveToNext());
        }
        // Both conditions must hold; with no finished rows or no itemIds the loop is skipped and
        // the list stays empty.
        if (!courseMap.isEmpty() && !TextUtils.isEmpty(itemIds)) {
            for (Map.Entry<Integer, OrderDetial> e : courseMap.entrySet()) {
                // itemIds must wrap each id in vertical bars, so "|12|34|" keeps items 12 and 34;
                // the bars stop item 3 from matching inside 34.
                if (itemIds.contains("|" + e.getKey() + "|")) {
                    courseList.add(e.getValue());
                }
            }
        }
        cursor.close();
        return courseList;
    }

    /**
     * 查询所有未下载完成数据
     */
    public List<VideoCacheT> SelectAllByDownLoad() {
        List<VideoCacheT> vcs = new ArrayList<>();
        // Pending rows are those with status 0; rows marked -1 or 1 are left out.
        cursor = db.rawQuery("SELECT DISTINCT * FROM VideoCacheT WHERE section_down_status=? ORDER BY section_id ASC ",
                new String[]{"0"});
        if (cursor.moveToFirst()) {
            do {
                VideoCacheT vct = new VideoCacheT();
                // Unlike the finished-row queries, each numeric id here is parsed only when its
                // text is non-empty, so a pending row with a blank id keeps the default value
                // instead of throwing.
                String str = cursor.getString(cursor.getColumnIndex("course_id"));
                if (!TextUtils.isEmpty(str)) {
                    vct.setCourse_id(Integer.parseInt(str));
                }
                vct.setCourse_name(cursor.getString(cursor.getColumnIndex("course_name")));
                String str1 = cursor.getString(cursor.getColumnIndex("subject_id"));
                if (!TextUtils.isEmpty(str1)) {
                    vct.setSubject_id(Integer.parseInt(str1));
                }
                vct.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
                String str2 = cursor.getString(cursor.getColumnIndex("section_id"));
                if (!TextUtils.isEmpty(str2)) {
                    vct.setSection_id(Integer.parseInt(str2));
                }
                vct.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
                vct.setSection_type(cursor.getString(cursor.getColumnIndex("section_type")));
                vct.setSection_down_url(cursor.getString(cursor.getColumnIndex("section_down_url")));
                vct.setSection_down_status(cursor.getString(cursor.getColumnIndex("section_down_status")));
                vct.setSection_paly_time(cursor.getString(cursor.getColumnIndex("section_paly_time")));
                vct.setSection_down_over_url(cursor.getString(cursor.getColumnIndex("section_down_over_url")));
                vct.setSection_down_frame_id(cursor.getString(cursor.getColumnIndex("section_down_frame_id")));
                // item_id is also skipped when it holds the text null, as in the other full-row
                // readers.
                String str3 = cursor.getString(cursor.getColumnIndex("item_id"));
                if (!TextUtils.isEmpty(str3) && !"null".equalsIgnoreCase(str3)) {
                    vct.setItem_id(Integer.parseInt(str3));
                }
                vct.setKc_name(cursor.getString(cursor.getColumnIndex("kc_name")));
                vct.setPic_url(cursor.getString(cursor.getColumnIndex("pic_url")));
                vct.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                vct.setCourseware_url(cursor.getString(cursor.getColumnIndex("courseware_url")));
                vct.setCourseware_url_name(cursor.getString(cursor.getColumnIndex("courseware_url_name")));
                vcs.add(vct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return vcs;
    }


    /***
     * 打开数据库
     */
    public void Open() {
        // If a handle is already open it is closed first and a new writable one fetched, so any
        // cursor still open on the old handle can no longer be used.
        if (db != null && db.isOpen()) {
            db.close();
            db = dbHelper.getWritableDatabase();
        } else {
            db = dbHelper.getWritableDatabase();
        }
    }

    /***
     * 关闭数据库
     */
    public void Close() {
        // Closes only an open handle, so calling Close twice or before Open does nothing; the
        // field is not cleared, and Open must run again before further use.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

}
