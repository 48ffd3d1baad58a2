/*
 * Shows a bottom share sheet and sends the page's share data to one platform through the Umeng
 * share API. The constructor stores the data map. init builds the sheet, shows only the requested
 * channels and wires each of the four icons to onClick. onClick runs share and then dismisses the
 * sheet. init must run before any click, because onClick uses the dialog it creates.
 */
package com.zaltemex.work.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaltemex.work.R;
import com.zaltemex.work.utils.thirdparty.share.ShareStringUtils;
import com.zaltemex.work.widget.OrderDialogNew;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Share panel for H5 pages. The data map holds title, imgurl, content and url.
 */
public class ShareUtils implements View.OnClickListener {

    /**
     * init sets this again, so sharing uses the activity passed to init last.
     */
    private Activity mActivity;
    private HashMap<String, String> mShareData;
    private Dialog mDialog;

    public ShareUtils(Activity activity, HashMap<String, String> shareData) {
        mActivity = activity;
        mShareData = shareData;
    }

    /**
     * 显示分享面板，shareTypes 为可选渠道：1 微信好友，2 朋友圈，3 QQ，4 QQ空间
     */
    public void init(Activity activity, Integer[] shareTypes) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, new FrameLayout(activity), false);
        // Order matters: ids[i] is channel type i + 1, so iv_weixin is type 1 and iv_QZONE is type
        // 4.
        int[] ids = {R.id.iv_weixin, R.id.iv_weixin_kj, R.id.iv_qq, R.id.iv_QZONE};
        // Integer[] rather than int[] lets asList give a List<Integer>, so contains(i + 1)
        // compares values. A type outside 1..4 shows nothing, and duplicates are harmless.
        List<Integer> types = Arrays.asList(shareTypes);
        for (int i = 0; i < ids.length; i++) {
            View icon = view.findViewById(ids[i]);
            icon.setOnClickListener(this);
            // the channel's whole item: the cell that holds its icon and its label
            ((View) icon.getParent()).setVisibility(types.contains(i + 1) ? View.VISIBLE : View.GONE);
        }
        // setDialog only builds the dialog, so show must follow it here.
        mDialog = OrderDialogNew.getInstance().setDialog(activity, view);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_weixin) {
            share(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN, R.string.please_install_wx);
        } else if (id == R.id.iv_weixin_kj) {
            // Moments goes through the WeChat app
            share(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, R.string.please_install_wx);
        } else if (id == R.id.iv_qq) {
            share(SHARE_MEDIA.QQ, SHARE_MEDIA.QQ, R.string.please_install_qq);
        } else if (id == R.id.iv_QZONE) {
            share(SHARE_MEDIA.QZONE, SHARE_MEDIA.QZONE, R.string.please_install_QZONE);
        }
        // Runs after any icon tap, including when the app is missing and only a toast appears.
        mDialog.dismiss();
    }

    /**
     * platform is where the content goes, and app is the app that must be installed. The two can
     * differ, as for Moments. A key missing from the map passes null to imageToAction.
     */
    private void share(SHARE_MEDIA platform, SHARE_MEDIA app, int notInstalledTip) {
        if (UMShareAPI.get(mActivity).isInstall(mActivity, app)) {
            ShareStringUtils.imageToAction(mActivity, platform, mShareData.get("imgurl"),
                    mShareData.get("title"), mShareData.get("content"), mShareData.get("url"));
        } else {
            ToastUtils.show(mActivity.getString(notInstalledTip));
        }
    }
}
