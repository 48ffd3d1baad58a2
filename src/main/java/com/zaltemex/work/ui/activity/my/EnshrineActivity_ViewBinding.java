/*
 * Binds EnshrineActivity's view fields to views found under a root view and sends clicks on three
 * of those views to target.onViewClicked, so that one handler must tell them apart by the View it
 * receives. The binding constructor looks up each required view by id and casts it to the field's
 * type. If any view is missing or has the wrong type, it throws before the activity can use a
 * half-filled set of fields. The three clickable views are also kept here, so that unbind can
 * later clear every target field, detach those listeners, and refuse to run a second time.
 */
package com.zaltemex.work.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class EnshrineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here as its "already
     * cleared" marker.
     */
    private EnshrineActivity target;

    /**
     * The three click views are held here so that unbind can remove their listeners even where the
     * activity keeps no field for the view.
     */
    private View ivSelectView;
    private View mBtSettlementView;
    private View allLineView;

    @UiThread
    public EnshrineActivity_ViewBinding(EnshrineActivity target) {
        // With no root given, the search starts from the window's decor view, so the activity's
        // content view must already be set, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnshrineActivity_ViewBinding(final EnshrineActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the stated
        // class; the quoted text only names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.mBottomLinear = Utils.findRequiredViewAsType(source, R.id.enshrine_bottom, "field 'mBottomLinear'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.enshrine_listview, "field 'listView'", ListView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.enshrine_number, "field 'number'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.enshrine_gridview, "field 'gridview'", GridView.class);
        target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.enshrie_select, "field 'mTvSelect'", TextView.class);
        target.mCheckboxMyAt = Utils.findRequiredViewAsType(source, R.id.enshrine_checkbox, "field 'mCheckboxMyAt'", ImageView.class);
        View view;
        // The view is found as a plain View first, so the same object can both be cast into
        // ivSelect and be given the click listener.
        view = Utils.findRequiredView(source, R.id.enshrine_select, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(view, R.id.enshrine_select, "field 'ivSelect'", ImageView.class);
        ivSelectView = view;
        // DebouncingOnClickListener lets one click through and drops others arriving before it
        // re-arms, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enshrie_delet, "field 'mBtSettlement' and method 'onViewClicked'");
        target.mBtSettlement = Utils.castView(view, R.id.enshrie_delet, "field 'mBtSettlement'", Button.class);
        mBtSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line = Utils.findRequiredViewAsType(source, R.id.enshrine_line, "field 'line'", LinearLayout.class);
        // Only the click handler is bound here; the activity has no field for this view, so
        // allLineView is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.enshrine_all_line, "method 'onViewClicked'");
        allLineView = view;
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
        EnshrineActivity target = this.target;
        // A second unbind fails here instead of hitting the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mBottomLinear = null;
        target.listView = null;
        target.number = null;
        target.gridview = null;
        target.mTvSelect = null;
        target.mCheckboxMyAt = null;
        target.ivSelect = null;
        target.mBtSettlement = null;
        target.line = null;

        // Listeners are removed as well as fields cleared, so the views no longer hold the
        // anonymous listeners that capture target.
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
        mBtSettlementView.setOnClickListener(null);
        mBtSettlementView = null;
        allLineView.setOnClickListener(null);
        allLineView = null;
    }
}
