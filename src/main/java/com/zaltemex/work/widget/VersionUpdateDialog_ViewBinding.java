/*
 * Connects VersionUpdateDialog's annotated fields to the views with matching ids and sends clicks
 * on tv_left, tv_right and tv_install to its OnClick method. Required lookups throw if an id is
 * missing or has the wrong view type. unbind clears all of this once; a second call throws
 * IllegalStateException.
 */
package com.zaltemex.work.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  private VersionUpdateDialog target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners.
   */
  private View tvLeftView;

  private View tvRightView;

  private View tvInstallView;

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
    // Uses the window's decor view as the search root, so the dialog's layout must already be set
    // on its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // tv_left is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'OnClick'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap cannot start the
    // update flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLayoutUpdate = Utils.findRequiredViewAsType(source, R.id.layout_update, "field 'mLayoutUpdate'", LinearLayout.class);
    target.mLayoutInstall = Utils.findRequiredViewAsType(source, R.id.layout_install, "field 'mLayoutInstall'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", ConstraintLayout.class);
    // tv_right and tv_install only get click handlers; the dialog keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'OnClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_install, "method 'OnClick'");
    tvInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    // target is cleared on the first call, which makes this check reject any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the null check in VersionUpdateDialog.onProgress guards against
    // for posts that run after this point.
    target.mTvVersion = null;
    target.mTvContent = null;
    target.mTvLeft = null;
    target.mLayoutUpdate = null;
    target.mLayoutInstall = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mLayoutProgress = null;

    // Removing the listeners lets the views stop holding a reference to the dialog through the
    // click handlers.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvInstallView.setOnClickListener(null);
    tvInstallView = null;
  }
}
