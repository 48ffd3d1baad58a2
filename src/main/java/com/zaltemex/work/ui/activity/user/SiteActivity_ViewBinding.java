/*
 * Binds nine views from a root view into SiteActivity's fields and routes clicks on five of them
 * to its onViewClicked. Both the area text and its surrounding layout are wired, so a tap on
 * either one reaches the same case there. Every clickable view is held in its own field so unbind
 * can clear the activity's fields and then detach each listener. unbind throws if called a second
 * time.
 */
package com.zaltemex.work.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;

public class SiteActivity_ViewBinding implements Unbinder {
  private SiteActivity target;

  /**
   * One field per clickable view; unbind uses them to remove listeners after the activity's fields
   * are nulled.
   */
  private View viewSiteArea;

  private View viewSiteAreaLayout;

  private View viewSiteBtn;

  private View viewSiteDeaflut;

  private View viewSiteDel;

  @UiThread
  public SiteActivity_ViewBinding(SiteActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteActivity_ViewBinding(final SiteActivity target, View source) {
    this.target = target;

    View view;
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", EditText.class);
    target.sitePhone = Utils.findRequiredViewAsType(source, R.id.site_phone, "field 'sitePhone'", EditText.class);
    // The plain lookup comes before the cast so one reference serves the field, the stored copy
    // and the listener; a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.site_area, "field 'siteArea' and method 'onViewClicked'");
    target.siteArea = Utils.castView(view, R.id.site_area, "field 'siteArea'", TextView.class);
    viewSiteArea = view;
    // Debouncing drops a repeat tap while an earlier click is still in progress, so save or delete
    // cannot fire twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout and the text field are separate listeners on separate views, but both call the
    // same method.
    view = Utils.findRequiredView(source, R.id.site_area_layout, "field 'siteAreaLayout' and method 'onViewClicked'");
    target.siteAreaLayout = Utils.castView(view, R.id.site_area_layout, "field 'siteAreaLayout'", LinearLayout.class);
    viewSiteAreaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener: the name, phone and detail inputs, plus the title bar.
    target.siteDetail = Utils.findRequiredViewAsType(source, R.id.site_detail, "field 'siteDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.site_btn, "field 'siteBtn' and method 'onViewClicked'");
    target.siteBtn = Utils.castView(view, R.id.site_btn, "field 'siteBtn'", Button.class);
    viewSiteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_deaflut, "field 'siteDeaflut' and method 'onViewClicked'");
    target.siteDeaflut = Utils.castView(view, R.id.site_deaflut, "field 'siteDeaflut'", ImageView.class);
    viewSiteDeaflut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_del, "field 'siteDel' and method 'onViewClicked'");
    target.siteDel = Utils.castView(view, R.id.site_del, "field 'siteDel'", LinearLayout.class);
    viewSiteDel = view;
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
    SiteActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.siteName = null;
    target.sitePhone = null;
    target.siteArea = null;
    target.siteAreaLayout = null;
    target.siteDetail = null;
    target.siteBtn = null;
    target.siteDeaflut = null;
    target.siteDel = null;

    // The listeners are removed through the stored views, since the activity's fields are already
    // null at this point.
    viewSiteArea.setOnClickListener(null);
    viewSiteArea = null;
    viewSiteAreaLayout.setOnClickListener(null);
    viewSiteAreaLayout = null;
    viewSiteBtn.setOnClickListener(null);
    viewSiteBtn = null;
    viewSiteDeaflut.setOnClickListener(null);
    viewSiteDeaflut = null;
    viewSiteDel.setOnClickListener(null);
    viewSiteDel = null;
  }
}
