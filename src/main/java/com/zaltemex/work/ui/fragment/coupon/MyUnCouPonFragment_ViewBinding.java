/*
 * Binds MyUnCouPonFragment's listView and background fields to views under a given root and clears
 * them on unbind. It mirrors MyCouPonFragment's binding, because both fragments inflate the same
 * layout ids.
 */
package com.zaltemex.work.ui.fragment.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class MyUnCouPonFragment_ViewBinding implements Unbinder {
    private MyUnCouPonFragment target;

    @UiThread
    public MyUnCouPonFragment_ViewBinding(MyUnCouPonFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.coupon_listview, "field 'listView'", ListView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.coupon_background, "field 'background'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyUnCouPonFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.background = null;
    }
}
