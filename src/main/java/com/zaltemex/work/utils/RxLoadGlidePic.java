/*
 * Downloads an image into Glide's cache on an IO thread, then, still on IO, picks a file extension
 * from the URL and builds a path from the cached file's name with that extension, before switching
 * to the main thread for an Observer. The context given to the constructor is held and used by
 * Glide.with on every execute call.
 */
package com.zaltemex.work.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class RxLoadGlidePic {

    /**
     * Held for the loader's lifetime and passed to Glide.with in each download.
     */
    private Context context;

    public RxLoadGlidePic(Context context) {
        this.context = context;
    }

    /**
     * Subscribes right away, so the call returns while the work runs on Schedulers.io().
     */
    public void execute(final Class clz, final String imgUrl, final String TAG, final int BLOB_ID) {

        Observable
                .create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // get() blocks until Glide finishes, which is why this runs on the IO
                        // scheduler; an exception thrown here reaches onError.
                        File file = Glide.with(context)
                                .downloadOnly()
                                .load(imgUrl)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                        emitter.onNext(file);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File source) throws Exception {
                        if (source == null) {
                            return null;
                        }

                        // Later matches win: a URL containing both png and gif ends as gif, and
                        // one matching none keeps jpg. Matches may fall anywhere in the URL.
                        String ext = "jpg";
                        if (imgUrl.contains("png") || imgUrl.contains("PNG")) {
                            ext = "png";
                        }
                        if (imgUrl.contains("jpeg") || imgUrl.contains("JPEG")) {
                            ext = "jpeg";
                        }
                        if (imgUrl.contains("gif") || imgUrl.contains("GIF")) {
                            ext = "gif";
                        }
                        if (imgUrl.contains("webp") || imgUrl.contains("WEBP")) {
                            ext = "webp";
                        }

                        // Example: /cache/abc.0 with png gives /cache/abc.png; a path with no dot
                        // yields just the extension.
                        String extPath = source.getAbsolutePath().substring(0,source.getAbsolutePath().lastIndexOf(".") + 1) + ext;

                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
