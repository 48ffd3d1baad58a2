/*
 * Connects FillSearchActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, stores it in the activity field, and sends clicks on the
 * search box and clear button to Onclick through debounced listeners. unbind reverses all of this
 * once.
 */
package com.zaltemex.work.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;
import com.zaltemex.work.view.FillCenterView;
import com.zaltemex.work.view.FillRighterView;

public class FillSearchActivity_ViewBinding implements Unbinder {
    private FillSearchActivity target;

    private View etRedClickView;
    private View ivReadDeletClickView;

    @UiThread
    public FillSearchActivity_ViewBinding(FillSearchActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillSearchActivity_ViewBinding(final FillSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_test_search_red, "field 'etRed' and method 'Onclick'");
        target.etRed = Utils.castView(view, R.id.et_test_search_red, "field 'etRed'", EditText.class);
        etRedClickView = view;
        // The debouncing listener drops clicks that arrive too quickly after a previous one before
        // calling Onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delet_red, "field 'ivReadDelet' and method 'Onclick'");
        target.ivReadDelet = Utils.castView(view, R.id.iv_delet_red, "field 'ivReadDelet'", ImageView.class);
        ivReadDeletClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mFillcenter = Utils.findRequiredViewAsType(source, R.id.fillcenter, "field 'mFillcenter'", FillCenterView.class);
        target.mFillrighter = Utils.findRequiredViewAsType(source, R.id.fillrighter, "field 'mFillrighter'", FillRighterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FillSearchActivity target = this.target;
        // A second unbind throws, since target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRed = null;
        target.ivReadDelet = null;
        target.mDrawerLayout = null;
        target.mFillcenter = null;
        target.mFillrighter = null;

        // Removes the click listeners so the views no longer reference the activity after
        // unbinding.
        etRedClickView.setOnClickListener(null);
        etRedClickView = null;
        ivReadDeletClickView.setOnClickListener(null);
        ivReadDeletClickView = null;
    }
}
