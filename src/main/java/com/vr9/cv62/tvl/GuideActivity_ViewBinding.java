/*
 * Binds GuideActivity's two tip panels and its close icon from a root view into the activity's
 * public fields, then clears them again. The constructor must run before the activity touches
 * those fields. unbind may be called only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so a layout change surfaces at bind
    // time and not as a later null field.
    target.csl_tips_1 = Utils.findRequiredViewAsType(source, R.id.csl_tips_1, "field 'csl_tips_1'", ConstraintLayout.class);
    target.csl_tips_2 = Utils.findRequiredViewAsType(source, R.id.csl_tips_2, "field 'csl_tips_2'", ConstraintLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csl_tips_1 = null;
    target.csl_tips_2 = null;
    target.iv_close = null;
  }
}
