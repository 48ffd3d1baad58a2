/*
 * Binds the advertising RecyclerView found under R.id.rcy_advertising into a UserInfoHeadView's
 * field and clears it again on unbind. The one-argument constructor searches the head view itself.
 * A missing view makes findRequiredViewAsType throw, and a second unbind throws
 * IllegalStateException because target is nulled on the first.
 */
package com.zaltemex.work.ui.activity.user.user_info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class UserInfoHeadView_ViewBinding implements Unbinder {
  private UserInfoHeadView target;

  @UiThread
  public UserInfoHeadView_ViewBinding(UserInfoHeadView target) {
    this(target, target);
  }

  @UiThread
  public UserInfoHeadView_ViewBinding(UserInfoHeadView target, View source) {
    this.target = target;

    target.rcyAdvertising = Utils.findRequiredViewAsType(source, R.id.rcy_advertising, "field 'rcyAdvertising'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyAdvertising = null;
  }
}
