/*
 * Avatar options identical to the default: white rounded placeholder and error drawable, with
 * animations disabled.
 */
package com.zaltemex.work.utils.glide;

import com.bumptech.glide.request.RequestOptions;
import com.zaltemex.work.R;

public class RequestOptionsHeadImage extends RequestOptions {

    public RequestOptionsHeadImage() {
        placeholder(R.drawable.white_radius);
        error(R.drawable.white_radius);
        dontAnimate();
    }
}
