/*
 * Fills AddressListActivity's four @BindView fields from its layout, each by id and expected type,
 * and sets them to null in unbind. If a view is missing or has the wrong type, ButterKnife throws
 * while binding. No click listeners are attached here, because the activity wires its own clicks.
 */
package com.zaltemex.work.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.zaltemex.work.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Binds against the window's decor view, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    target.Titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'Titlebar'", TitleBar.class);
    target.Addline = Utils.findRequiredViewAsType(source, R.id.address_addline, "field 'Addline'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'listView'", ListView.class);
    target.Swiperefresh = Utils.findRequiredViewAsType(source, R.id.Address_SmartRefresh, "field 'Swiperefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Titlebar = null;
    target.Addline = null;
    target.listView = null;
    target.Swiperefresh = null;
  }
}
