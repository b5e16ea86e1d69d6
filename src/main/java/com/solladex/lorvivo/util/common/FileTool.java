/*
 * Builds app folder paths under the external storage root, in the form root/crgk/name/, and offers
 * small helpers for creating, copying, reading and deleting files. Every path getter that goes
 * through getPath4Name returns an empty string when storage is not mounted. createNameFile4Path
 * turns that empty result into an IOException. Callers of the raw getters must check for the empty
 * string themselves.
 */
package com.solladex.lorvivo.util.common;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class FileTool {
    // 根目录名称
    private static final String ROOT = "crgk";
    //    图片文件夹的名称
    private static final String IMAGE = "image";
    //    视频文件夹的名称
    private static final String VIDEO = "video";
    //    apk更新包的文件夹名称
    private static final String APK = "apk";
    //    日志的文件夹名称
    private static final String LOG = "log";

    // 崩溃日志
    private static final String CRASH = "crash";

    private FileTool() {
    }

    /**
     * 判断sd卡是否被挂载
     */
    public static boolean sdCardIsUsed() {
        // Only the MEDIA_MOUNTED state counts, so read-only or removed storage gives false.
        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * 获得sd卡的根路径
     */
    public static String getSDRootPath() {
        if (sdCardIsUsed()) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return "";
    }

    /**
     * 获取程序的根目录,sd卡根路径/crgk/
     *
     * @return 根目录的路径
     */
    private static String getRootPath() {
        String sdRoot = getSDRootPath();
        if (!TextUtils.isEmpty(sdRoot)) {
            // For a storage root of /sdcard this yields /sdcard/crgk/, ending in a separator so a
            // folder name can be appended directly.
            return sdRoot + File.separator + ROOT + File.separator;
        }
        return "";
    }

    /**
     * 获取拍照保存的目录
     */
    public static String getImagePath() {
        return getPath4Name(IMAGE);
    }

    /**
     * 获取下载视频的目录
     *
     * @return 视频目录
     */
    public static String getVideoPath() {
        return getPath4Name(VIDEO);
    }

    /**
     * 获取下载apk的目录
     *
     * @return apk目录
     */
    public static String getApkPath() {
        return getPath4Name(APK);
    }

    /**
     * 获取下载Log的目录
     *
     * @return 日志目录
     */
    public static String getLogPath() {
        return getPath4Name(LOG);
    }

    /**
     * 获取下载Crash的目录
     *
     * @return 崩溃日志目录
     */
    public static String getCrashPath() {
        return getPath4Name(CRASH);
    }


    /**
     * 根据文件夹名称获取相应的path
     *
     * @param name 文件夹的名称
     * @return 路径
     */
    public static String getPath4Name(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String rootPath = getRootPath();
        if (TextUtils.isEmpty(rootPath)) {
            return "";
        }
        // For the name image this gives root/crgk/image/; an empty name or unmounted storage gives
        // an empty string instead.
        return rootPath + name + File.separator;
    }

    /**
     * 获取当前操作用户的根目录
     */
    public static String getUserIdPath() {
        // There is no empty check here: without mounted storage getRootPath is empty and the
        // result is the relative path CRGK/.
        return getRootPath() + "CRGK" + File.separator;
    }

    /**
     * 获取当前用户的根目录下的指定文件夹
     *
     * @param name   指定文件夹的名称
     * @return 对应的路径
     */
    public static String getUserid4NamePath(String name) {
        if (TextUtils.isEmpty(name)) return "";
        // Only the name is checked, so this inherits the relative CRGK/ form when storage is not
        // mounted.
        return getUserIdPath() + name + File.separator;
    }

    /**
     * 创建apk文件
     *
     * @param apkName 文件名称
     * @return 创建文件
     */
    public static File createApkFile(final String apkName) throws IOException {
        return createNameFile4Path(APK, apkName);

    }

    public static File createNameFile4Path(final String nameFile, final String fileName)
            throws IOException {
        String path = FileTool.getPath4Name(nameFile);
        // An empty path here means unmounted storage or an empty folder name, and is reported as
        // an IOException before any file work.
        if (path.trim().equals("")) {
            throw new IOException("sd no found");
        }
        if (fileName == null || fileName.trim().equals("")) {
            throw new IOException("file name is null");
        }
        // Failures while creating the folders or the file are logged and turned into a null
        // return, so callers must handle both an IOException and null.
        try {
            File file = new File(path);

            if (!file.exists()) {
                file.mkdirs();
            }
            File newfile = new File(file, fileName);
            // An existing file is returned as it is, with its content left intact.
            if (!newfile.exists()) {
                newfile.createNewFile();
            }
            return newfile;
        } catch (Exception e) {
            Log.e(FileTool.class.getSimpleName(), "createNameFile4Path: e=" + e.toString());
            return null;
        }
    }

    public static void copyFile(final File from, final File to) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(from));
            out = new BufferedOutputStream(new FileOutputStream(to));
            // Copies in 5 KB chunks and writes only the len bytes each read returned;
            // FileOutputStream creates or overwrites the target.
            byte[] buffer = new byte[5 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Both streams are closed whether or not the copy fails.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    public static String read(String fileName) throws IOException {
        String result = "";
        BufferedReader br = new BufferedReader(new FileReader(fileName));
        StringBuilder sb = new StringBuilder();
        String str;
        while ((str = br.readLine()) != null) {
            // Every line gets a trailing newline, so the result always ends with one unless the
            // file is empty, which gives an empty string.
            sb.append(str).append("\n");
        }
        br.close();

        result = sb.toString();
        return result;
    }

    public static void deleFile(String strFilePath) {
        File file = new File(strFilePath);

        deleFile(file);
    }

    public static void deleFile(File file) {
        // A null file or a path that does not exist is ignored.
        if (null == file) {
            return;
        }
        //如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists()) {
            // Only regular files are deleted; a directory is walked recursively so every file
            // beneath it is reached.
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                //如果文件路径所对应的文件存在，并且是一个目录
                // （注意：在Android中，目录也是一个文件）
                //删除目录下的所有文件及目录
                File[] files = file.listFiles();
                for (File f : files) {
                    deleFile(f);
                }
            }
        }
    }
}
