package com.zaltemex.work.mvp.bean.other;

import com.zaltemex.work.mvp.interfaces.IGalleryData;

import java.io.Serializable;

/**
 * 图片查看的abstract类
 */
public abstract class PhotoViewerBean implements Serializable, IGalleryData {



}
