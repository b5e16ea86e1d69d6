/*
 * Keeps one PreloadTask per video URL in a map that the feed fills with addPreloadTask and trims
 * with the remove methods. pausePreload cancels every task. resumePreload submits the tasks within
 * PRELOAD_LENGTH pages of the current one to a single-thread executor, which downloads one video
 * at a time into a side file and renames it to the cache path when done. getPlayUrl hands the
 * player that file only once it exists, so a half-written download is never played.
 */
package com.solladex.lorvivo.ui.activity.search.tiktok.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fetches the videos of the next pages of the feed into ProxyVideoCacheManager's cache while the
 * current one plays, so that they start from the local file. Each page registers its video with
 * its position; fetching runs on one background thread, stops while the user scrolls and then
 * covers the PRELOAD_LENGTH pages that follow the current one in the scroll direction.
 */
public class PreloadManager {

    /**
     * How many pages after the current one are fetched.
     */
    public static final int PRELOAD_LENGTH = 2;

    /**
     * One shared instance; it keeps only the application context, so it holds no activity.
     */
    private static PreloadManager sPreloadManager;

    private final Context mContext;
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Registered videos by URL. Only used on the main thread.
     */
    private final Map<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized so two first calls cannot build two instances; later calls ignore their
     * context.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    /**
     * Registers the video of the page at position. It is fetched once resumePreload reaches it.
     */
    public void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl)) return;
        PreloadTask task = mPreloadTasks.get(rawUrl);
        // A URL already registered only gets its new position, which keeps any fetch in progress.
        if (task != null) {
            task.mPosition = position;
            return;
        }
        mPreloadTasks.put(rawUrl, new PreloadTask(rawUrl, position,
                ProxyVideoCacheManager.getCacheFile(mContext, rawUrl)));
    }

    public void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public void removeAllPreloadTask() {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /**
     * Stops every fetch in progress (used while the user scrolls). A stopped video is fetched
     * again from the start when resumePreload reaches it.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
    }

    /**
     * Fetches the videos of the PRELOAD_LENGTH pages after position: below it when scrolling
     * down the list, above it when scrolling back.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mPreloadTasks.values()) {
            // With position 5 and forward scrolling, the tasks at 6 and 7 run (distance 1 and 2),
            // while those at 5 and 8 do not. Scrolling back, the tasks at 4 and 3 run instead.
            int distance = isReverseScroll ? position - task.mPosition : task.mPosition - position;
            if (distance >= 1 && distance <= PRELOAD_LENGTH) {
                // Tasks are queued in registration order and run one after another on the single
                // thread.
                task.execute(mExecutorService);
            }
        }
    }

    /**
     * The local file of the video when it has been fetched whole, else the URL itself.
     */
    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) return rawUrl;
        File file = ProxyVideoCacheManager.getCacheFile(mContext, rawUrl);
        return file.exists() ? file.getAbsolutePath() : rawUrl;
    }

    private static class PreloadTask implements Runnable {
        private final String mRawUrl;
        private final File mCacheFile;
        int mPosition;
        private Future<?> mFuture;
        /**
         * Volatile because cancel sets it on the main thread while run reads it on the executor
         * thread.
         */
        private volatile boolean mCancelled;

        PreloadTask(String rawUrl, int position, File cacheFile) {
            mRawUrl = rawUrl;
            mPosition = position;
            mCacheFile = cacheFile;
        }

        void execute(ExecutorService executorService) {
            // Skips videos already cached and tasks still queued or running, so repeated resumes
            // never submit the same task twice.
            if (mCacheFile.exists() || (mFuture != null && !mFuture.isDone())) return;
            mCancelled = false;
            mFuture = executorService.submit(this);
        }

        void cancel() {
            mCancelled = true;
            if (mFuture != null) {
                // cancel(false) drops a queued run without interrupting one in progress; a running
                // download stops at its next buffer through mCancelled instead.
                mFuture.cancel(false);
            }
        }

        @Override
        public void run() {
            if (mCancelled || mCacheFile.exists()) return;
            File dir = mCacheFile.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) return;
            // Written under a side name, so the cache path exists only for a complete video.
            File part = new File(mCacheFile.getPath() + ".download");
            HttpURLConnection connection = null;
            boolean complete = false;
            try {
                connection = (HttpURLConnection) new URL(mRawUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any status other than 200 ends the task; finally still disconnects and removes
                // the partial file.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read = 0;
                    // The flag is checked before each read, so a cancel stops the copy within one
                    // 8 KB buffer.
                    while (!mCancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    // Only a loop that ended on end of stream counts as complete. After a cancel,
                    // read still holds the last byte count, or 0 when nothing was read.
                    complete = read == -1;
                }
                if (complete) {
                    complete = part.renameTo(mCacheFile);
                }
            } catch (Exception ignored) {
                // A failed fetch leaves no file; the video then plays from the network.
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // Covers a cancel, an error, a non-200 reply and a failed rename alike.
                if (!complete) {
                    part.delete();
                }
            }
        }
    }
}
