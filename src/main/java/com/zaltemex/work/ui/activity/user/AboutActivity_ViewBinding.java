/*
 * Binds AboutActivity's two view fields from its layout and sends clicks on the back row to
 * onViewClicked, then undoes all of this in unbind. The one-argument constructor binds against the
 * window's decor view. The back view is kept so that its listener can be removed later. unbind may
 * run only once.
 */
package com.zaltemex.work.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View aboutBackView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_back, "field 'aboutBack' and method 'onViewClicked'");
    target.aboutBack = Utils.castView(view, R.id.about_back, "field 'aboutBack'", LinearLayout.class);
    // Kept only so that unbind can detach the click listener from this view.
    aboutBackView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBack = null;
    target.aboutVersion = null;

    // The anonymous listener captures target, so it is cleared to stop the view from keeping the
    // activity reachable.
    aboutBackView.setOnClickListener(null);
    aboutBackView = null;
  }
}
