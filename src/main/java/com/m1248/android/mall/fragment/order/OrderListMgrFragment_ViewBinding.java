/*
 * Binds the order-list management screen's views from an inflated layout onto an
 * OrderListMgrFragment's fields and routes eleven clickable views to its click methods. The
 * constructor looks up each view by resource id, stores it on the fragment and, for clickable
 * ones, keeps its own reference and installs a debouncing listener that calls the matching
 * fragment method. unbind reverses this by nulling every fragment field and detaching each
 * listener. It must be called only once, after the constructor, typically when the fragment's view
 * is destroyed.
 */
package com.m1248.android.mall.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class OrderListMgrFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; set to null by unbind, which doubles as the "already unbound"
   * marker.
   */
  private OrderListMgrFragment target;

  /**
   * Each clickable view is kept here as well as on the fragment, because unbind clears the
   * fragment's fields before it detaches the listeners.
   */
  private View leftTitleView;

  private View rightTitleView;

  private View headShopView;

  private View branchShopView;

  private View grouponView;

  private View wholesaleView;

  private View distributeView;

  private View searchTypeView;

  private View searchView;

  private View clearInputView;

  private View backView;

  /**
   * Expects source to contain every id below; findRequiredView fails on the first missing one, so
   * the fragment is either fully bound or the constructor throws.
   */
  @UiThread
  public OrderListMgrFragment_ViewBinding(final OrderListMgrFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing, naming
    // both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'clickLeft'");
    // castView checks the found view is a TextView, so a layout change to another widget type
    // fails here rather than later in the fragment.
    target.mTvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    leftTitleView = view;
    // DebouncingOnClickListener drops a second click until the main thread re-enables clicks, so a
    // double tap runs clickLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle' and method 'clickRight'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRight();
      }
    });
    // The row containers are stored as plain View with no cast, so any widget type under these ids
    // is accepted.
    view = Utils.findRequiredView(source, R.id.rl_head_shop, "field 'rlHeadShop' and method 'clickHeadShop'");
    target.rlHeadShop = view;
    headShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHeadShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_branch_shop, "field 'rlBranchShop' and method 'clickBranchShop'");
    target.rlBranchShop = view;
    branchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBranchShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_groupon, "field 'rlGroupon' and method 'clickGroupon'");
    target.rlGroupon = view;
    grouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGroupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wholesale, "field 'rlWholesale' and method 'clickWholesale'");
    target.rlWholesale = view;
    wholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWholesale();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_distribute, "field 'rlDistribute' and method 'clickDistribute'");
    target.rlDistribute = view;
    distributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDistribute();
      }
    });
    // These labels get no listener and no type check; the fragment sees them only as View.
    target.tvHeadShop = Utils.findRequiredView(source, R.id.tv_head_shop, "field 'tvHeadShop'");
    target.tvBranchShop = Utils.findRequiredView(source, R.id.tv_branch_shop, "field 'tvBranchShop'");
    target.tvGroupon = Utils.findRequiredView(source, R.id.tv_groupon, "field 'tvGroupon'");
    target.tvWholesale = Utils.findRequiredView(source, R.id.tv_wholesale, "field 'tvWholesale'");
    target.tvDistribute = Utils.findRequiredView(source, R.id.tv_distribute, "field 'tvDistribute'");
    // findRequiredViewAsType combines the lookup and the TextView cast that castView does in two
    // steps for the clickable views.
    target.tvHeadShopCount = Utils.findRequiredViewAsType(source, R.id.tv_head_shop_count, "field 'tvHeadShopCount'", TextView.class);
    target.tvBranchShopCount = Utils.findRequiredViewAsType(source, R.id.tv_branch_shop_count, "field 'tvBranchShopCount'", TextView.class);
    target.tvGrouponCount = Utils.findRequiredViewAsType(source, R.id.tv_groupon_count, "field 'tvGrouponCount'", TextView.class);
    target.tvWholesaleCount = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_count, "field 'tvWholesaleCount'", TextView.class);
    target.tvDistributeCount = Utils.findRequiredViewAsType(source, R.id.tv_distribute_count, "field 'tvDistributeCount'", TextView.class);
    target.mTvAllShopCount = Utils.findRequiredViewAsType(source, R.id.tv_all_shop_count, "field 'mTvAllShopCount'", TextView.class);
    target.mTvAllMarketCount = Utils.findRequiredViewAsType(source, R.id.tv_all_market_count, "field 'mTvAllMarketCount'", TextView.class);
    target.lyInput = Utils.findRequiredView(source, R.id.ly_input, "field 'lyInput'");
    // Search-bar views: the type selector, search button and clear icon are clickable, while
    // lyInput and mEtInput are only looked up.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'mTvSearchType' and method 'clickSearchType'");
    target.mTvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
    searchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mBtnSearch' and method 'clickSearch'");
    target.mBtnSearch = Utils.castView(view, R.id.tv_search, "field 'mBtnSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'clickClear'");
    target.mIvClearInput = view;
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClear();
      }
    });
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // The tab layout and pager are only located here; pairing them and filling the pager is left
    // to the fragment.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Back arrow is bound last; if an earlier id is missing, the constructor throws before
    // reaching it, and no click reaches clickBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack' and method 'clickBack'");
    target.btnBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  /**
   * Releases the fragment's view references so a destroyed view hierarchy is not retained by the
   * fragment or by listeners pointing back to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderListMgrFragment target = this.target;
    // A second unbind call fails fast here instead of calling setOnClickListener on the
    // already-nulled view fields below and throwing a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first also stops the local copy from being reachable through this binding
    // afterwards.
    this.target = null;

    // After this point any fragment code that reads these fields gets null, so it must not touch
    // views once unbind has run.
    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.rlHeadShop = null;
    target.rlBranchShop = null;
    target.rlGroupon = null;
    target.rlWholesale = null;
    target.rlDistribute = null;
    target.tvHeadShop = null;
    target.tvBranchShop = null;
    target.tvGroupon = null;
    target.tvWholesale = null;
    target.tvDistribute = null;
    target.tvHeadShopCount = null;
    target.tvBranchShopCount = null;
    target.tvGrouponCount = null;
    target.tvWholesaleCount = null;
    target.tvDistributeCount = null;
    target.mTvAllShopCount = null;
    target.mTvAllMarketCount = null;
    target.lyInput = null;
    target.mTvSearchType = null;
    target.mBtnSearch = null;
    target.mIvClearInput = null;
    target.mEtInput = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.btnBack = null;

    // Each listener holds the fragment, so detaching it breaks the view-to-fragment link; the view
    // reference is then dropped from this binding too.
    leftTitleView.setOnClickListener(null);
    leftTitleView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    headShopView.setOnClickListener(null);
    headShopView = null;
    branchShopView.setOnClickListener(null);
    branchShopView = null;
    grouponView.setOnClickListener(null);
    grouponView = null;
    wholesaleView.setOnClickListener(null);
    wholesaleView = null;
    distributeView.setOnClickListener(null);
    distributeView = null;
    searchTypeView.setOnClickListener(null);
    searchTypeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;
    // Back view is detached last; every clickable view stored in the constructor is cleared before
    // unbind returns.
    backView.setOnClickListener(null);
    backView = null;
  }
}
