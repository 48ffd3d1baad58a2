/*
 * Builds a launch Intent carrying the photo list and a start index; initView reads both back to
 * fill a ViewPager through PhotoViewerAdapter. There is no presenter, and initData and getError do
 * nothing, so the page depends only on its intent.
 */
package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zaltemex.work.R;
import com.zaltemex.work.adapter.PhotoViewerAdapter;
import com.zaltemex.work.base.BaseActivity;
import com.zaltemex.work.mvp.bean.other.PhotoViewerBean;
import com.rensarix.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the given photos, opened at the tapped one. Tapping a photo closes it
 * (PhotoViewerAdapter).
 */
public class PhotoViewerActivity extends BaseActivity {

    public static Intent newInstance(Context context, List<PhotoViewerBean> photos, int position) {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        // The list is copied into an ArrayList so it can travel as a Serializable extra; initView
        // casts it back under the same "photos" key.
        intent.putExtra("photos", new ArrayList<>(photos));
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public String getActivityTitleName() {
        return "查看图片";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_viewer;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        List<PhotoViewerBean> photos = (List<PhotoViewerBean>) getIntent().getSerializableExtra("photos");
        ViewPager pager = findViewById(R.id.vp_photo_viewer);
        pager.setAdapter(new PhotoViewerAdapter(this, photos));
        // Falls back to 0 when no position extra is present; for example, position 2 opens on the
        // third photo.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void getError(Throwable throwable) {
    }
}
