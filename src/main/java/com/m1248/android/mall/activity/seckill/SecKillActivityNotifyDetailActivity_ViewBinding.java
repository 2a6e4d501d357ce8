/*
 * Binds the views of the notify-detail activity. The constructor finds each required view in the
 * source view by its id and stores it in the matching field of the activity. If a view is missing
 * or has the wrong type, it fails with an error that names the field. unbind sets every one of
 * those fields back to null and may run only once.
 */
package com.m1248.android.mall.activity.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.R;

public class SecKillActivityNotifyDetailActivity_ViewBinding implements Unbinder {
  private SecKillActivityNotifyDetailActivity target;

  @UiThread
  public SecKillActivityNotifyDetailActivity_ViewBinding(SecKillActivityNotifyDetailActivity target) {
    // For an activity, the window's decor view is the root that all of these ids are searched
    // from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillActivityNotifyDetailActivity_ViewBinding(SecKillActivityNotifyDetailActivity target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'mTvDateTime'", TextView.class);
    target.mTvSubSidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'mTvSubSidy'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // lyShop is declared as a plain View, so no type cast is needed here.
    target.lyShop = Utils.findRequiredView(source, R.id.ly_shop, "field 'lyShop'");
    target.mFlShopContainer = Utils.findRequiredViewAsType(source, R.id.shop_container, "field 'mFlShopContainer'", FlexboxLayout.class);
    target.mLyAreas = Utils.findRequiredViewAsType(source, R.id.ly_areas, "field 'mLyAreas'", LinearLayout.class);
    target.mLyAreaContainer = Utils.findRequiredViewAsType(source, R.id.ly_area_container, "field 'mLyAreaContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillActivityNotifyDetailActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvFrom = null;
    target.mTvMobile = null;
    target.mTvDateTime = null;
    target.mTvSubSidy = null;
    target.mTvStock = null;
    target.mTvPrice = null;
    target.lyShop = null;
    target.mFlShopContainer = null;
    target.mLyAreas = null;
    target.mLyAreaContainer = null;
  }
}
