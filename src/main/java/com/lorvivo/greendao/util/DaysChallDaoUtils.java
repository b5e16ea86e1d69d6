/*
 * Inserts and reads DaysChall rows through greenDAO, using the UpLoadState column as a flag where
 * 1 marks a row as already uploaded. queryUpLoad lists rows whose flag is not 1, and updateState
 * or updateAllState then set it to 1. insertOrNot adds server records with the flag already 1 and
 * skips any whose user and time already exist. Every method catches any Throwable and logs it
 * instead of throwing.
 */
package com.lorvivo.greendao.util;

import android.text.TextUtils;

import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.dao.DaysChallDao;
import com.lorvivo.greendao.entity.DaysChall;
import com.lorvivo.greendao.entity.Inforproblem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaysChallDaoUtils {

	private static final String TAG = DaysChallDaoUtils.class.getSimpleName();
	/**
	 * Null when no DaoSession existed at construction, in which case every method fails inside its
	 * try block.
	 */
	private DaysChallDao daysChallDao;

	public DaysChallDaoUtils() {
		if (DaoManager.getDaoSession() != null) {
			daysChallDao = DaoManager.getDaoSession().getDaysChallDao();
		}
	}

	public void insert(final List<DaysChall> daysChalls) {
		try {
			if (daysChalls != null && !daysChalls.isEmpty()) {
				// runInTx on an async session queues the work on a background thread, so this
				// returns before the rows are written, and errors inside the transaction are not
				// caught here; insertOrReplaceInTx overwrites rows with the same key.
				daysChallDao.getSession().startAsyncSession().runInTx(new Runnable() {

					@Override
					public void run() {
						daysChallDao.insertOrReplaceInTx(daysChalls);
					}
				});
			}
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "insert daysChalls error:" + ex);
		}
	}
	/**
	 * 本地没有同一用户同一时间的记录时才插入,插入的记录标记为已上传
	 * @param daysChalls
	 */
	public void insertOrNot(final List<DaysChall> daysChalls) {
		// Each record is checked and inserted separately, outside any transaction, and
		// setUpLoadState mutates the caller's object before insert.
		try {
			if (daysChalls != null && !daysChalls.isEmpty()) {
				for (DaysChall daysChall : daysChalls) {
					if (daysChall!=null && !TextUtils.isEmpty(daysChall.getRecoredTime())) {
						String time = daysChall.getRecoredTime();
						if(time.contains(".")){
							// Drops everything from the first '.', e.g. "12:30:05.123" becomes
							// "12:30:05", so a stored time with or without fractional seconds
							// still matches.
							time=time.substring(0, time.indexOf("."));
						}
						// The LIKE pattern matches any stored time containing the trimmed string;
						// a '%' or '_' in that string acts as a wildcard.
						List<DaysChall> exits=daysChallDao.queryBuilder()
								.where(DaysChallDao.Properties.UserId.eq(daysChall.getUserId()),
										DaysChallDao.Properties.RecoredTime.like("%"+time+"%")
								).list();
						if(exits==null||exits.size()==0){
							daysChall.setUpLoadState(1);
							daysChallDao.insert(daysChall);
						}
					}
				}
			}
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "insertOrNot daysChalls error:" + ex);
		}
	}

	/**
	 * Returns the new row id, or -1 for null input or any insert failure.
	 */
	public long insert(DaysChall daysChall) {
		long ret = -1;
		if (daysChall == null) {
			return ret;
		}
		try {
			ret = daysChallDao.insert(daysChall);
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "insertOrUpdate daysChall error:" + ex);
		}
		return ret;
	}

	/**
	 * Builds one Inforproblem per matching row, using its chapterId and parsing didQuestionIdSet
	 * as comma-separated integers, e.g. "3,7,12" gives {3, 7, 12}. A token such as " 7" or ""
	 * makes parseInt throw, which returns null for the whole call. No matching rows give an empty
	 * list, and a null argument gives null.
	 */
	public List<Inforproblem> queryBySubCourseId(Integer courseId, Integer userId) {
		if (userId == null || courseId == null) {
			return null;
		}
		try {
			List<Inforproblem> ds = new ArrayList<Inforproblem>();
			QueryBuilder<DaysChall> qb = daysChallDao.queryBuilder();
			qb.where(DaysChallDao.Properties.UserId.eq(userId));
			// Successive where calls are ANDed, so rows must match the user, the course and
			// DoTypeId 1.
			qb.where(qb.and(DaysChallDao.Properties.CourseId.eq(courseId), DaysChallDao.Properties.DoTypeId.eq(1)));
			List<DaysChall> daysChalls = qb.list();
			if (daysChalls != null && !daysChalls.isEmpty()) {
				for (DaysChall daysChall : daysChalls) {
					if (daysChall != null) {
						Inforproblem problem = new Inforproblem(courseId);
						problem.setId(daysChall.getChapterId());
						String didQuestionIdSet = daysChall.getDidQuestionIdSet();
						if (!TextUtils.isEmpty(didQuestionIdSet)) {
							String[] questionIds = didQuestionIdSet.split(",");
							Integer[] questIds = new Integer[questionIds.length];
							for (int i = 0; i < questionIds.length; i++) {
								questIds[i] = Integer.parseInt(questionIds[i]);
							}
							problem.setDidQuestionIds(questIds);
						}
						ds.add(problem);
					}
				}
			}
			return ds;
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "query daysChall error:" + ex);
		}
		return null;
	}

	public List<DaysChall> queryByChapterId(Integer chapterId) {
		if (chapterId == null) {
			return null;
		}
		try {
			return daysChallDao.queryBuilder().where(DaysChallDao.Properties.ChapterId.eq(chapterId)).list();
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "query daysChall error:" + ex);
		}
		return null;
	}

	/**
	 * The ids are matched against the UserId column; a null or empty list returns null without
	 * querying.
	 */
	public List<DaysChall> queryByIds(List<Integer> ids) {
		try {
			if (ids != null && !ids.isEmpty()) {
				return daysChallDao.queryBuilder().where(DaysChallDao.Properties.UserId.in(ids)).list();
			}
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "query daysChall error:" + ex);
		}
		return null;
	}

	/**
	 * Pending rows are those with UpLoadState other than 1. recordTime is compared as a string
	 * with >=, so ordering is lexicographic; an empty value or "default" drops the time filter.
	 */
	public List<DaysChall> queryUpLoad(String recordTime) {
		try {
			QueryBuilder<DaysChall> qb = daysChallDao.queryBuilder();
			qb.where(DaysChallDao.Properties.UpLoadState.notEq(1));
			if (!TextUtils.isEmpty(recordTime) && !"default".equals(recordTime)) {
				qb.where(DaysChallDao.Properties.RecoredTime.ge(recordTime));
			}
			return qb.list();
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "query daysChall error:" + ex);
		}
		return null;
	}

	/**
	 * Loads all pending rows for every user and updates them one by one, with no transaction
	 * around the loop.
	 */
	public void updateState() {
		try {
			List<DaysChall> daysChalls = daysChallDao.queryBuilder()
					.where(DaysChallDao.Properties.UpLoadState.notEq(1)).list();
			if (daysChalls != null && !daysChalls.isEmpty()) {
				for (DaysChall daysChall : daysChalls) {
					if (daysChall != null) {
						daysChall.setUpLoadState(1);
						daysChallDao.update(daysChall);
					}
				}
			}
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "updateState daysChall error:" + ex);
		}
	}

	/**
	 * Marks all of one user's rows in a single SQL statement, whatever their current flag. The
	 * statement bypasses the DAO, so DaysChall objects cached in the session keep their old
	 * UpLoadState. The literal table name must match the DAO's table.
	 */
	public void updateAllState(Integer userId) {
		if (userId == null) {
			return;
		}
		try {
			daysChallDao.getDatabase().execSQL(" UPDATE " + "DAYS_CHALL" + " SET "
					+ DaysChallDao.Properties.UpLoadState.columnName + " = 1  WHERE "
					+ DaysChallDao.Properties.UserId.columnName + " = " + userId);
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "updateState daysChall error:" + ex);
		}
	}
}
