package com.zaltemex.work.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.zaltemex.work.utils.MyListView;
import com.zaltemex.work.widget.tag.TagTextView;
import com.youth.banner.Banner;

public class IntegrealBodyActivity_ViewBinding implements Unbinder {
  private IntegrealBodyActivity target;

  private View integrealBtnClickView;

  @UiThread
  public IntegrealBodyActivity_ViewBinding(IntegrealBodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrealBodyActivity_ViewBinding(final IntegrealBodyActivity target, View source) {
    this.target = target;

    View view;
    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.integrealTitle = Utils.findRequiredViewAsType(source, R.id.integreal_title, "field 'integrealTitle'", TagTextView.class);
    target.interealMail = Utils.findRequiredViewAsType(source, R.id.intereal_mail, "field 'interealMail'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.integreal_listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.integreal_btn, "field 'integrealBtn' and method 'onViewClicked'");
    target.integrealBtn = Utils.castView(view, R.id.integreal_btn, "field 'integrealBtn'", LinearLayout.class);
    integrealBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.integrealBtnTxt = Utils.findRequiredViewAsType(source, R.id.integreal_btn_txt, "field 'integrealBtnTxt'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.integreal_img, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrealBodyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.integrealTitle = null;
    target.interealMail = null;
    target.listview = null;
    target.integrealBtn = null;
    target.integrealBtnTxt = null;
    target.mBanner = null;

    integrealBtnClickView.setOnClickListener(null);
    integrealBtnClickView = null;
  }
}
