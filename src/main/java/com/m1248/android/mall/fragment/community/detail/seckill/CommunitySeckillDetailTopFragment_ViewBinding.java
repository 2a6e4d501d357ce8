/*
 * Butter Knife binding for the seckill top fragment. The constructor looks up each annotated view
 * in the inflated layout by id, checks its type and stores it in the matching field. unbind sets
 * the same fields back to null, so the fragment no longer references that layout's views.
 */
package com.m1248.android.mall.fragment.community.detail.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.CountDownTimerView;

public class CommunitySeckillDetailTopFragment_ViewBinding implements Unbinder {
  private CommunitySeckillDetailTopFragment target;

  @UiThread
  public CommunitySeckillDetailTopFragment_ViewBinding(CommunitySeckillDetailTopFragment target,
      View source) {
    // Keeps the fragment so that unbind can clear its fields later.
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view has the wrong type, so
    // the layout must contain all fifteen views.
    target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvPreview'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The timer view must be a CountDownTimerView, since bindData configures and starts it.
    target.timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timer'", CountDownTimerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'mTvPrice2'", TextView.class);
    target.mTvEarnPrice = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'mTvEarnPrice'", TextView.class);
    target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_count, "field 'mTvSoldCount'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    // Uses the untyped lookup because the field is a plain View, so only the view's presence is
    // checked.
    target.otherContianer = Utils.findRequiredView(source, R.id.ly_other_container, "field 'otherContianer'");
    target.otherItemContainer = Utils.findRequiredViewAsType(source, R.id.ly_other_item_container, "field 'otherItemContainer'", LinearLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'mTvOrgPrice'", TextView.class);
    target.mTvOrgPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_org_price_2, "field 'mTvOrgPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySeckillDetailTopFragment target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any fragment code that touches these fields after unbind sees null.
    target.mIvPreview = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.timer = null;
    target.mTvPrice = null;
    target.mTvPrice2 = null;
    target.mTvEarnPrice = null;
    target.mTvSoldCount = null;
    target.mTvTip = null;
    target.mTvStock = null;
    target.otherContianer = null;
    target.otherItemContainer = null;
    target.mTvMore = null;
    target.mTvOrgPrice = null;
    target.mTvOrgPrice2 = null;
  }
}
