/*
 * Butter Knife binding for MainActivity: the constructors find the four annotated views by id in
 * the source view and assign them to the activity's fields, and unbind clears those fields again.
 */
package com.zaltemex.work.ui.activity.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaltemex.work.R;
import com.rensarix.gear.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit source the window's decor view is searched, so the layout must
        // already be set for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
        target.mHomeNavigation = Utils.findRequiredViewAsType(source, R.id.bv_home_navigation, "field 'mHomeNavigation'", BottomNavigationView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.main_line_background, "field 'background'", RelativeLayout.class);
        target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails fast instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.mViewPager = null;
        target.mHomeNavigation = null;
        target.background = null;
        target.mIvFind = null;
    }
}
