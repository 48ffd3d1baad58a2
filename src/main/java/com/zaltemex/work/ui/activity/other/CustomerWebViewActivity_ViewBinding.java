/*
 * Binds the activity's WebView and TitleBar fields to views found by id under a root view, and
 * clears them again in unbind. Both lookups are required: a missing id or a view of the wrong type
 * throws while binding.
 */
package com.zaltemex.work.ui.activity.other;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class CustomerWebViewActivity_ViewBinding implements Unbinder {
  private CustomerWebViewActivity target;

  @UiThread
  public CustomerWebViewActivity_ViewBinding(CustomerWebViewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerWebViewActivity_ViewBinding(CustomerWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_web, "field 'webView'", WebView.class);
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerWebViewActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.Titlebar = null;
  }
}
