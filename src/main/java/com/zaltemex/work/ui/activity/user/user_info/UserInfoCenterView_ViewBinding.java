/*
 * Generated ButterKnife binding for UserInfoCenterView that finds the six annotated views in the
 * given root, assigns them to the view's fields, and wires the avatar, licence and submit views to
 * onViewClicked through debouncing listeners. It keeps its own references to those three views so
 * unbind can remove their listeners after clearing every field.
 */
package com.zaltemex.work.ui.activity.user.user_info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;
import com.rensarix.widget.CircleImageView;

public class UserInfoCenterView_ViewBinding implements Unbinder {
    private UserInfoCenterView target;

    private View inforFixImgView;
    private View inforlisenceView;
    private View inforbtnView;

    @UiThread
    public UserInfoCenterView_ViewBinding(UserInfoCenterView target) {
        // The view itself is the root that is searched.
        this(target, target);
    }

    @UiThread
    public UserInfoCenterView_ViewBinding(UserInfoCenterView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its message names both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.infor_fix_img, "field 'inforFixImg' and method 'onViewClicked'");
        target.inforFixImg = Utils.castView(view, R.id.infor_fix_img, "field 'inforFixImg'", CircleImageView.class);
        inforFixImgView = view;
        // Quick repeated taps are filtered before they reach onViewClicked, so a double tap on
        // submit leads to a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three text fields are only found and cast; they get no listener.
        target.Name = Utils.findRequiredViewAsType(source, R.id.user_infor_name, "field 'Name'", EditText.class);
        target.Phone = Utils.findRequiredViewAsType(source, R.id.user_infor_phone, "field 'Phone'", EditText.class);
        target.Code = Utils.findRequiredViewAsType(source, R.id.user_infor_code, "field 'Code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_info_lisence, "field 'inforlisence' and method 'onViewClicked'");
        target.inforlisence = Utils.castView(view, R.id.iv_info_lisence, "field 'inforlisence'", ImageView.class);
        inforlisenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.infor_btn, "field 'inforbtn' and method 'onViewClicked'");
        target.inforbtn = Utils.castView(view, R.id.infor_btn, "field 'inforbtn'", Button.class);
        inforbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoCenterView target = this.target;
        // Calling unbind a second time throws, because the target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inforFixImg = null;
        target.Name = null;
        target.Phone = null;
        target.Code = null;
        target.inforlisence = null;
        target.inforbtn = null;

        // Listeners are removed through the saved references, because the target's fields were
        // already nulled above.
        inforFixImgView.setOnClickListener(null);
        inforFixImgView = null;
        inforlisenceView.setOnClickListener(null);
        inforlisenceView = null;
        inforbtnView.setOnClickListener(null);
        inforbtnView = null;
    }
}
