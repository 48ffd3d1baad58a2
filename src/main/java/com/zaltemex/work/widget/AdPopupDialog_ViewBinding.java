/*
 * Connects AdPopupDialog's bound fields and click handler to views. The one-argument constructor
 * searches the dialog window's decor view. The two-argument one looks up each id, assigns the
 * field and attaches a debounced listener that forwards clicks to OnclickItem. unbind clears the
 * fields and the listener.
 */
package com.zaltemex.work.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class AdPopupDialog_ViewBinding implements Unbinder {
    private AdPopupDialog target;

    private View ivAdvertisingView;

    @UiThread
    public AdPopupDialog_ViewBinding(AdPopupDialog target) {
        // The dialog's window must already exist, since its decor view is the root of every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdPopupDialog_ViewBinding(final AdPopupDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_home_advertising, "field 'ivAdvertising' and method 'OnclickItem'");
        target.ivAdvertising = Utils.castView(view, R.id.iv_home_advertising, "field 'ivAdvertising'", ImageView.class);
        // Kept so that unbind can detach the click listener without reading the target's field.
        ivAdvertisingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickItem(p0);
            }
        });
        target.rl_advertising = Utils.findRequiredViewAsType(source, R.id.rl_advertising, "field 'rl_advertising'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdPopupDialog target = this.target;
        // A second unbind call throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdvertising = null;
        target.rl_advertising = null;

        ivAdvertisingView.setOnClickListener(null);
        ivAdvertisingView = null;
    }
}
