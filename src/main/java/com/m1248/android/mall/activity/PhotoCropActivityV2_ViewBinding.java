/*
 * Connects PhotoCropActivityV2 to its layout: it looks up the crop view and the done button by id,
 * stores them in the activity's fields, and attaches debounced click listeners that call clickDone
 * and clickCancel. It keeps its own references to both buttons so unbind can detach their
 * listeners and clear the activity's fields, and it refuses a second unbind.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;
import com.m1248.android.mall.R;

public class PhotoCropActivityV2_ViewBinding implements Unbinder {
  private PhotoCropActivityV2 target;

  private View doneView;

  private View cancelView;

  @UiThread
  public PhotoCropActivityV2_ViewBinding(PhotoCropActivityV2 target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoCropActivityV2_ViewBinding(final PhotoCropActivityV2 target, View source) {
    this.target = target;

    View view;
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropView'", CropImageView.class);
    // The done button is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mTvDone' and method 'clickDone'");
    target.mTvDone = Utils.castView(view, R.id.btn_done, "field 'mTvDone'", TextView.class);
    doneView = view;
    // The debouncing listener drops a second tap that comes before the first one's click handling
    // has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoCropActivityV2 target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropView = null;
    target.mTvDone = null;

    // Detaching listeners stops the anonymous listeners, which hold the activity, from keeping it
    // alive through the views.
    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
