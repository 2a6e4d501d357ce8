/*
 * Binds the search text box to mEtSearch and gives the search button a debounced listener that
 * calls clickSearch. The button view is kept here only so that unbind can remove its listener.
 */
package com.m1248.android.mall.activity.cirle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class DistributionMarketActivity_ViewBinding implements Unbinder {
  private DistributionMarketActivity target;

  @UiThread
  public DistributionMarketActivity_ViewBinding(DistributionMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionMarketActivity_ViewBinding(DistributionMarketActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'clickSearch'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionMarketActivity target = this.target;
    // The first unbind nulls target before clearing fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }

  private View searchButtonView;
}
