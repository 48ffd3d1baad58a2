/*
 * Pages a full-screen image gallery in which each page is a zoomable PhotoView built on demand for
 * one PhotoViewerBean, and tapping any page finishes the hosting Activity. The created view itself
 * is returned as the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view from the container.
 */
package com.zaltemex.work.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.other.PhotoViewerBean;
import com.zaltemex.work.mvp.interfaces.IGalleryData;
import com.zaltemex.work.support.GlideHelper;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PhotoViewerAdapter extends PagerAdapter implements View.OnClickListener {
    private Activity mContext;
    private List<PhotoViewerBean> mData;

    /**
     * Instantiates a new Photo viewer adapter.
     *
     * @param activity the activity
     * @param data     the data
     */
    public PhotoViewerAdapter(Activity activity, List<PhotoViewerBean> data) {
        this.mContext = activity;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each PhotoViewerBean is passed where an IGalleryData is expected, and only its image
        // path is read.
        View view = createPhotoView(mData.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //创建view
    private View createPhotoView(IGalleryData galleryData) {
        //create photoview
        PhotoView ivImage = new PhotoView(mContext);
        // Adjusting the bounds together with FIT_CENTER keeps the whole image visible at its own
        // aspect ratio until the user zooms.
        ivImage.setAdjustViewBounds(true);
        ivImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivImage.setOnClickListener(this);//添加点击事件，关闭activity
        GlideHelper.getInstance().displaImage(galleryData.getImagePath(), ivImage, R.drawable.ic_img_background);
        return ivImage;
    }

    @Override
    public void onClick(View view) {
        // The adapter is the click listener for every page, so a tap on any image closes the whole
        // viewer.
        mContext.finish();
    }
}
