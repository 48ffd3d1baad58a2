/*
 * Single shared entry point for loading images into ImageViews with Glide. Most overloads apply
 * mOptions, a white placeholder and error image. displaImageNo loads with neither, and the
 * defaultId overloads build fresh options on each call so the shared ones stay unchanged. Every
 * load goes through Glide.with(AppContext.get()), so requests are tied to that context's
 * lifecycle.
 */
package com.zaltemex.work.support;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltemex.work.R;
import com.telsario.common.AppContext;

import java.io.File;

public class GlideHelper {
    public static GlideHelper instance;
    private RequestOptions mOptions;

    public static GlideHelper getInstance() {
        if (instance == null) {
            synchronized (GlideHelper.class) {
                if (instance == null) {
                    instance = new GlideHelper();
                }
            }
        }
        return instance;
    }

    /**
     * CheckResult is suppressed because the results of placeholder and error are not assigned; the
     * calls configure mOptions directly.
     */
    @SuppressLint("CheckResult")
    private GlideHelper() {
        mOptions = new RequestOptions();
        mOptions.placeholder(R.drawable.bg_color_white);
        mOptions.error(R.drawable.bg_color_white);
    }

    public void displaImage(String url, ImageView imageView) {
        Glide.with(AppContext.get()).applyDefaultRequestOptions(mOptions).load(url).into(imageView);
    }

    /**
     * Skips the shared options, so no placeholder shows while loading and nothing replaces a
     * failed load; the splash ad screen uses this.
     */
    public void displaImageNo(String url, ImageView imageView) {
        Glide.with(AppContext.get()).load(url).into(imageView);
    }

    public void displaImageCircular(String url, ImageView imageView) {
        // RoundedCorners(5) rounds the corners with a 5-pixel radius, on top of the shared
        // placeholder and error images.
        Glide.with(AppContext.get()).applyDefaultRequestOptions(mOptions).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(imageView);
    }

    public void displaImage(File url, ImageView imageView) {
        Glide.with(AppContext.get()).applyDefaultRequestOptions(mOptions).load(url).into(imageView);
    }

    public void displaImage(int id, ImageView imageView) {
        Glide.with(AppContext.get()).applyDefaultRequestOptions(mOptions).load(id).into(imageView);
    }

    public void displaImage(File url, ImageView imageView, @DrawableRes int defaultId) {
        // defaultId serves as both the placeholder and the error image, through
        // createRequestOptions.
        Glide.with(AppContext.get()).applyDefaultRequestOptions(createRequestOptions(defaultId)).load(url).into(imageView);
    }

    public void displaImage(byte bytes[], ImageView imageView) {
        Glide.with(AppContext.get()).applyDefaultRequestOptions(mOptions).load(bytes).into(imageView);
    }

    public void displaImage(String url, ImageView imageView, @DrawableRes int defaultId) {
        Glide.with(AppContext.get()).applyDefaultRequestOptions(createRequestOptions(defaultId)).load(url).into(imageView);
    }

    public void displaImage(String url, ImageView imageView, @DrawableRes int defaultId, @DrawableRes int errorId) {
        // Uses separate drawables while loading and after a failure.
        Glide.with(AppContext.get()).applyDefaultRequestOptions(createRequestOptions(defaultId, errorId)).load(url).into(imageView);
    }

    private RequestOptions createRequestOptions(@DrawableRes int id) {
        // A new object on each call keeps per-call drawables out of mOptions, which other loads
        // share.
        RequestOptions options = new RequestOptions();
        options.placeholder(id);
        options.error(id);
        return options;
    }

    private RequestOptions createRequestOptions(@DrawableRes int placeholder, @DrawableRes int error) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder);
        options.error(error);
        return options;
    }
}
