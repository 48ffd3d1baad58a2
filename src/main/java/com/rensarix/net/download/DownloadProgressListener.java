package com.rensarix.net.download;

/**
 * 下载进度回调，在下载线程上调用
 */
public interface DownloadProgressListener {

    /**
     * @param progress 已下载百分比（0-100）
     * @param total    文件总字节数
     */
    void onProgress(float progress, long total);
}
