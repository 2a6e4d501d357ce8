/*
 * Binds the views and click handlers of the add-brand activity. The constructor looks up each view
 * by id, stores it in the activity's field, and for the four clickable views attaches a debouncing
 * listener that calls the matching activity method. It also keeps those four views in its own
 * fields, so that unbind can remove their listeners after nulling the activity's fields. unbind
 * may run only once.
 */
package com.m1248.android.mall.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class AddBrandActivity_ViewBinding implements Unbinder {
  private AddBrandActivity target;

  private View viewImage1;

  private View viewArea;

  private View viewSubmit;

  private View viewAreaType;

  @UiThread
  public AddBrandActivity_ViewBinding(AddBrandActivity target) {
    // The activity's decor view is the root that every id below is searched from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBrandActivity_ViewBinding(final AddBrandActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // This view is both a field and a click target. It is found once, then cast to ImageView for
    // the field, while the untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_image_1, "field 'mIvImage' and method 'clickImage1'");
    target.mIvImage = Utils.castView(view, R.id.iv_image_1, "field 'mIvImage'", ImageView.class);
    viewImage1 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not open the
    // image picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImage1();
      }
    });
    target.mPbImage = Utils.findRequiredViewAsType(source, R.id.pb_image_1_status, "field 'mPbImage'", ProgressBar.class);
    target.mIvStatusImage = Utils.findRequiredViewAsType(source, R.id.iv_image_1_status, "field 'mIvStatusImage'", ImageView.class);
    target.mIvAddTip1 = Utils.findRequiredViewAsType(source, R.id.iv_add_tip_1, "field 'mIvAddTip1'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'clickArea'");
    target.lyArea = view;
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    // The submit button has no field in the activity, only a click handler, so it is kept just to
    // clear its listener later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_area_type, "method 'clickAreaType'");
    viewAreaType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAreaType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBrandActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mIvImage = null;
    target.mPbImage = null;
    target.mIvStatusImage = null;
    target.mIvAddTip1 = null;
    target.mTvType = null;
    target.lyArea = null;
    target.mTvArea = null;

    // Removes each listener so the views no longer call back into the activity, then drops the
    // reference.
    viewImage1.setOnClickListener(null);
    viewImage1 = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAreaType.setOnClickListener(null);
    viewAreaType = null;
  }
}
