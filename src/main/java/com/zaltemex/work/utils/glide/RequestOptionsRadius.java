/*
 * Request options that add a rounded-corner transform to the white placeholder and error drawable,
 * with animation turned off; the radius is converted from dp so it scales with screen density.
 */
package com.zaltemex.work.utils.glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class RequestOptionsRadius extends RequestOptions {

    public RequestOptionsRadius() {
        placeholder(R.drawable.white_radius);
        error(R.drawable.white_radius);
        //设置圆角
        transform(new RoundedCorners(SmartUtil.dp2px(10)));
        dontAnimate();
    }
}
