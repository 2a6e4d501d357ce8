/*
 * Looks up the five text fields of the withdrawal result screen in a view tree and assigns them to
 * the activity's fields, then routes taps on the confirm button to the activity's clickOk through
 * a debouncing click listener. The one-argument constructor searches the activity window's decor
 * view, and unbind undoes every assignment and may run only once.
 */
package com.m1248.android.mall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class TixianResultActivity_ViewBinding implements Unbinder {
  private TixianResultActivity target;

  private View viewOk;

  @UiThread
  public TixianResultActivity_ViewBinding(TixianResultActivity target) {
    // The search covers the whole window, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianResultActivity_ViewBinding(final TixianResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'mTvDateTime'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'clickOk'");
    // The button is kept here so that unbind can detach its listener later.
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianResultActivity target = this.target;
    // The target is nulled on the line below, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvUser = null;
    target.mTvDateTime = null;
    target.mTvNumber = null;
    target.mTvPrice = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
