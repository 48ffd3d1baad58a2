/*
 * Binds each navigation item to an image as wide as the screen, with a height that keeps the
 * item's own aspect ratio, and makes the image a link. A click first posts an ad-click log with
 * the item's tag, link, title and user group, then opens the link through JumpToActivity.
 */
package com.zaltemex.work.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.Utils;
import com.zaltemex.work.utils.slslog.SLSPostManger;

public class HomeOneTypeAdapter extends BaseQuickAdapter<HomeNavigationBeanList, BaseViewHolder> {
    private Context mContent;
    private int viewWidth;
    public HomeOneTypeAdapter(int layoutId, Context mCon) {
        super(layoutId);
        mContent = mCon;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeNavigationBeanList item) {
        ImageView iv = helper.getView(R.id.iv_one_type);

        // getContext() is cast to Activity, so the list must be hosted with an Activity context or
        // the cast throws.
        viewWidth = Utils.getScreenWidth((Activity) getContext());
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = viewWidth;
        //高度根据 宽度等比例缩放
        int Height = (int) (((float)item.getHeight()/ item.getWidth()) * viewWidth);
        params.height = Height;
        iv.setLayoutParams(params);
        //一通类型点击图片  上报全域统计
        GlideHelper.getInstance().displaImage(item.getImage(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String urlLink= item.getLink();
                SLSPostManger.postAdClick(item.getTagClick(),urlLink,item.getTitle(),item.getUser_group());

                JumpToActivity.Jump(urlLink,getContext());
            }
        });
    }


}
