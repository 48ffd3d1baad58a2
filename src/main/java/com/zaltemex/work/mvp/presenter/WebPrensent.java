/*
 * Shows a share dialog with two icons and handles their clicks in the presenter itself. share
 * builds the dialog and registers this presenter on both icons. onClick checks whether the
 * SHARE_MEDIA.WEIXIN app is installed, toasts if it is not, and closes the dialog.
 */
package com.zaltemex.work.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.zaltemex.work.R;
import com.zaltemex.work.mvp.interfaces.WebDataView;
import com.zaltemex.work.widget.OrderDialogNew;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rensarix.gear.base.mvp.MvpPresenter;

public class WebPrensent extends MvpPresenter<WebDataView> implements View.OnClickListener {

    /**
     * Set by share and dismissed in onClick, so onClick relies on share having run first.
     */
    private Dialog dialog;
    private String imgPath = "http://i1.sinaimg.cn/ent/d/2008-06-04/U105P28T3D2048907F326DT20080604225106.jpg";
    public WebPrensent(Activity activity, WebDataView mvpView) {
        super(activity, mvpView);
    }
    public void share() {
        // The new FrameLayout only supplies layout params; because attachToRoot is false, the
        // inflated view is not added to it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, new FrameLayout(getContext()), false);
        ImageView weixin = inflate.findViewById(R.id.iv_weixin);
        ImageView weixin_kj = inflate.findViewById(R.id.iv_weixin_kj);

        dialog = OrderDialogNew.getInstance().setDialog(getContext(), inflate);

        dialog.show();

        weixin.setOnClickListener(this);
        weixin_kj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_weixin: {
                if (!UMShareAPI.get(getContext()).isInstall(getContext(), SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.show(getContext().getResources().getString(R.string.please_install_wx));

                }
                // Dismissed in both branches, whether or not the app is installed.
                dialog.dismiss();
                break;
            }
            case R.id.iv_weixin_kj: {
                if (!UMShareAPI.get(getContext()).isInstall(getContext(), SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.show(getContext().getString(R.string.please_install_wx));
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
