/*
 * Sets up a Banner to rotate the given image URLs every 4000 ms, loads them with GlideImageLoader,
 * starts it, and returns the same Banner for chaining.
 */
package com.zaltemex.work.utils;

import com.youth.banner.Banner;

import java.util.List;

public class BannerUtils {
    public static Banner setBanner(List<String> BannerList, Banner banner) {
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置图片集合
        banner.setImages(BannerList)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //banner设置方法全部调用完毕时最后调用
                .start();
        return banner;
    }
}
