/*
 * Maps each feed video URL to a file inside a video-cache folder under the app's cache directory,
 * naming the file by MD5Utils.getMd5 of the URL, and can empty that folder.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok.cache;

import android.content.Context;

import com.solladex.lorvivo.util.encryption.MD5Utils;

import java.io.File;

/**
 * The feed's video cache: one file per video URL in the app's cache folder.
 */
public class ProxyVideoCacheManager {

    private static final String CACHE_DIR = "video-cache";

    /**
     * The folder is only named here, never created.
     */
    public static File getCacheDir(Context context) {
        return new File(context.getApplicationContext().getCacheDir(), CACHE_DIR);
    }

    /**
     * The file a fully fetched video of url is kept in.
     */
    public static File getCacheFile(Context context, String url) {
        return new File(getCacheDir(context), MD5Utils.getMd5(url));
    }

    /**
     * Deletes every cached video; true when none is left.
     */
    public static boolean clearAllCache(Context context) {
        // listFiles gives null when the folder does not exist yet, which counts as cleared; the &=
        // keeps deleting after a failed delete but turns the result false.
        File[] files = getCacheDir(context).listFiles();
        boolean cleared = true;
        if (files != null) {
            for (File file : files) {
                cleared &= file.delete();
            }
        }
        return cleared;
    }
}
