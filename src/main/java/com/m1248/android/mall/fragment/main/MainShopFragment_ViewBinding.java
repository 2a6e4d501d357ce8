/*
 * Connects MainShopFragment to its layout. The constructor assigns eight statistics and badge
 * views with type checks, binds tv_more both as a fragment field and as a click target, and stores
 * root as a plain View. It then attaches a debounced click listener to fifteen tappable views,
 * each forwarding to one fragment method. Each tappable view is also kept in a field here, so
 * unbind can detach its listener after the fragment's own fields are cleared. unbind may run once;
 * a second call throws.
 */
package com.m1248.android.mall.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.WaveView;

public class MainShopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as already unbound.
   */
  private MainShopFragment target;

  /**
   * Needed even though target.mTvMore holds the same view, because unbind clears the fragment's
   * fields before it removes the listeners.
   */
  private View tvMore;

  /**
   * The remaining fields exist only so unbind can reach these views.
   */
  private View tvPreview;

  private View tvShopMgr;

  private View tvGoodsMgr;

  private View tvOrderMgr;

  private View tvFinance;

  private View tvConsignment;

  private View tvWholesale;

  private View rlWeiquan;

  private View rlDfh;

  private View tvPrivateSale;

  private View tvMaterial;

  private View tvProxyData;

  private View tvProxyInvite;

  private View tvCircleMarket;

  /**
   * Must run on the main thread against a view hierarchy that contains every id used below; a
   * missing id throws at once instead of failing later on a click.
   */
  @UiThread
  public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the class, so swapping a widget type in the layout fails
    // here, with the quoted member name in the message.
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.mTvWeiquanCount = Utils.findRequiredViewAsType(source, R.id.tv_weiquan_count, "field 'mTvWeiquanCount'", TextView.class);
    target.mTvDFHCount = Utils.findRequiredViewAsType(source, R.id.tv_dfh_count, "field 'mTvDFHCount'", TextView.class);
    target.mTvTodayFee = Utils.findRequiredViewAsType(source, R.id.tv_today_fee, "field 'mTvTodayFee'", TextView.class);
    target.mTvTotalVisit = Utils.findRequiredViewAsType(source, R.id.tv_total_visit, "field 'mTvTotalVisit'", TextView.class);
    target.mTvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'mTvTotalOrder'", TextView.class);
    target.mTvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_order_pay, "field 'mTvTotalPay'", TextView.class);
    View view;
    // The description names both the field and the method because one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'clickMore'");
    target.mTvMore = view;
    tvMore = view;
    // Debouncing ignores repeat clicks until the current one is handled, so a quick double tap
    // opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps calling this fragment
        // even after this.target is nulled; unbind removes the listener to stop that.
        target.clickMore();
      }
    });
    // root needs no cast, so the untyped lookup is used.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'clickPreviewShop'");
    tvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreviewShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_mgr, "method 'clickShopMgr'");
    tvShopMgr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopMgr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_mgr, "method 'clickGoodsMgr'");
    tvGoodsMgr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodsMgr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_mgr, "method 'clickOrderMgr'");
    tvOrderMgr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderMgr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finance, "method 'clickFinance'");
    tvFinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consignment, "method 'clickConsignment'");
    tvConsignment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConsignment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wholesale, "method 'clickWholesale'");
    tvWholesale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWholesale();
      }
    });
    // The binding follows the layout id rl_wequan and calls clickWeiquan; both names must match
    // the layout and the fragment exactly.
    view = Utils.findRequiredView(source, R.id.rl_wequan, "method 'clickWeiquan'");
    rlWeiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeiquan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dfh, "method 'clickDFH'");
    rlDfh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDFH();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_sale, "method 'clickPrivateSale'");
    tvPrivateSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_material, "method 'clickMaterial'");
    tvMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMaterial();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proxy_data, "method 'clickProxyData'");
    tvProxyData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProxyData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proxy_invite, "method 'clickProxyInvite'");
    tvProxyInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProxyInvite();
      }
    });
    // The last tappable view; its listener is also the last one removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_circle_market, "method 'clickCircleMarket'");
    tvCircleMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircleMarket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target is already null.
    MainShopFragment target = this.target;
    // A second unbind fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fragment view fields are cleared, so any later use of them in the fragment sees
    // null.
    target.mTvMessageCount = null;
    target.mWaveView = null;
    target.mTvWeiquanCount = null;
    target.mTvDFHCount = null;
    target.mTvTodayFee = null;
    target.mTvTotalVisit = null;
    target.mTvTotalOrder = null;
    target.mTvTotalPay = null;
    target.mTvMore = null;
    target.root = null;

    // Listeners are removed from every stored view and each reference is then dropped, so the
    // views no longer hold the fragment.
    tvMore.setOnClickListener(null);
    tvMore = null;
    tvPreview.setOnClickListener(null);
    tvPreview = null;
    tvShopMgr.setOnClickListener(null);
    tvShopMgr = null;
    tvGoodsMgr.setOnClickListener(null);
    tvGoodsMgr = null;
    tvOrderMgr.setOnClickListener(null);
    tvOrderMgr = null;
    tvFinance.setOnClickListener(null);
    tvFinance = null;
    tvConsignment.setOnClickListener(null);
    tvConsignment = null;
    tvWholesale.setOnClickListener(null);
    tvWholesale = null;
    rlWeiquan.setOnClickListener(null);
    rlWeiquan = null;
    rlDfh.setOnClickListener(null);
    rlDfh = null;
    tvPrivateSale.setOnClickListener(null);
    tvPrivateSale = null;
    tvMaterial.setOnClickListener(null);
    tvMaterial = null;
    tvProxyData.setOnClickListener(null);
    tvProxyData = null;
    tvProxyInvite.setOnClickListener(null);
    tvProxyInvite = null;
    tvCircleMarket.setOnClickListener(null);
    tvCircleMarket = null;
  }
}
