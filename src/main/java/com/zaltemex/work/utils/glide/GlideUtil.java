/*
 * Static helpers that build Glide requests bound to the application context, each taking its
 * placeholder, error drawable and optional rounded corners from the request option classes. Saving
 * an image runs on the RxJava io scheduler: Glide downloads the original file, it is copied to a
 * timestamped .jpg in a folder on external storage, and the copy is checked by length. The media
 * scanner is then asked to index the copy, and the result is reported through
 * OnDownLoadPhotoListener. Listener callbacks arrive on a background thread, not the main thread.
 */
package com.zaltemex.work.utils.glide;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zaltemex.work.R;
import com.telsario.common.AppContext;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GlideUtil {

    /**
     * Placeholder and error are set after the defaults are applied, so the app icon replaces the
     * white drawables while dontAnimate still holds.
     */
    public static RequestBuilder<Drawable> load(Object resourceId) {
        return Glide.with(AppContext.get())
                .load(resourceId).apply(new RequestOptionsDefault())
                .error(R.drawable.ic_appicon)
                .placeholder(R.drawable.ic_appicon);
    }

    /**
     * Starts loading into the view at once, with a fixed 20 pixel corner radius that does not
     * scale with screen density.
     */
    public static void displaImageCircular(String url, ImageView imageView) {
        Glide.with(AppContext.get())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))//角度
                .error(R.drawable.ic_appicon).placeholder(R.drawable.ic_appicon)
                .into(imageView);
    }

    /**
     * 磁盘只缓存转换后的资源
     */
    public static RequestBuilder<Drawable> loadByDiskCacheOfSource(Object resourceId) {
        return
                Glide.with(AppContext.get()).load(resourceId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(new RequestOptionsDefault());
    }

    /**
     * 头像加载
     */
    public static RequestBuilder<Drawable> loadHeadImage(Object resourceId) {
        return Glide.with(AppContext.get())
                .load(resourceId).apply(new RequestOptionsHeadImage());
    }

    /**
     * 圆角加载
     */
    public static RequestBuilder<Drawable> loadRadiusImage(Object resourceId) {
        return Glide.with(AppContext.get())
                .load(resourceId).apply(new RequestOptionsRadius());
    }

    /**
     * 保存图片到相册
     */
    public static void saveImageUrlToGallery(Context mContext, String imgUrl, OnDownLoadPhotoListener listener) {
        // The emitter performs a blocking download, which is why the whole chain is subscribed on
        // the io scheduler.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                File target = null;
                // SIZE_ORIGINAL keeps the downloaded file unscaled, and get() blocks until Glide
                // finishes; a failure thrown here reaches the error consumer below.
                target = Glide.with(mContext)
                        .downloadOnly()
                        .load(imgUrl)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                e.onNext(target);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File sourceFile) throws Exception {
                if (sourceFile == null) {
                    listener.onFail();
                }

                File extDir = Environment.getExternalStorageDirectory();
                File mFile = new File(extDir, "JcmPicture");
                if (!mFile.exists()) {
                    mFile.mkdirs();
                }
                // The file is named from the current time in milliseconds, for example
                // 1234567890123.jpg, so two saves in the same millisecond write to the same file.
                String filname = System.currentTimeMillis() + ".jpg";
                File desFile = new File(mFile, filname);

                // 最后通知图库更新
                copy(sourceFile, desFile);
                // copy does not report failure, so a missing file or a size mismatch is the only
                // way a broken copy is detected here.
                if (!desFile.exists() || desFile.length() != sourceFile.length()) {
                    listener.onFail();
                    return;
                }
                // On API 19 and above, success is reported only after the scanner has indexed the
                // file and its content URI has been broadcast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(mContext, new String[]{desFile.getAbsolutePath()}, null
                            , new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    mediaScanIntent.setData(uri);
                                    mContext.sendBroadcast(mediaScanIntent);
                                    listener.onSuccess();
                                }
                            });
                } else {
                    // Below API 19, a media-mounted broadcast is sent for the whole containing
                    // folder, and success is reported without waiting for it.
                    String relationDir = desFile.getParent();
                    File file1 = new File(relationDir);
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
                    listener.onSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Download errors and exceptions thrown while saving both end up here as a single
                // failure callback.
                listener.onFail();
            }
        });
    }

    public interface OnDownLoadPhotoListener {
        void onSuccess();

        void onFail();
    }


    /**
     * Streams src into dst in 1024-byte chunks, overwriting dst; errors are only printed, so
     * callers must check the result themselves.
     */
    public static void copy(File src, File dst) {
        int BUFFER_SIZE = 1024;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
