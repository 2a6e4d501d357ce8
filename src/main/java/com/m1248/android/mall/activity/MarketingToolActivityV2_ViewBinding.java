/*
 * Wires the two entry views of MarketingToolActivityV2 to clickPinGou and clickZhiPi. Lookup
 * starts at the decor view by default and fails on a missing id. The listeners are debouncing, so
 * a second tap straight after the first is ignored.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class MarketingToolActivityV2_ViewBinding implements Unbinder {
  private MarketingToolActivityV2 target;

  /**
   * Both views are kept only so that unbind can remove their listeners.
   */
  private View viewPinGou;

  private View viewZhiPi;

  @UiThread
  public MarketingToolActivityV2_ViewBinding(MarketingToolActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingToolActivityV2_ViewBinding(final MarketingToolActivityV2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_pinpou, "method 'clickPinGou'");
    viewPinGou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPinGou();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_zhipi, "method 'clickZhiPi'");
    viewZhiPi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickZhiPi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPinGou.setOnClickListener(null);
    viewPinGou = null;
    viewZhiPi.setOnClickListener(null);
    viewZhiPi = null;
  }
}
