/*
 * Wires ChooseLinkFromDialog's five rows to its click methods through debouncing listeners,
 * keeping each row for unbind. The handler names do not follow the row ids: tv_goods calls
 * clickCamera and tv_groupbuy calls clickLibrary. Any change to these pairings alters which option
 * number a row reports. unbind detaches all five listeners and may run once only.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ChooseLinkFromDialog_ViewBinding implements Unbinder {
  private ChooseLinkFromDialog target;

  private View tvCancel;
  private View tvGoods;
  private View tvGroupbuy;
  private View tvSeckill;
  private View tvLink;

  @UiThread
  public ChooseLinkFromDialog_ViewBinding(ChooseLinkFromDialog target) {
    // Uses the decor view, which contains the rows only after the dialog's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLinkFromDialog_ViewBinding(final ChooseLinkFromDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time if the layout lacks the id, naming the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    // The goods row goes to clickCamera, which reports option 0.
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'clickCamera'");
    tvGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCamera();
      }
    });
    // The group-buy row goes to clickLibrary, which reports option 1.
    view = Utils.findRequiredView(source, R.id.tv_groupbuy, "method 'clickLibrary'");
    tvGroupbuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLibrary();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seckill, "method 'clickSecKill'");
    tvSeckill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSecKill();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'clickLink'");
    tvLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases its anonymous class, which holds a reference to the dialog.
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvGoods.setOnClickListener(null);
    tvGoods = null;
    tvGroupbuy.setOnClickListener(null);
    tvGroupbuy = null;
    tvSeckill.setOnClickListener(null);
    tvSeckill = null;
    tvLink.setOnClickListener(null);
    tvLink = null;
  }
}
