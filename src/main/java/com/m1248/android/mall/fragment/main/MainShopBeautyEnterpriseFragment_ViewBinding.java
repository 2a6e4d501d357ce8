/*
 * Connects the dashboard fragment's fields and click handlers to the inflated layout, and later
 * undoes that connection. The constructor looks up each required view in the source layout and
 * assigns it to the fragment's field. For each clickable view it installs a debouncing listener
 * that calls the matching fragment method. The clickable views are also kept in this class's own
 * fields. unbind clears the fragment's fields and removes those listeners, and a second call on
 * the same binding throws.
 */
package com.m1248.android.mall.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.PriceTextView;

public class MainShopBeautyEnterpriseFragment_ViewBinding implements Unbinder {
  private MainShopBeautyEnterpriseFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including views such as
   * finance, today and total that have no field in the fragment.
   */
  private View viewShopName;

  private View viewAuthStatus;

  private View viewService;

  private View viewFinance;

  private View viewToday;

  private View viewTotal;

  private View viewYouJiangGou;

  private View viewProxyInvite;

  private View viewGrouponShare;

  /**
   * Must run on the UI thread. Every lookup is required, so a view id missing from the layout
   * makes the lookup throw, with the quoted field or method name in the message.
   */
  @UiThread
  public MainShopBeautyEnterpriseFragment_ViewBinding(final MainShopBeautyEnterpriseFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the fragment field where there is
    // one, stored, and then given a listener.
    View view;
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", PriceTextView.class);
    target.mTvTodayAmount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'mTvTodayAmount'", TextView.class);
    target.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", TextView.class);
    target.mTvTodayUser = Utils.findRequiredViewAsType(source, R.id.tv_today_user, "field 'mTvTodayUser'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'mTvTotalOrder'", TextView.class);
    target.mTvTotalUser = Utils.findRequiredViewAsType(source, R.id.tv_total_user, "field 'mTvTotalUser'", TextView.class);
    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'mTvWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName' and method 'clickShopName'");
    target.mTvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    viewShopName = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on the main thread, so a quick double tap calls clickShopName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShopName();
      }
    });
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_status, "field 'mTvAuthStatus' and method 'clickAuthStatus'");
    target.mTvAuthStatus = Utils.castView(view, R.id.tv_auth_status, "field 'mTvAuthStatus'", TextView.class);
    viewAuthStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAuthStatus();
      }
    });
    target.mTvServiceMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_service_msg_count, "field 'mTvServiceMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'clickServcie'");
    target.mIvService = Utils.castView(view, R.id.iv_service, "field 'mIvService'", ImageView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickServcie();
      }
    });
    // The finance, today, total, reward-share, proxy-invite and group-buy views have no fragment
    // field, only a handler.
    view = Utils.findRequiredView(source, R.id.tv_finance, "method 'clickFinance'");
    viewFinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFinance();
      }
    });
    // The today and total layouts both call clickData, so either opens the statistics screen.
    view = Utils.findRequiredView(source, R.id.ly_today, "method 'clickData'");
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickData();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_total, "method 'clickData'");
    viewTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickData();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youjianggou_fenxiang, "method 'clickYouJiangGou'");
    viewYouJiangGou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickYouJiangGou();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proxy_invite, "method 'clickProxyInvite'");
    viewProxyInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickProxyInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_groupon_share, "method 'clickGrouponShare'");
    viewGrouponShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGrouponShare();
      }
    });
  }

  /**
   * Clearing target first makes any second unbind throw instead of working on fields that were
   * already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainShopBeautyEnterpriseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding its views after they are released.
    target.root = null;
    target.status = null;
    target.mRvMenu = null;
    target.mSvContent = null;
    target.mTvBalance = null;
    target.mTvTodayAmount = null;
    target.mTvTodayOrder = null;
    target.mTvTodayUser = null;
    target.mTvTotalAmount = null;
    target.mTvTotalOrder = null;
    target.mTvTotalUser = null;
    target.mTvWelcome = null;
    target.mTvShopName = null;
    target.mIvLogo = null;
    target.mTvAuthStatus = null;
    target.mTvServiceMsgCount = null;
    target.mIvService = null;

    // Removes each listener so the views no longer reach the fragment through the anonymous
    // listeners.
    viewShopName.setOnClickListener(null);
    viewShopName = null;
    viewAuthStatus.setOnClickListener(null);
    viewAuthStatus = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewFinance.setOnClickListener(null);
    viewFinance = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewTotal.setOnClickListener(null);
    viewTotal = null;
    viewYouJiangGou.setOnClickListener(null);
    viewYouJiangGou = null;
    viewProxyInvite.setOnClickListener(null);
    viewProxyInvite = null;
    viewGrouponShare.setOnClickListener(null);
    viewGrouponShare = null;
  }
}
