/*
 * Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK, not served by any registry): a
 * share thumbnail given by URL or drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int drawableRes) {
    }
}
