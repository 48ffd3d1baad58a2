/*
 * Request options that show a white rounded drawable while loading and on error, with animation
 * turned off.
 */
package com.zaltemex.work.utils.glide;

import com.bumptech.glide.request.RequestOptions;
import com.zaltemex.work.R;

/**
 * 设置图片加载时前景图
 */
public class RequestOptionsDefault extends RequestOptions {

    public RequestOptionsDefault() {
        placeholder(R.drawable.white_radius);
        error(R.drawable.white_radius);
        dontAnimate();
    }
}
