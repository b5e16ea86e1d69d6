/*
 * Keeps one VersionData row per version name, each with an update state. queryAndUpdateState
 * compares incoming versions with the stored ones, resets the state to 0 for any that increased,
 * and fires a callback when anything changed. The lookups match the version name column against an
 * integer kmId. queryKmSet lists the names whose state is 1.
 */
package com.lorvivo.greendao.util;

import com.lorvivo.greendao.dao.DaoManager;
import com.lorvivo.greendao.dao.VersionDataDao;
import com.lorvivo.greendao.entity.VersionData;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 版本数据
 */

public class VersionDaoUtils {
	/**
	 * 类名
	 */
	private static final String TAG = VersionDaoUtils.class.getSimpleName();

	/**
	 * 版本数据DAO
	 */
	private VersionDataDao versionDao;

	public VersionDaoUtils() {
		if (DaoManager.getDaoSession() != null) {
			versionDao = DaoManager.getDaoSession().getVersionDataDao();
		}
	}

	/**
	 * 插入
	 */
	public void insert(final List<VersionData> verList) {
		try {
			if (verList == null || verList.isEmpty()) {
				return;
			}
			// The async transaction returns before the rows are written, and any exception thrown
			// here is dropped without a log entry.
			versionDao.getSession().startAsyncSession().runInTx(new Runnable() {
				@Override
				public void run() {
					 versionDao.insertOrReplaceInTx(verList);
				}
			});
		} catch (Throwable e) {
		}
	}

	/**
	 * 插入或更新一条版本数据
	 * @param version
	 */
	public boolean insertOrReplace(VersionData version){
		boolean result = false;
		try {
			// greenDAO returns the row id, so any id other than -1 counts as success.
			result = (versionDao.insertOrReplace(version)!=-1);
			ToolUtils.Log(TAG, "insertOrReplace Version :" + result+"-->"+version.toString());
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "insertOrReplace Version error:" + e);
		}
		return result;
	}
		/**
	 * 查询
	 */
	public String queryKmSet( ) {
		try {
			List<VersionData> versionDatas = versionDao.queryBuilder().where(VersionDataDao.Properties.UpdateState.eq(1)).list();
			StringBuilder kmSet  = new StringBuilder();
			if(versionDatas!=null && !versionDatas.isEmpty()){
				for (VersionData data : versionDatas) {
					if(data!=null){
						// Each name is followed by a comma, so names 3 and 5 give "3,5,". No
						// matches give an empty string, and a failure gives null.
						kmSet.append(data.getVersionName()+",");
					}
				}
			}
			return kmSet.toString();
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "query Version error:" + e);
		}
		return null;
	}
	/**
	 * 根据kmid 查询
	 */
	public VersionData queryById(Integer kmId) {
		VersionData result = null;
		try {
			if(kmId==null ){
				return result;
			}
			result =  versionDao.queryBuilder().where(VersionDataDao.Properties.VersionName.eq(kmId)).unique();
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "query Version error:" + e);
		}
		return result;
	}

	/**
	 * 根据最新版本查询更新状态
	 */
	public void queryAndUpdateState(List<VersionData> newVer,UpdateCallBack callBack ) {
		try {
			if(newVer ==null || newVer.isEmpty()){
				return ;
			}
			boolean isUpdate = false;
			for(VersionData data :newVer){
				if(data!=null ){
					QueryBuilder<VersionData> builder = versionDao.queryBuilder();
					builder.where(VersionDataDao.Properties.VersionName.eq(data.getVersionName()));
					VersionData oldData =builder.unique();
					// A name not yet stored is inserted as given and counts as a change.
					if(oldData ==null){
						versionDao.insert(data);
						isUpdate=true;
						continue;
					}
					// A stored version equal to or newer than the incoming one leaves the row
					// untouched.
					if(oldData.getVersion().compareTo(data.getVersion())>=0){
						oldData.getUpdateState();
						continue;
					}
					// A newer incoming version sets state 0 and stores the new version. The row
					// then drops out of queryKmSet until its state is set to 1 again.
					oldData.setUpdateState(0);
					oldData.setVersion(data.getVersion());
					versionDao.update(oldData);
					isUpdate = true;
				}
			}

			// The callback runs at most once per call, after the whole list has been processed.
			if(isUpdate&& callBack!=null){
				callBack.callback();
			}
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "queryAndUpdateState Version error:" + e);
		}
	}

	public void updateState(Integer  kmId , int state) {
		try {

			VersionData data = versionDao.queryBuilder().where(VersionDataDao.Properties.VersionName.eq(kmId)).unique();
			if(data!=null){
				data.setUpdateState(state);
			}
			versionDao.update(data);
		} catch (Throwable e) {
			ToolUtils.Log(TAG, "updateState Version error:" + e);
		}
	}

	public interface UpdateCallBack{
		void callback( );
	}

	public List<VersionData> queryByState(int state) {
		try {
			return versionDao.queryBuilder().where(VersionDataDao.Properties.UpdateState.eq(state)).list();

		} catch (Throwable e) {
			ToolUtils.Log(TAG, "queryState Version error:" + e);
		}
		return null;
	}
}
