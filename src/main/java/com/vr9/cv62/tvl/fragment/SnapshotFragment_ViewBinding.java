/*
 * Binds SnapshotFragment's poster view field from the inflated root, failing at once if the view
 * is missing or is not an AntiCandidShootingPosterView. unbind clears the field and the target, so
 * calling it twice throws IllegalStateException.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bafenyi.anti_candid_shooting.ui.AntiCandidShootingPosterView;
import com.vr9.cv62.tvl.R;

public class SnapshotFragment_ViewBinding implements Unbinder {
  public SnapshotFragment target;

  @UiThread
  public SnapshotFragment_ViewBinding(SnapshotFragment target, View source) {
    this.target = target;

    target.antiCandidShootingPosterView = Utils.findRequiredViewAsType(source, R.id.antiCandidShootingPosterView, "field 'antiCandidShootingPosterView'", AntiCandidShootingPosterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapshotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.antiCandidShootingPosterView = null;
  }
}
