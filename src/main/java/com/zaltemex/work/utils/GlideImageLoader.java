/*
 * Lets the banner library draw each slide through GlideHelper's displaImage.
 */
package com.zaltemex.work.utils;

import android.content.Context;
import android.widget.ImageView;

import com.zaltemex.work.support.GlideHelper;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast requires every banner item to be a String; any other type throws
        // ClassCastException.
        GlideHelper.getInstance().displaImage((String)path, imageView);
    }
}
