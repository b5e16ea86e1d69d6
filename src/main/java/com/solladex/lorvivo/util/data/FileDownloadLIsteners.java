/*
 * Gives every FileDownloadListener callback an empty body, so callers can subclass it and override
 * only the download events they need. Any event left alone is ignored.
 */
package com.solladex.lorvivo.util.data;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * 下载监听的基类：各回调默认不做处理，使用处只覆写需要的回调
 */
public class FileDownloadLIsteners extends FileDownloadListener {

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void started(BaseDownloadTask task) {
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void completed(BaseDownloadTask task) {
    }

    /**
     * An error that a subclass does not override is dropped silently, so callers that must react
     * to failures need to override this method.
     */
    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
