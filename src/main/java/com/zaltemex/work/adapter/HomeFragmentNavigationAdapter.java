/*
 * Binds navigation tiles, each an image a quarter of the main screen's width whose height follows
 * the image's own aspect ratio. Tapping a tile opens its link through JumpToActivity.Jump. The
 * caption view is hidden in every case.
 */
package com.zaltemex.work.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.home.HomeNavigationBeanList;
import com.zaltemex.work.support.GlideHelper;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.utils.JumpToActivity;
import com.zaltemex.work.utils.LogUtil;
import com.telsario.common.recycleview.QViewHolder;
import com.telsario.common.recycleview.adapter.QuickAdapter;

public class HomeFragmentNavigationAdapter extends QuickAdapter<HomeNavigationBeanList, QViewHolder> {
    /**
     * Stored from the constructor; both branches in convert hide tv_content, so its value does not
     * change what is shown.
     */
    private int mType;
    private Context context;
    public HomeFragmentNavigationAdapter(int layoutResId, int type,Context context) {
        super(layoutResId);
        mType =type;
        this.context=context;
    }

    @Override
    protected void convert(QViewHolder mHolder, HomeNavigationBeanList mBean) {
        ImageView ivLogin = mHolder.getView(R.id.iv_login);
        LinearLayout ll_top_img = mHolder.getView(R.id.ll_top_img);
        TextView tv_content=mHolder.getView(R.id.tv_content);

        if(mType==1){
            tv_content.setVisibility(View.GONE);
        }else {
            tv_content.setVisibility(View.GONE);

        }
        // Logs the title, then opens the link with the context given to the constructor.
        ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("convert"+mBean.getTitle());


                JumpToActivity.Jump(mBean.getLink(),context);
            }
        });
        GlideHelper.getInstance().displaImage(mBean.getImage(), ivLogin);
        int mImageH=mBean.getHeight();
        int mImageW=mBean.getWidth();
        // baishu is the image's width divided by its height. For a 200×100 image on a 1080 px
        // screen: mWidth = 270, baishu = 2.0, mHeight = 135.
        float baishu=( (float) mImageW / (float) mImageH);
        // Reads the static screen width held by MainActivity, so that value must be set before any
        // tile binds.
        int mWidth=(MainActivity.screenWidth/4);
        // Casting to int truncates: 270 / 1.5 gives 180, while 270 / 1.6 = 168.75 becomes 168.
        int mHeight=(((int)(mWidth/baishu)));
        LogUtil.i("屏幕的宽度:"+mWidth+"算出来的高度:"+mHeight+"比列是多少"+baishu);

        // Both sides are written on every bind, so a recycled tile takes the new image's size.
        ViewGroup.LayoutParams layoutParams =ivLogin.getLayoutParams();
        layoutParams.height=mHeight;
        layoutParams.width=mWidth;
        ivLogin.setLayoutParams(layoutParams);




    }

}
