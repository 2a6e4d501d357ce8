/*
 * Connects ConsignmentSettingsActivity's annotated view fields and submit handler to views in its
 * layout, then releases them later. The constructors look up each view by id and fail if a view is
 * missing or has the wrong type. They also attach a click listener to the submit view that calls
 * clickSubmit. unbind clears the target's view fields and the listener, and it may be called only
 * once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ConsignmentSettingsActivity_ViewBinding implements Unbinder {
  private ConsignmentSettingsActivity target;

  private View vid_submit;

  @UiThread
  public ConsignmentSettingsActivity_ViewBinding(ConsignmentSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignmentSettingsActivity_ViewBinding(final ConsignmentSettingsActivity target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLySingle = Utils.findRequiredView(source, R.id.ly_single, "field 'mLySingle'");
    target.mLyMulti = Utils.findRequiredView(source, R.id.ly_multi, "field 'mLyMulti'");
    target.mLyContainer = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'mLyContainer'", LinearLayout.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mLyPrice = Utils.findRequiredView(source, R.id.ly_price, "field 'mLyPrice'");
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    // Kept so unbind can detach the click listener.
    vid_submit = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignmentSettingsActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mLySingle = null;
    target.mLyMulti = null;
    target.mLyContainer = null;
    target.mEtPrice = null;
    target.mLyPrice = null;
    target.mTvPrice = null;

    vid_submit.setOnClickListener(null);
    vid_submit = null;
  }
}
