/*
 * Binds and releases RecommendView's recycler view field. The one-argument constructor searches
 * the view itself. unbind nulls the field once and throws IllegalStateException if it is called
 * again.
 */
package com.zaltemex.work.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class RecommendView_ViewBinding implements Unbinder {
  private RecommendView target;

  @UiThread
  public RecommendView_ViewBinding(RecommendView target) {
    this(target, target);
  }

  @UiThread
  public RecommendView_ViewBinding(RecommendView target, View source) {
    this.target = target;

    // Finds rcy_recomment inside source and assigns it to the field that RecommendView configures
    // right after bind.
    target.rcyRecomment = Utils.findRequiredViewAsType(source, R.id.rcy_recomment, "field 'rcyRecomment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyRecomment = null;
  }
}
