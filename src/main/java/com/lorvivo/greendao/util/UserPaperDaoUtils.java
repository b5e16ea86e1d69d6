/*
 * Manages paper records (UserPaper rows) in greenDAO: bulk and single inserts, per-user lookups,
 * paged report lists and an upload-state flag. The flag links the methods. insertOrNot stores rows
 * with state 1, queryUpLoad returns rows whose state is not 1, and updateState and updateAllState
 * set it to 1. The report and record-detail queries pull in names and question lists through
 * PaperDaoUtils, CourseDaoUtils and QuestionDaoUtils. Failures are logged and become null, -1 or
 * no action.
 */
package com.lorvivo.greendao.util;

import android.text.TextUtils;

import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.dao.UserPaperDao;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Paper;
import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.RecordGet;
import com.lorvivo.greendao.entity.Report;
import com.lorvivo.greendao.entity.UserPaper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 试卷记录
 */

public class UserPaperDaoUtils {
	/**
	 * 类名
	 */
	private static final String TAG = UserPaperDaoUtils.class.getSimpleName();

	/**
	 * 试卷记录DAO
	 */
	private UserPaperDao  userPaperDao;

	public UserPaperDaoUtils() {
		if(DaoManager.getDaoSession()!=null){
			userPaperDao =DaoManager.getDaoSession().getUserPaperDao();
		}
	}

	/**
	 * 插入或者替换
	 */
	public void insert(final List<UserPaper> papers) {
		try {
			if(papers==null || papers.isEmpty()){
				return;
			}
			// runInTx on an async session queues the work on greenDAO's background thread. This
			// method therefore returns before the rows are written, and errors raised during the
			// write do not reach this catch. insertOrReplaceInTx overwrites rows whose key already
			// exists.
			userPaperDao.getSession().startAsyncSession().runInTx(new Runnable() {
				@Override
				public void run() {
					userPaperDao.insertOrReplaceInTx(papers);
				}
			});
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "insert papers error:" + e);
		}
	}

	/**
	 * 插入没有的记录
	 */
	public void insertOrNot(final List<UserPaper> papers) {
		try {
			if(papers==null || papers.isEmpty()){
				return;
			}
			for(UserPaper paper:papers){
				if(paper==null || TextUtils.isEmpty(paper.getRecordTime())) {
					continue;
				}
				// Everything from the first dot onward is cut off, so "10:15:30.250" becomes
				// "10:15:30". The LIKE match then finds the same second whether or not the stored
				// text has fractions.
				String recordTime = paper.getRecordTime();
				if(recordTime.contains(".")){
					recordTime = recordTime.substring(0,recordTime.indexOf("."));
				}
				List<UserPaper> paper1= userPaperDao.queryBuilder().where(UserPaperDao.Properties.UserId.eq(paper.getUserId())
						,UserPaperDao.Properties.RecordTime.like("%"+recordTime+"%")).list();
				// A paper is inserted only when no row exists for the same user and time, and it
				// is stored with state 1 so queryUpLoad skips it. Duplicates and entries without a
				// record time are passed over.
				if(paper1 ==null || paper1.size()==0) {
					paper.setUpLoadState(1);
					userPaperDao.insert(paper);
				}
			}
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "insertOrNot papers error:" + e);
		}
	}

	/**
	 * 插入一条试卷记录
	 */
	public long insert(UserPaper paper) {
		// Returns the new row id from greenDAO, or -1 when paper is null or the insert throws.
		long ids = -1;
		if(paper==null ){
			return ids;
		}
		try {
			ids = userPaperDao.insert(paper);
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "insertOrUpdate paper error:" + e);
		}
		return ids;
	}


	/**
	 * 根据用户id查询记录列表
	 */
	public List<UserPaper> queryByIds(List<Integer> ids) {
		try {
			if(ids ==null || ids.isEmpty()){
				return null;
			}
			// Matches on the user id column, so ids are user ids. A null or empty list returns
			// null, not an empty list.
			return userPaperDao.queryBuilder().where(UserPaperDao.Properties.UserId.in(ids)).list();
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "query paper error:" + e);
		}
		return null;
	}

	/**
	 * 根据用户id，科目id  分页查询在线考试记录
	 * @param userId
	 * @param subId 科目id
	 * @param pageNum 页数
	 * @return
	 */
	public List<Report> queryReports(Integer userId,String subId, Integer chapterId, int doTypeId,int pageNum) {
		try {
			if(userId==null || TextUtils.isEmpty(subId)){
				return null;
			}
			List<Report> reports = new ArrayList<>();
			QueryBuilder<UserPaper> builder = userPaperDao.queryBuilder();
			// Pages start at 1 and hold 15 rows each, and page 0 is read as page 1. For example,
			// page 3 skips 30 rows.
			if(pageNum==0){
				pageNum=1;
			}
			int pageSize = 15;
			int offset = (pageNum - 1) * pageSize;
			builder.where(UserPaperDao.Properties.UserId.eq(userId), UserPaperDao.Properties.SubcourseId.eq(subId),UserPaperDao.Properties.DoTypeId.eq(doTypeId));
			// A chapterId of 0 means no chapter filter. A null chapterId throws on unboxing, and
			// the method returns null.
			if(chapterId!=0) {
				builder.where(UserPaperDao.Properties.ChapterId.eq(chapterId));
			}
			builder.offset(offset).limit(pageSize);
			List<UserPaper> userPapers = builder.orderDesc(UserPaperDao.Properties.RecordTime).list();
			if(userPapers!=null && !userPapers.isEmpty()){
				for (UserPaper paper : userPapers) {
					Report report = new Report();
					report.setDidRecordId(paper.get_id().intValue());
					// The stored user id is text and must parse as an integer; otherwise the whole
					// call returns null.
					report.setUserId(Integer.parseInt(paper.getUserId()));
					report.setSubcourseId(paper.getSubcourseId());
					String name ="";
					// Rows with a paper id take their title from the paper's name; all other rows
					// take it from their chapter's name.
					if(paper.getPaperId()!=null) {
						PaperDaoUtils daoUtils = new PaperDaoUtils();
						 name = daoUtils.queryPaperName(paper.getPaperId());
						report.setReportTitle("模拟考试-" + name);
					}else{
						CourseDaoUtils utils = new CourseDaoUtils();
						 name = utils.queryZjName(paper.getChapterId());
						report.setReportTitle("章节测试-" + name);
					}
					report.setRecordTime(paper.getRecordTime());

					// Rows whose looked-up name is empty are dropped, so a page can hold fewer
					// than 15 reports.
					if(!TextUtils.isEmpty(name)) {
						reports.add(report);
					}
				}
			}
			return reports;
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "query paper error:" + e);
		}
		return null;
	}
	/**
	 * 根据试卷记录id查询试卷信息
	 * @param userRecordId 试卷记录id
	 * @return
	 */
	public RecordGet queryRecordSet(long userRecordId) {
		try {
			// If no row has this id, the method still returns an empty RecordGet. Only id 0 or an
			// error returns null.
			if(userRecordId==0){
				return null;
			}
			RecordGet recordGet = new RecordGet();
			QueryBuilder<UserPaper> builder = userPaperDao.queryBuilder();
			builder.where(UserPaperDao.Properties._id.eq(userRecordId));
			UserPaper userPaper = builder.unique();

			if(userPaper!=null) {
				recordGet.setSubcourse(new Course(userPaper.getSubcourseId(),userPaper.getCourseId()));
				recordGet.setDoTypeId(userPaper.getDoTypeId());
				// A nonzero paper id takes the paper branch. The chapter branch runs only when the
				// paper id is null or 0 and the chapter id is nonzero.
				if (userPaper.getPaperId() != null && userPaper.getPaperId() != 0) {
					Paper paper = new PaperDaoUtils().queryById(userPaper.getPaperId());
					// 获取试卷内所有试题的id和题型
					if (paper != null) {
						List<QuestionLib> questionLibs = new QuestionDaoUtils().queryByIds(paper.getQuestionIds());
						Integer[][] idTypes = null;
						if (questionLibs != null && !questionLibs.isEmpty()) {
							idTypes = new Integer[questionLibs.size()][questionLibs.size()];
							for (int i = 0; i < questionLibs.size(); i++) {
								QuestionLib es = questionLibs.get(i);
								if (es != null) {
									// Row i is replaced by a two-element array holding the
									// question id and question type id, in the order the question
									// query returned them.
									idTypes[i] = (new Integer[]{es.getId().intValue(), es.getQuestionTypeId().intValue()});
								}
							}
						}
						recordGet.setQuestionIdTypes(idTypes);
						recordGet.setPaper(paper);
					}
				} else if (userPaper.getChapterId() != null && userPaper.getChapterId() != 0) {
					List<QuestionLib> questionLibs = new QuestionDaoUtils().queryByChapterId(userPaper.getChapterId());
					// 获取章节内所有试题的id和题型
					Integer[][] idTypes = null;
					if (questionLibs != null && !questionLibs.isEmpty()) {
						idTypes = new Integer[questionLibs.size()][questionLibs.size()];
						for (int i = 0; i < questionLibs.size(); i++) {
							QuestionLib es = questionLibs.get(i);
							if (es != null) {
								idTypes[i] = (new Integer[]{es.getId().intValue(), es.getQuestionTypeId().intValue()});
							}
						}
					}
					recordGet.setChapter(new Course(userPaper.getChapterId(), userPaper.getSubcourseId()));
					recordGet.setQuestionIdTypes(idTypes);
				}

			}
			return recordGet;
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "query paper error:" + e);
		}
		return null;
	}

	/**
	 * 根据时间查询最后一条记录
	 * @return
	 */
	public UserPaper queryLastRecord(Integer userId) {
			UserPaper userPaper = null;
		try {
			if(userId==null){
				return null;
			}
			QueryBuilder<UserPaper> builder = userPaperDao.queryBuilder();
			// Only rows with a chapter id count, so records without one are never returned here.
			// limit(1) lets unique() return the newest row or null.
			builder
					.where(UserPaperDao.Properties.UserId.eq(userId), UserPaperDao.Properties.ChapterId.isNotNull());
			builder.orderDesc(UserPaperDao.Properties.RecordTime).limit(1);
			 userPaper = builder.unique();
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "queryLastRecord paper error:" + e);
		}
		return userPaper;
	}

	/**
	 * 查询需要上传的试卷记录
	 * @param upDateTime 上次上传截至时间
	 * @return
	 */
	public List<UserPaper> queryUpLoad(String upDateTime) {
		try {
			QueryBuilder<UserPaper> builder = userPaperDao.queryBuilder();
			builder.where(UserPaperDao.Properties.UpLoadState.notEq(1));
			// An empty or "default" time means no cutoff. Otherwise a row is kept when its record
			// time text is at or after the given string, which follows time order only when both
			// use the same fixed-width format.
			if (!TextUtils.isEmpty(upDateTime) && !"default".equals(upDateTime)){
				builder.where(UserPaperDao.Properties.RecordTime.ge(upDateTime));
			}
			return builder.list();
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "queryUpLoad paper error:" + e);
		}
		return null;
	}
	/**
	 * 更改上传状态
	 */
	public void updateState( ) {
		try {
			// Sets state 1 on every row whose state is not 1, across all users, with one update
			// per row.
			List<UserPaper> paperList = userPaperDao.queryBuilder().where(UserPaperDao.Properties.UpLoadState.notEq(1) ).list();
			if(paperList==null || paperList.isEmpty()){
				return;
			}
			for (UserPaper paper : paperList) {
				if(paper!=null) {
					paper.setUpLoadState(1);
					userPaperDao.update(paper);
				}
			}
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "updateState paper error:" + e);
		}
	}

	public void updateAllState(Integer userId) {
		if(userId==null){
			return ;
		}
		try {
				// One raw SQL statement sets state 1 on all rows of this user, and the Integer id
				// is written into the SQL as a number. UserPaper objects already loaded in the
				// session are not changed by it.
				userPaperDao.getDatabase().execSQL(" UPDATE " + "USER_PAPER" + " SET " +
						UserPaperDao.Properties.UpLoadState.columnName + " = 1 WHERE " +
						UserPaperDao.Properties.UserId.columnName + " = " +
						userId);

		} catch (Throwable e) {
			ToolUtils.Log(TAG, "updateState paper error:" + e);
		}
	}
}
