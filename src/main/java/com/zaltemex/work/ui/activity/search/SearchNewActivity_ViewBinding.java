/*
 * Binds SearchNewActivity's view fields to views found under a root view and routes clicks on six
 * views to target.Onclick, which must tell them apart by the View passed in. The constructor finds
 * each view by id and casts it, failing at once if any is missing or of the wrong type. The six
 * clicked views are kept in this object's own fields, and unbind uses them to detach the listeners
 * after nulling every target field. unbind may run only once per binding.
 */
package com.zaltemex.work.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.widget.ScreenView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchNewActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind; a null here marks the binding as already released.
     */
    private SearchNewActivity target;

    /**
     * One field per view that has a click listener; unbind needs them because tvCalc has no
     * matching field on the activity.
     */
    private View mRlFiltrateView;
    private View mEvTestSearchView;
    private View ivDeleteView;
    private View etRedView;
    private View ivReadDeletView;
    private View tvCalcView;

    @UiThread
    public SearchNewActivity_ViewBinding(SearchNewActivity target) {
        // The default root is the window's decor view, so binding must follow setContentView or
        // every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
        this.target = target;

        // A missing id or a type mismatch throws an IllegalStateException that names the quoted
        // field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
        target.mRcySecond = Utils.findRequiredViewAsType(source, R.id.mRcySecond, "field 'mRcySecond'", RecyclerView.class);
        target.mLlSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'mLlSearchTop'", LinearLayout.class);
        target.llSearchRed = Utils.findRequiredViewAsType(source, R.id.ll_search_top_red, "field 'llSearchRed'", LinearLayout.class);
        View view;
        // Found as a plain View so it can be cast into the field and also given a listener; the
        // same pattern repeats for each clickable view below.
        view = Utils.findRequiredView(source, R.id.rl_filtrate, "field 'mRlFiltrate' and method 'Onclick'");
        target.mRlFiltrate = Utils.castView(view, R.id.rl_filtrate, "field 'mRlFiltrate'", RelativeLayout.class);
        mRlFiltrateView = view;
        // Clicks are debounced, so a burst of taps produces one Onclick call; all six views share
        // this same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test_search, "field 'mEvTestSearch' and method 'Onclick'");
        // This EditText gets a click listener too, so Onclick receives taps on the text box as
        // well as on the buttons.
        target.mEvTestSearch = Utils.castView(view, R.id.tv_test_search, "field 'mEvTestSearch'", EditText.class);
        mEvTestSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.ll_sear = Utils.findRequiredViewAsType(source, R.id.ll_sear, "field 'll_sear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'Onclick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.screenView = Utils.findRequiredViewAsType(source, R.id.view_scale, "field 'screenView'", ScreenView.class);
        target.hotFl = Utils.findRequiredViewAsType(source, R.id.hot_fl, "field 'hotFl'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.et_test_search_red, "field 'etRed' and method 'Onclick'");
        // The second search box follows the same pattern: it is bound as a field and its taps are
        // sent to Onclick.
        target.etRed = Utils.castView(view, R.id.et_test_search_red, "field 'etRed'", EditText.class);
        etRedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delet_red, "field 'ivReadDelet' and method 'Onclick'");
        target.ivReadDelet = Utils.castView(view, R.id.iv_delet_red, "field 'ivReadDelet'", ImageView.class);
        ivReadDeletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.dw_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        // Only the method is bound: the activity has no field for tv_calc, and tvCalcView is the
        // only handle kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_calc, "method 'Onclick'");
        tvCalcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchNewActivity target = this.target;
        // Calling unbind twice throws here, before the view fields below are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a failure later in this method still leaves the binding marked as
        // released.
        this.target = null;

        target.titleBar = null;
        target.mRcy = null;
        target.mRcySecond = null;
        target.mLlSearchTop = null;
        target.llSearchRed = null;
        target.mRlFiltrate = null;
        target.mEvTestSearch = null;
        target.ll_sear = null;
        target.ivDelete = null;
        target.screenView = null;
        target.hotFl = null;
        target.etRed = null;
        target.ivReadDelet = null;
        target.mSmartRefresh = null;
        target.ll_no_data = null;

        // Detaching each listener drops the anonymous objects that reference target, and nulling
        // the field releases the view from this binding.
        mRlFiltrateView.setOnClickListener(null);
        mRlFiltrateView = null;
        mEvTestSearchView.setOnClickListener(null);
        mEvTestSearchView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        etRedView.setOnClickListener(null);
        etRedView = null;
        ivReadDeletView.setOnClickListener(null);
        ivReadDeletView = null;
        tvCalcView.setOnClickListener(null);
        tvCalcView = null;
    }
}
