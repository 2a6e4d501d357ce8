/*
 * Connects GoodsGroupInfoActivity to its layout. It looks up the name and count TextViews into the
 * activity's fields and sends debounced clicks on the two rows to clickCount and clickName. The
 * clickable views are kept so unbind can detach their listeners; unbind clears every reference and
 * may run only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsGroupInfoActivity_ViewBinding implements Unbinder {
  private GoodsGroupInfoActivity target;

  private View countView;

  private View nameView;

  @UiThread
  public GoodsGroupInfoActivity_ViewBinding(GoodsGroupInfoActivity target) {
    // When no source view is given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsGroupInfoActivity_ViewBinding(final GoodsGroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast when the id is missing or has another type, and the
    // description names the field in the error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_count, "method 'clickCount'");
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_name, "method 'clickName'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsGroupInfoActivity target = this.target;
    // A second unbind throws instead of clearing bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCount = null;

    countView.setOnClickListener(null);
    countView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
