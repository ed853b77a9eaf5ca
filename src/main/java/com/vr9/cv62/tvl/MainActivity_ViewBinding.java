/*
 * Binds MainActivity's three tab RadioButtons and routes taps on the three tab rows to
 * onViewClicked through debouncing listeners. The constructor stores each clickable row so that
 * unbind can detach its listener. Clearing target makes a second unbind throw, so the cleanup runs
 * at most once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * These references exist only so unbind can remove the listeners it installed. They are nulled
   * afterwards.
   */
  public View watermarkView;
  public View healthView;
  public View snapshotView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rbt_main_watermark = Utils.findRequiredViewAsType(source, R.id.rbt_main_watermark, "field 'rbt_main_watermark'", RadioButton.class);
    target.rbt_main_health = Utils.findRequiredViewAsType(source, R.id.rbt_main_health, "field 'rbt_main_health'", RadioButton.class);
    target.rbt_main_snapshot = Utils.findRequiredViewAsType(source, R.id.rbt_main_snapshot, "field 'rbt_main_snapshot'", RadioButton.class);
    // The description string names the method that needs the view, and it appears in the exception
    // text if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_main_watermark, "method 'onViewClicked'");
    watermarkView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another debounced click
    // before the next frame, so one tap cannot switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_health, "method 'onViewClicked'");
    healthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_snapshot, "method 'onViewClicked'");
    snapshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag, and it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbt_main_watermark = null;
    target.rbt_main_health = null;
    target.rbt_main_snapshot = null;

    // Detaching the listeners removes their references to target, so the views cannot call into a
    // finished activity.
    watermarkView.setOnClickListener(null);
    watermarkView = null;
    healthView.setOnClickListener(null);
    healthView = null;
    snapshotView.setOnClickListener(null);
    snapshotView = null;
  }
}
