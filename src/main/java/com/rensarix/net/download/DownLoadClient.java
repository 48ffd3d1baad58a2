/*
 * Streams one HTTP GET into a local file inside an Observable. Builder collects the url, the path
 * and an optional listener. start() wraps the whole request in Observable.create, so nothing
 * happens until subscription, and each subscription makes a new request and rewrites the file. All
 * instances share one lazily created OkHttpClient. A failed status and an I/O error both reach the
 * subscriber through onError.
 */
package com.rensarix.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url into one file. Build it with {@link Builder}; start() gives an Observable
 * that emits the written file.
 */
public class DownLoadClient {

    /**
     * Shared by all instances so they reuse one client; it is created under the class lock in
     * getClient.
     */
    private static OkHttpClient sClient;

    private final String mUrl;
    private final String mFilePath;
    private final DownloadProgressListener mListener;

    private DownLoadClient(Builder builder) {
        mUrl = builder.url;
        mFilePath = builder.file;
        mListener = builder.listener;
    }

    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /**
     * Works on the subscribing thread. Progress is reported only when the server sends the
     * length; disposing cancels the call.
     */
    public Observable<File> start() {
        return Observable.create(emitter -> {
            Call call = getClient().newCall(new Request.Builder().url(mUrl).build());
            // Registered before execute, so disposing during the blocking call cancels it, which
            // makes execute or read throw and ends the work.
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                // A non-success status such as 404, or a missing body, becomes an IOException that
                // the catch below delivers as an error.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed, HTTP " + response.code());
                }
                File file = new File(mFilePath);
                // contentLength is -1 when the server sends no length, and the total > 0 check
                // below then skips progress reports.
                long total = body.contentLength();
                long current = 0;
                byte[] buffer = new byte[8192];
                // FileOutputStream truncates an existing file; if the parent directory does not
                // exist, this throws and the error goes to the subscriber.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        if (mListener != null && total > 0) {
                            // The float math keeps fractions; for example, after 4096 of 16384
                            // bytes the progress is 4096 * 100f / 16384 = 25.0.
                            mListener.onProgress(current * 100f / total, total);
                        }
                    }
                }
                // Emitted only after both streams are closed, so the file is fully written when
                // the subscriber receives it.
                emitter.onNext(file);
                emitter.onComplete();
            } catch (Exception e) {
                // After a dispose the error has no receiver, so it is dropped.
                emitter.tryOnError(e);
            }
        });
    }

    public static final class Builder {
        String url;
        String file;
        DownloadProgressListener listener;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * @param file 保存路径，文件不存在时新建，存在时覆盖
         */
        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder listener(DownloadProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public DownLoadClient build() {
            return new DownLoadClient(this);
        }
    }
}
