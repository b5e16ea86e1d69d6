/*
 * Wraps greenDAO's CourseDataDao with queries on the Km and Zj columns of CourseData, returning
 * display names, lists of Zj ids, or Course objects. Every method catches any Throwable and logs
 * it through ToolUtils. On failure a method returns null or false, or for deleteByKmId simply
 * returns, instead of throwing. queryByKmId also calls QuestionDaoUtils once per matching row to
 * attach each chapter's question id and type pairs.
 */
package com.lorvivo.greendao.util;

import android.text.TextUtils;

import com.lorvivo.greendao.dao.CourseDataDao;
import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.CourseData;
import com.lorvivo.greendao.entity.QuestionLib;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CourseDaoUtils {

	private static final String TAG = CourseDaoUtils.class.getSimpleName();
	/**
	 * Stays null when no DaoSession existed at construction; every method then fails inside its
	 * try block and returns its failure value.
	 */
	private CourseDataDao courseDao;

	public CourseDaoUtils() {
		if (DaoManager.getDaoSession() != null) {
			courseDao = DaoManager.getDaoSession().getCourseDataDao();
		}
	}

	/**
	 * Returns true when greenDAO's insertOrReplace yields a row id other than -1; any exception,
	 * including one from Course.toString on null input, gives false.
	 */
	public boolean insertOrReplace(CourseData Course) {
		boolean f=false;
		try {
			 f=courseDao.insertOrReplace(Course)!=-1;
			ToolUtils.Log(TAG, "insertOrReplace Course :"+f+"-->"+Course.toString());
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "insertOrReplace Course error:" + ex);
		}
		return f;
	}

	/**
	 * unique() throws when more than one row has this Zj, which is caught and yields null. With
	 * km_name "Math" and name "Algebra" the result is "Math-Algebra"; with no km_name just
	 * "Algebra"; with neither, null.
	 */
	public String queryKmAndZjName(Integer Zj) {
		String name = null;
		try {
			QueryBuilder<CourseData> qb = courseDao.queryBuilder();
			qb.where(CourseDataDao.Properties.Zj.eq(Zj));
			CourseData Course = qb.unique();
			if (Course != null) {
				if (!TextUtils.isEmpty(Course.getKm_name())) {
					name = Course.getKm_name() + "-" + Course.getName();
				} else if (!TextUtils.isEmpty(Course.getName())) {
					name = Course.getName();
				}
			}
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "query Course error:" + ex);
		}
		return name;
	}

	/**
	 * Returns an empty list when nothing matches and null only on error; a row whose Zj is null
	 * still adds a null entry.
	 */
	public List<Integer> queryChapterIds(Integer Km) {
		List<Integer> ids = null;
		try {
			List<CourseData> Courses = courseDao.queryBuilder().where(CourseDataDao.Properties.Km.eq(Km)).list();
			ids = new ArrayList<Integer>();
			if (Courses != null && !Courses.isEmpty()) {
				for (CourseData Course : Courses) {
					if (Course != null) {
						ids.add(Course.getZj());
					}
				}
			}
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "query Course error:" + ex);
			return null;
		}
		return ids;
	}

	/**
	 * Same lookup as queryKmAndZjName but returns only the name, or null when no single row
	 * matches.
	 */
	public String queryZjName(Integer Zj) {
		String name = null;
		try {
			QueryBuilder<CourseData> qb = courseDao.queryBuilder();
			qb.where(CourseDataDao.Properties.Zj.eq(Zj));
			CourseData Course = qb.unique();
			if (Course != null) {
				name = Course.getName();
			}
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "query Course error:" + ex);
		}
		return name;
	}

	/**
	 * Builds one Course per CourseData row under kmId, copying Zj as its id and name as its name;
	 * returns null both when no rows match and on any error, so callers cannot tell the two apart.
	 */
	public List<Course> queryByKmId(int kmId) {
		List<Course> Chapters = null;
		try {
			List<CourseData> Courses = courseDao.queryBuilder().where(CourseDataDao.Properties.Km.eq(kmId)).list();
			if (Courses != null && !Courses.isEmpty()) {
				Chapters = new ArrayList<Course>();
				Course chapter = null;
				List<QuestionLib> queslibs = null;
				for (CourseData Course : Courses) {
					if (Course != null) {
						chapter = new Course();
						// A new QuestionDaoUtils is created for every row, so one query runs per
						// chapter.
						queslibs = new QuestionDaoUtils().queryByChapterId(Course.getZj());
						Integer[][] questIdTypes = null;
						if (queslibs != null && !queslibs.isEmpty()) {
							// One outer slot per question; each non-null QuestionLib then gets a
							// two-element row, and a null id or question type id throws on
							// intValue, aborting the whole method with null.
							questIdTypes = new Integer[queslibs.size()][queslibs.size()];
							for (int i = 0; i < queslibs.size(); i++) {
								QuestionLib data = queslibs.get(i);
								// each row holds {question id, question type id}
								if (data != null) {
									questIdTypes[i] = new Integer[] { data.getId().intValue(),
											data.getQuestionTypeId().intValue() };
								}
							}
						}
						chapter.setQuestionIdTypes(questIdTypes);
						chapter.setId(Course.getZj());
						chapter.setName(Course.getName());
						Chapters.add(chapter);
					}
				}
			}
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "query Course error:" + ex);
			return null;
		}
		return Chapters;
	}

	/**
	 * A null kmId returns at once. The bulk delete runs in SQL without detaching entities, so
	 * CourseData objects already cached in the session can still be returned afterwards.
	 */
	public void deleteByKmId(Integer kmId) {
		if (kmId == null) {
			return;
		}
		try {
			QueryBuilder<CourseData> qb = courseDao.queryBuilder();
			qb.where(CourseDataDao.Properties.Km.eq(kmId)).buildDelete().executeDeleteWithoutDetachingEntities();
		} catch (Throwable ex) {
			ToolUtils.Log(TAG, "delete question error:" + ex);
		}
	}

}
