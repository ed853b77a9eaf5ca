/*
 * Wires ContactUsActivity to its layout. The constructor fills the activity's iv_screen and
 * tv_copyright fields and routes taps on iv_back to onViewClicked. It keeps iv_back in backView so
 * unbind can detach that listener later. unbind clears everything exactly once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactUsActivity_ViewBinding implements Unbinder {
  public ContactUsActivity target;

  public View backView;

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    // The description string appears only in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores further taps until the main thread runs the re-enable it
    // posts, so a quick double tap calls onViewClicked once.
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
    ContactUsActivity target = this.target;
    // A second unbind fails loudly here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_copyright = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
