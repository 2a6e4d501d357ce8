/*
 * Binds GeneralizePlaceSettingActivity's area label and its two address fields, and wires the area
 * row and submit button to clickArea and clickSubmit through debounced listeners. unbind clears
 * the three fields and both listeners, and it throws if called a second time.
 */
package com.m1248.android.mall.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class GeneralizePlaceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GeneralizePlaceSettingActivity boundActivity;

  /**
   * Kept only so unbind can remove the listeners, since the activity has no fields for these
   * views.
   */
  private View lyAreaView;

  private View tvSubmitView;

  @UiThread
  public GeneralizePlaceSettingActivity_ViewBinding(GeneralizePlaceSettingActivity target) {
    // Uses the decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralizePlaceSettingActivity_ViewBinding(final GeneralizePlaceSettingActivity target,
      View source) {
    this.boundActivity = target;

    View view;
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtAddress1 = Utils.findRequiredViewAsType(source, R.id.et_address_1, "field 'mEtAddress1'", MaterialEditText.class);
    target.mEtAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address_2, "field 'mEtAddress2'", MaterialEditText.class);
    // Both lookups are required; a missing id throws with the method name in its message.
    view = Utils.findRequiredView(source, R.id.ly_area, "method 'clickArea'");
    lyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizePlaceSettingActivity target = this.boundActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    target.mTvArea = null;
    target.mEtAddress1 = null;
    target.mEtAddress2 = null;

    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
