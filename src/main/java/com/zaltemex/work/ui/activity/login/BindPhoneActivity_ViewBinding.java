/*
 * ButterKnife binding for BindPhoneActivity. The constructor resolves every bound view in the
 * layout and stores it in the activity's fields. For the four clickable ids it also attaches a
 * debouncing listener that forwards to onViewClicked. It keeps those four views in its own fields
 * so that unbind can detach their listeners after clearing the activity's fields; unbind may run
 * only once.
 */
package com.zaltemex.work.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View bindBackView;

    private View bindGetYzmView;

    private View bindBtnView;

    private View mAgreementIDView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the activity's decor view as the search root, so the content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method only for that error message.
        view = Utils.findRequiredView(source, R.id.bind_back, "field 'bindBack' and method 'onViewClicked'");
        // castView throws if the view is not a LinearLayout.
        target.bindBack = Utils.castView(view, R.id.bind_back, "field 'bindBack'", LinearLayout.class);
        bindBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are bound in one step with findRequiredViewAsType.
        target.bindLogImage = Utils.findRequiredViewAsType(source, R.id.bind_log_image, "field 'bindLogImage'", ImageView.class);
        target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", EditText.class);
        target.bindYzm = Utils.findRequiredViewAsType(source, R.id.bind_yzm, "field 'bindYzm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bind_get_yzm, "field 'bindGetYzm' and method 'onViewClicked'");
        target.bindGetYzm = Utils.castView(view, R.id.bind_get_yzm, "field 'bindGetYzm'", TextView.class);
        bindGetYzmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onViewClicked'");
        target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", Button.class);
        bindBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bindLineCenter = Utils.findRequiredViewAsType(source, R.id.bind_line_center, "field 'bindLineCenter'", LinearLayout.class);
        // mAgreementID has no field in the activity, so only the listener is bound and the view is
        // kept here for unbind.
        view = Utils.findRequiredView(source, R.id.mAgreementID, "method 'onViewClicked'");
        mAgreementIDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Clearing target first makes any second call throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindBack = null;
        target.bindLogImage = null;
        target.bindPhone = null;
        target.bindYzm = null;
        target.bindGetYzm = null;
        target.bindBtn = null;
        target.bindLineCenter = null;

        // Each listener holds a reference to the activity, so removing it breaks that link from
        // the view.
        bindBackView.setOnClickListener(null);
        bindBackView = null;
        bindGetYzmView.setOnClickListener(null);
        bindGetYzmView = null;
        bindBtnView.setOnClickListener(null);
        bindBtnView = null;
        mAgreementIDView.setOnClickListener(null);
        mAgreementIDView = null;
    }
}
