/*
 * Butter Knife view binding for GrouponActivityNotifyDetailActivity. The constructor looks up the
 * eleven views the detail screen fills, including the text fields, shop block, flexbox shop
 * container and the area layouts, and assigns them to the activity's fields. No click listeners
 * are bound, so unbind only clears the target and nulls those same fields. A second unbind throws.
 */
package com.m1248.android.mall.activity.groupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.R;

public class GrouponActivityNotifyDetailActivity_ViewBinding implements Unbinder {
  private GrouponActivityNotifyDetailActivity target;

  @UiThread
  public GrouponActivityNotifyDetailActivity_ViewBinding(GrouponActivityNotifyDetailActivity target) {
    // Uses the decor view as the lookup root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrouponActivityNotifyDetailActivity_ViewBinding(GrouponActivityNotifyDetailActivity target,
      View source) {
    // Each lookup below throws if its id is missing from the source or has the wrong type, naming
    // the field it was meant for.
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'mTvDateTime'", TextView.class);
    target.mTvGrouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupon_price, "field 'mTvGrouponPrice'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvGrouponFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupon_final_price, "field 'mTvGrouponFinalPrice'", TextView.class);
    // lyShop is fetched without a type cast because the activity only toggles its visibility.
    target.lyShop = Utils.findRequiredView(source, R.id.ly_shop, "field 'lyShop'");
    target.mFlShopContainer = Utils.findRequiredViewAsType(source, R.id.shop_container, "field 'mFlShopContainer'", FlexboxLayout.class);
    target.mLyAreas = Utils.findRequiredViewAsType(source, R.id.ly_areas, "field 'mLyAreas'", LinearLayout.class);
    target.mLyAreaContainer = Utils.findRequiredViewAsType(source, R.id.ly_area_container, "field 'mLyAreaContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrouponActivityNotifyDetailActivity target = this.target;
    // After the first unbind the target is null, so calling it again fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; code that runs after
    // unbind will see null in these fields.
    target.mTvName = null;
    target.mTvFrom = null;
    target.mTvMobile = null;
    target.mTvDateTime = null;
    target.mTvGrouponPrice = null;
    target.mTvStock = null;
    target.mTvGrouponFinalPrice = null;
    target.lyShop = null;
    target.mFlShopContainer = null;
    target.mLyAreas = null;
    target.mLyAreaContainer = null;
  }
}
