/*
 * Shares a web link with a title, description and thumbnail to one chosen platform through the
 * Umeng share SDK. When the share succeeds, it posts a ShareEvent on the default EventBus so other
 * screens can react.
 */
package com.zaltemex.work.utils.thirdparty.share;

import android.app.Activity;

import com.zaltemex.work.R;
import com.zaltemex.work.mvp.bean.event.ShareEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class ShareStringUtils {

    /**
     * Shared by every call. Each call overwrites it before use, so it only ever holds the
     * thumbnail of the latest share.
     */
    private static UMImage image;

    public static void imageToAction(Activity context, SHARE_MEDIA platform, String url, String title, String des, String webUrl) {

        // A null url falls back to the bundled app icon as the thumbnail, so the shared card
        // always has an image.
        if (url!=null) {
            image = new UMImage(context, url);
        }else {
            image = new UMImage(context, R.drawable.ic_appicon);
        }
        final UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(des);//描述
        new ShareAction(context)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a successful result is broadcast. Start, error and cancel callbacks
                        // do nothing, so subscribers never learn of failed or cancelled shares.
                        EventBus.getDefault().post(new ShareEvent());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }
}
