/*
 * Stores and looks up video playback records in a greenDAO table, using the session held by
 * DaoManager. insert stamps each record with the current time as a "yyyy-MM-dd HH:mm:ss" string.
 * Both lookups sort on that string in descending order to pick the newest match; this works
 * because the fixed-width format sorts as text in time order. Each database call sits in a try
 * block, so errors are logged through ToolUtils.Log instead of thrown.
 */
package com.lorvivo.greendao.util;

import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.dao.ReadVideoRecordDao;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.entity.User;

import java.text.SimpleDateFormat;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 视频记录
 */

public class ReadVideoRecordUtils {
	/**
	 * 类名
	 */
	private static final String TAG = ReadVideoRecordUtils.class.getSimpleName();

	/**
	 * 视频记录DAO
	 */
	private  ReadVideoRecordDao readVideoRecordDao ;

	/**
	 * The DAO is fetched once here. If no session exists yet, the field stays null, and later
	 * calls fail inside their try blocks and only log.
	 */
	public ReadVideoRecordUtils() {
		if(DaoManager.getDaoSession()!=null){
			readVideoRecordDao =DaoManager.getDaoSession().getReadVideoRecordDao();
		}
	}
	public void insert(ReadVideoRecord readVideoRecord){
		if(readVideoRecord!=null){
			try {
				// The stamp overwrites any record time the caller set. A new SimpleDateFormat is
				// built on each call, so no formatter instance is shared.
				readVideoRecord.setRecordTime(String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())));
				readVideoRecordDao.insert(readVideoRecord);
			} catch (Throwable e) {
				ToolUtils.Log(TAG, "insert readVideoRecord error:" + e);
			}
		}


	}


	/**
	 * 根据videoId itemID和用户id查记录 videoid = 0当成未传参
	 * @return
	 */
	public ReadVideoRecord SelectbyVideoId(User user, Integer VideoId, Integer ItemId){
		ReadVideoRecord readVideoRecord = null;
		if(user!=null){
			try {
				// VideoId chooses the filter. A value of 0 matches any video for this user and
				// item, and a positive id also matches that video. A negative id drops the item
				// filter as well and returns the user's newest record. A null VideoId throws on
				// unboxing, and the method returns null.
				if (VideoId>-1){
					QueryBuilder<ReadVideoRecord> builder = readVideoRecordDao.queryBuilder();
					if (VideoId!=0)
						builder.where(ReadVideoRecordDao.Properties.VideoId.eq(VideoId));
					builder.where(ReadVideoRecordDao.Properties.UserId.eq(user.getId())
							,ReadVideoRecordDao.Properties.ItemId.eq(ItemId));
					// limit(1) stops unique() from throwing when several rows match, so it returns
					// the newest row or null.
					builder.orderDesc(ReadVideoRecordDao.Properties.RecordTime).limit(1);
					readVideoRecord =builder
							.unique();
				}else {
					QueryBuilder<ReadVideoRecord> builder = readVideoRecordDao.queryBuilder();
					builder.where(ReadVideoRecordDao.Properties.UserId.eq(user.getId()));
					builder.orderDesc(ReadVideoRecordDao.Properties.RecordTime).limit(1);
					readVideoRecord =builder .unique();

				}
			} catch (Throwable e) {
				ToolUtils.Log(TAG, "SelectbyVideoId  error:" + e);
			}
		}
		return readVideoRecord;
	}

	/**
	 * 根据subId和用户id查记录videoid = 0当成未传参
	 * @return
	 */
	public ReadVideoRecord SelectbySubId(User user, Integer VideoId, Integer subId){
		ReadVideoRecord readVideoRecord = null;
		if(user!=null){
			try {
				// Same filter choice as SelectbyVideoId, with the subcourse id in place of the
				// item id. For example, VideoId 0 and subId 4 return the user's newest record in
				// subcourse 4 for any video.
				if (VideoId>-1){
					QueryBuilder<ReadVideoRecord> builder = readVideoRecordDao.queryBuilder();
					if (VideoId!=0)
						builder.where(ReadVideoRecordDao.Properties.VideoId.eq(VideoId));
					builder.where(ReadVideoRecordDao.Properties.UserId.eq(user.getId())
							,ReadVideoRecordDao.Properties.SubcourseId.eq(subId));
					builder.orderDesc(ReadVideoRecordDao.Properties.RecordTime).limit(1);
					readVideoRecord =builder
							.unique();
				}else {
					QueryBuilder<ReadVideoRecord> builder = readVideoRecordDao.queryBuilder();
					builder.where(ReadVideoRecordDao.Properties.UserId.eq(user.getId()));
					builder.orderDesc(ReadVideoRecordDao.Properties.RecordTime).limit(1);
					readVideoRecord =builder .unique();
				}
			} catch (Throwable e) {
				ToolUtils.Log(TAG, "SelectbySubId  error:" + e);
			}
		}
		return readVideoRecord;
	}





}
