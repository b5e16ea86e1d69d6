/*
 * Builds four video cache directory paths, two under the app's external files directory and two
 * under the external storage root, each ending in a slash, once when the class is first loaded.
 */
package com.solladex.lorvivo.base;

import android.os.Environment;

/**
 * 视频缓存目录：新版本存在应用专属目录，旧版本存在外部存储根目录，查找缓存时依次查看
 */
public class ApiConstant {

    private static final String OLD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lorvivo/";

    /**
     * Reads BaseApplication.getInstance() during static initialisation, so this class must not be
     * loaded before BaseApplication.onCreate has stored the instance.
     */
    public static final String PATH_VIDEO_CACHE_NEW = BaseApplication.getInstance().getExternalFilesDir("video") + "/";
    public static final String PATH_VIDEO_CACHE_NEW_TWO = BaseApplication.getInstance().getExternalFilesDir("videocache") + "/";
    public static final String PATH_VIDEO_CACHE_OLD = OLD_ROOT + "video/";
    public static final String PATH_VIDEO_CACHE_OLD_TWO = OLD_ROOT + "videocache/";
}
