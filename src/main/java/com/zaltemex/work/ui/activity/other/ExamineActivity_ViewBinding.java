/*
 * Binds four views of the activity by id and attaches debounced click listeners to the back area
 * and the button; both listeners forward to onViewClicked. The binding keeps its own references to
 * those two views. That way unbind can detach their listeners as well as null the activity's
 * fields.
 */
package com.zaltemex.work.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltemex.work.R;

public class ExamineActivity_ViewBinding implements Unbinder {
  private ExamineActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the activity's own field is nulled
   * separately.
   */
  private View examineBackView;

  private View examineBtnView;

  @UiThread
  public ExamineActivity_ViewBinding(ExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the type check are split so the same View can be stored, cast and given a
    // listener. The message names both the field and the click method in case the id is missing.
    view = Utils.findRequiredView(source, R.id.examine_back, "field 'examineBack' and method 'onViewClicked'");
    target.examineBack = Utils.castView(view, R.id.examine_back, "field 'examineBack'", LinearLayout.class);
    examineBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examineCenter = Utils.findRequiredViewAsType(source, R.id.examine_center, "field 'examineCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.examine_btn, "field 'examineBtn' and method 'onViewClicked'");
    target.examineBtn = Utils.castView(view, R.id.examine_btn, "field 'examineBtn'", Button.class);
    examineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.examine_line, "field 'line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examineBack = null;
    target.examineCenter = null;
    target.examineBtn = null;
    target.line = null;

    // Removing the listeners drops the anonymous listeners' references to the target activity
    // before the stored views are nulled.
    examineBackView.setOnClickListener(null);
    examineBackView = null;
    examineBtnView.setOnClickListener(null);
    examineBtnView = null;
  }
}
