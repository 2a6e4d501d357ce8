/*
 * Shows an order-management screen split into two categories, each with its own order sub-types,
 * plus a keyword search bar, a tabbed pager and count badges. The three fields orderCategory,
 * orderType and searchType hold the current selection. Each click handler changes them and then
 * calls refreshTabs, which redraws the selection, attaches the pager adapter cached for orderType,
 * and redraws the labels. On every resume the presenter loads two sets of counts. Its callbacks
 * store them and call updateCountLabels, so badges always reflect whichever sets have arrived so
 * far.
 */
package com.m1248.android.mall.fragment.order;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.OrderPagerAdapter;
import com.m1248.android.mall.api.result.GetSoldCountResult.Counts;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.mvp.order.OrderListMgrPresenter;
import com.m1248.android.mall.mvp.order.OrderListMgrPresenterImpl;
import com.m1248.android.mall.mvp.order.OrderListMgrView;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the view for OrderListMgrPresenter, receiving shop and market counts through the two
 * onXxxCountsLoaded callbacks.
 */
public class OrderListMgrFragment extends BaseFragment implements OrderListMgrView {

    @BindView(R.id.ly_input)
    View lyInput;
    @BindView(R.id.tv_all_shop_count)
    TextView mTvAllShopCount;
    @BindView(R.id.tv_all_market_count)
    TextView mTvAllMarketCount;

    @BindView(R.id.tv_search_type)
    TextView mTvSearchType;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_clear_input)
    View mIvClearInput;
    @BindView(R.id.tv_search)
    TextView mBtnSearch;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.rl_distribute)
    View rlDistribute;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;

    @BindView(R.id.rl_head_shop)
    View rlHeadShop;
    @BindView(R.id.rl_branch_shop)
    View rlBranchShop;
    @BindView(R.id.rl_groupon)
    View rlGroupon;
    @BindView(R.id.rl_wholesale)
    View rlWholesale;
    @BindView(R.id.iv_back)
    View btnBack;

    /**
     * Looked up with findViewById in initViews rather than bound. It serves as a spacer whose
     * height is set to the status bar height when handleStatus is true.
     */
    private View status;

    @BindView(R.id.tv_head_shop)
    View tvHeadShop;
    @BindView(R.id.tv_branch_shop)
    View tvBranchShop;
    @BindView(R.id.tv_groupon)
    View tvGroupon;
    @BindView(R.id.tv_wholesale)
    View tvWholesale;
    @BindView(R.id.tv_distribute)
    View tvDistribute;

    @BindView(R.id.tv_head_shop_count)
    TextView tvHeadShopCount;
    @BindView(R.id.tv_branch_shop_count)
    TextView tvBranchShopCount;
    @BindView(R.id.tv_groupon_count)
    TextView tvGrouponCount;
    @BindView(R.id.tv_wholesale_count)
    TextView tvWholesaleCount;
    @BindView(R.id.tv_distribute_count)
    TextView tvDistributeCount;

    // 是否显示返回按钮
    private static final String ARG_SHOW_BACK = "key_show_back";
    private boolean showBack;

    // 是否对变色状态处理
    private static final String ARG_HANDLE_STATUS = "key_handle_status";
    private boolean handleStatus;

    // 分类：0 左侧（总店、分店、拼团），1 右侧（批发、分销）
    private int orderCategory = 0;
    /**
     * Sub-type of the current category, 1 to 5, matching head shop, branch shop, groupon,
     * wholesale and distribute, as refreshTabs selects them. It is also the key into tabFragments
     * and the value passed to each new OrderPagerAdapter.
     */
    private int orderType = 1;
    /**
     * -1 means no search field has been chosen, which hides the label in updateSearchTypeLabel.
     * Otherwise 1 is order number, 2 receiver name, 3 order title and 4 receiver phone.
     */
    private int searchType = -1;


    /**
     * Stays null until the presenter delivers it. updateCountLabels treats null, like any count of
     * zero or below, as contributing nothing.
     */
    private Counts shopCounts;
    private Counts marketCounts;
    /**
     * Holds one adapter per orderType, so returning to a type reuses its adapter and only pushes
     * it the current search instead of building a new one.
     */
    private Map<Integer, OrderPagerAdapter> tabFragments = new HashMap<>();

    @OnClick(R.id.iv_back)
    void clickBack() {
        // The back button is merely made invisible when showBack is false, so the click is still
        // ignored here.
        if (showBack) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The flags go into the arguments Bundle rather than fields so they survive fragment
     * recreation. onCreate reads them back.
     */
    public static OrderListMgrFragment newInstance(boolean showBack, boolean handleStatus) {
        OrderListMgrFragment fragment = new OrderListMgrFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_BACK, showBack);
        args.putBoolean(ARG_HANDLE_STATUS, handleStatus);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderListMgrPresenter newPresenter() {
        return new OrderListMgrPresenterImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both flags stay false, so there is no back navigation and the status
        // spacer is hidden.
        if (args != null) {
            showBack = args.getBoolean(ARG_SHOW_BACK, false);
            handleStatus = args.getBoolean(ARG_HANDLE_STATUS, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addTextChangedListener call in initViews, so a recreated view does not
        // end up with the watcher registered twice.
        mEtInput.removeTextChangedListener(searchTextWatcher);
    }

    @Override
    protected void initViews(View root) {
        btnBack.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);

        status = root.findViewById(R.id.status);
        if (handleStatus) {
            status.setVisibility(View.VISIBLE);
            // The cast requires the status view to sit inside a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status.getLayoutParams();
            // Below KitKat the spacer stays VISIBLE but gets zero height, so it takes no room.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                layoutParams.height = KeyboardUtils.getStatusBarHeight();
            } else {
                layoutParams.height = 0;
            }
            status.setLayoutParams(layoutParams);
        } else {
            status.setVisibility(View.GONE);
        }

        mEtInput.addTextChangedListener(searchTextWatcher);
        // The keyboard's search action runs the same path as tapping the search button. Returning
        // true consumes the action; other actions fall through to default handling.
        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearch();
                return true;
            }
            return false;
        });

        // The first call builds and caches the adapter for the default state of category 0, type
        // 1.
        refreshTabs();
    }

    @OnClick(R.id.tv_search_type)
    void clickSearchType() {
        // 拼团订单不能按订单标题搜索
        String[] typeRes;
        int[] typeValue;
        // typeValue is index-aligned with typeRes. For groupon (type 3) the order-title entry and
        // its value 3 are both dropped, so index 1 there maps to 2 (receiver name).
        if (orderType != 3) {
            typeRes = new String[]{"订单号", "订单标题", "收货人姓名", "收货人手机号"};
            typeValue = new int[]{1, 3, 2, 4};
        } else {
            typeRes = new String[]{"订单号", "收货人姓名", "收货人手机号"};
            typeValue = new int[]{1, 2, 4};
        }

        new CustomDialog.CustomDialogBuilder(getActivity())
                .setItems(typeRes, (dialog, which) -> {
                    onSearchTypeChosen(typeValue, typeRes, dialog, which);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void onSearchTypeChosen(int[] typeValue, String[] typeRes, DialogInterface dialog, int which) {
        // which indexes both arrays. For example, in the four-item list which = 1 gives searchType
        // 3 and the label "订单标题".
        searchType = typeValue[which];
        mTvSearchType.setText(typeRes[which]);

        // Needed beyond the setText above because the label may still be GONE with a 12dp input
        // margin from an earlier searchType of -1.
        updateSearchTypeLabel();
        dialog.dismiss();
    }

    @OnClick(R.id.tv_search)
    public void clickSearch() {
        // Only the adapter of the visible type receives the query. Other cached adapters get the
        // current input later, through updateSearch when refreshTabs switches to them.
        String input = mEtInput.getText().toString().trim();
        OrderPagerAdapter adapter = tabFragments.get(orderType);
        if (adapter != null) {
            adapter.search(searchType, input);
        }
        mEtInput.clearFocus();
        KeyboardUtils.hideSoftInput(mEtInput);
    }

    @OnClick(R.id.iv_clear_input)
    void clickClear() {
        // Only non-blank text is cleared, so whitespace-only input is left as is. Clearing does
        // not rerun the search; the list keeps its last query until search is tapped again.
        String input = mEtInput.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            mEtInput.getText().clear();
            mEtInput.requestFocus();
            KeyboardUtils.showSoftInput(mEtInput);
        }
    }

    private TextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // The clear icon tracks the raw text, so even spaces show it, although clickClear
            // ignores blank input.
            boolean hasText = !TextUtils.isEmpty(s);
            mIvClearInput.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        ((OrderListMgrPresenter) presenter).loadShopCounts();
        ((OrderListMgrPresenter) presenter).loadMarketCounts();
    }

    @Override
    public OrderListMgrPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_mgr_v2;
    }

    @OnClick(R.id.tv_left_title)
    void clickLeft() {
        // Re-tapping the active category does nothing, which avoids resetting the pager to its
        // first page.
        if (orderCategory == 0) {
            return;
        }
        // Switching to the left category always lands on head shop with no search field chosen.
        orderCategory = 0;
        orderType = 1;
        searchType = -1;
        refreshTabs();
    }

    @OnClick(R.id.tv_right_title)
    void clickRight() {
        if (orderCategory == 1) {
            return;
        }
        orderCategory = 1;
        // The right category defaults to wholesale.
        orderType = 4;
        searchType = -1;
        refreshTabs();
    }

    @OnClick(R.id.rl_head_shop)
    void clickHeadShop() {
        // Sub-type clicks belonging to the other category are ignored, and re-tapping the active
        // sub-type is a no-op. The same two guards repeat in each sub-type handler.
        if (orderCategory != 0) {
            return;
        }
        if (orderType == 1) {
            return;
        }
        searchType = -1;
        orderType = 1;
        refreshTabs();
    }

    @OnClick(R.id.rl_branch_shop)
    void clickBranchShop() {
        if (orderCategory != 0) {
            return;
        }
        if (orderType == 2) {
            return;
        }
        searchType = -1;
        orderType = 2;
        refreshTabs();
    }

    @OnClick(R.id.rl_groupon)
    void clickGroupon() {
        if (orderCategory != 0) {
            return;
        }
        if (orderType == 3) {
            return;
        }
        searchType = -1;
        orderType = 3;
        refreshTabs();
    }

    @OnClick(R.id.rl_distribute)
    void clickDistribute() {
        if (orderCategory != 1) {
            return;
        }
        if (orderType == 5) {
            return;
        }
        if (orderType != 5) {
            // Unlike the other sub-types, distribute starts with order-number search (1) instead
            // of -1, so the search-type label is shown immediately.
            searchType = 1;
        }

        orderType = 5;
        refreshTabs();
    }

    @OnClick(R.id.rl_wholesale)
    void clickWholesale() {
        if (orderCategory != 1) {
            return;
        }
        if (orderType == 4) {
            return;
        }
        // Wholesale resets the search field to none, just as the left-category sub-types do.
        searchType = -1;

        orderType = 4;
        refreshTabs();
    }

    private void refreshTabs() {
        // Visibility and selection of every title and row derive only from orderCategory and
        // orderType, so this is the single place they are redrawn.
        mTvLeftTitle.setSelected(orderCategory == 0);
        mTvRightTitle.setSelected(orderCategory == 1);
        rlHeadShop.setVisibility(orderCategory == 0 ? View.VISIBLE : View.GONE);
        rlBranchShop.setVisibility(orderCategory == 0 ? View.VISIBLE : View.GONE);
        rlGroupon.setVisibility(orderCategory == 0 ? View.VISIBLE : View.GONE);
        rlWholesale.setVisibility(orderCategory == 1 ? View.VISIBLE : View.GONE);
        rlDistribute.setVisibility(orderCategory == 1 ? View.VISIBLE : View.GONE);
        tvHeadShop.setSelected(orderType == 1);
        tvBranchShop.setSelected(orderType == 2);
        tvGroupon.setSelected(orderType == 3);
        tvWholesale.setSelected(orderType == 4);
        tvDistribute.setSelected(orderType == 5);

        OrderPagerAdapter adapter = tabFragments.get(orderType);
        // The trimmed text in the box carries over to a new or reused adapter. Typed text
        // therefore persists across type switches even though searchType has been reset.
        String input = mEtInput.getText().toString().trim();
        if (adapter == null) {
            adapter = new OrderPagerAdapter(getChildFragmentManager(), orderType, searchType, input);
            tabFragments.put(orderType, adapter);
        } else {
            adapter.updateSearch(searchType, input);
        }

        switch (orderType) {
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
            case 4:

                break;
            case 5:
                break;
        }

        if (adapter != null) {
            // With up to four tabs the strip divides width equally. With five or more, each tab is
            // sized on its own.
            if (adapter.getCount() <= 4) {
                mTabLayout.setTabSpaceEqual(true);
            } else {
                mTabLayout.setTabSpaceEqual(false);
            }

            // Re-setting the adapter and re-linking the tab layout on every refresh makes the
            // strip show the new type's tabs, and page 0 is then selected.
            mViewPager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewPager);
            mViewPager.setCurrentItem(0);

            // Tab badges depend on the new adapter's tab count, so they are redrawn after it is
            // attached.
            updateCountLabels();
        }

        updateSearchTypeLabel();
    }

    private void updateSearchTypeLabel() {
        // The cast requires lyInput to be a child of a LinearLayout. Margin changes take effect
        // through setLayoutParams at the end.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lyInput.getLayoutParams();
        switch (searchType) {
            case 1:
                mTvSearchType.setText("订单号");
                layoutParams.leftMargin = 0;
                mTvSearchType.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvSearchType.setText("收货人姓名");
                layoutParams.leftMargin = 0;
                mTvSearchType.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvSearchType.setText("订单标题");
                layoutParams.leftMargin = 0;
                mTvSearchType.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvSearchType.setText("收货人手机号");
                layoutParams.leftMargin = 0;
                mTvSearchType.setVisibility(View.VISIBLE);
                break;
            // Covers -1 and any unlisted value: the label is hidden and the input is indented 12dp
            // instead.
            default:
                layoutParams.leftMargin = (int) KeyboardUtils.dp2px(12f);
                mTvSearchType.setVisibility(View.GONE);
        }
        lyInput.setLayoutParams(layoutParams);
    }

    @Override
    public void onShopCountsLoaded(Counts shopCounts) {
        this.shopCounts = shopCounts;
        updateCountLabels();
    }

    private void updateCountLabels() {
        OrderPagerAdapter adapter = tabFragments.get(orderType);
        // The tab count decides which dots are shown: positions 1, 2 and 4 each get a dot only if
        // that index exists. With three tabs, for example, dots appear on tabs 1 and 2.
        int count = adapter.getCount();

        if (count > 1) {
            mTabLayout.showDot(1);
        }
        if (count > 2) {
            mTabLayout.showDot(2);
        }
        if (count > 4) {
            mTabLayout.showDot(4);
        }

        // For the current type, shop counts label tab 2 and market counts label tab 4, but only
        // when positive. Groupon only uses shop counts and puts them on tab 1.
        switch (orderType) {
            case 1:
                if (shopCounts != null && shopCounts.getShopOrderCount() > 0) {
                    mTabLayout.showMsg(2, shopCounts.getShopOrderCount());
                }
                if (marketCounts != null && marketCounts.getShopOrderCount() > 0) {
                    mTabLayout.showMsg(4, marketCounts.getShopOrderCount());
                }
                break;
            case 2:
                if (shopCounts != null && shopCounts.getStoreOrderCount() > 0) {
                    mTabLayout.showMsg(2, shopCounts.getStoreOrderCount());
                }
                if (marketCounts != null && marketCounts.getStoreOrderCount() > 0) {
                    mTabLayout.showMsg(4, marketCounts.getStoreOrderCount());
                }
                break;
            case 3:
                if (shopCounts != null && shopCounts.getTeamOrderCount() > 0) {
                    mTabLayout.showMsg(1, shopCounts.getTeamOrderCount());
                }
                break;
            case 4:
                if (shopCounts != null && shopCounts.getWholesaleOrderCount() > 0) {
                    mTabLayout.showMsg(2, shopCounts.getWholesaleOrderCount());
                }
                if (marketCounts != null && marketCounts.getWholesaleOrderCount() > 0) {
                    mTabLayout.showMsg(4, marketCounts.getWholesaleOrderCount());
                }
                break;
            case 5:
                if (shopCounts != null && shopCounts.getPurchasingOrderCount() > 0) {
                    mTabLayout.showMsg(2, shopCounts.getPurchasingOrderCount());
                }
                if (marketCounts != null && marketCounts.getPurchasingOrderCount() > 0) {
                    mTabLayout.showMsg(4, marketCounts.getPurchasingOrderCount());
                }
                break;
        }

        // Each row total adds both sources, skipping null or non-positive values. For example,
        // shop 3 and market 2 show 5, while 0 and null hide the label.
        int headShopCount = 0;
        if (shopCounts != null && shopCounts.getShopOrderCount() > 0) {
            headShopCount += shopCounts.getShopOrderCount();
        }
        if (marketCounts != null && marketCounts.getShopOrderCount() > 0) {
            headShopCount += marketCounts.getShopOrderCount();
        }
        tvHeadShopCount.setText(StringUtils.formatCount(headShopCount));
        tvHeadShopCount.setVisibility(headShopCount > 0 ? View.VISIBLE : View.GONE);

        int branchShopCount = 0;
        if (shopCounts != null && shopCounts.getStoreOrderCount() > 0) {
            branchShopCount += shopCounts.getStoreOrderCount();
        }
        if (marketCounts != null && marketCounts.getStoreOrderCount() > 0) {
            branchShopCount += marketCounts.getStoreOrderCount();
        }
        tvBranchShopCount.setText(StringUtils.formatCount(branchShopCount));
        tvBranchShopCount.setVisibility(branchShopCount > 0 ? View.VISIBLE : View.GONE);

        int grouponCount = 0;
        if (shopCounts != null && shopCounts.getTeamOrderCount() > 0) {
            grouponCount += shopCounts.getTeamOrderCount();
        }
        if (marketCounts != null && marketCounts.getTeamOrderCount() > 0) {
            grouponCount += marketCounts.getTeamOrderCount();
        }
        tvGrouponCount.setText(StringUtils.formatCount(grouponCount));
        tvGrouponCount.setVisibility(grouponCount > 0 ? View.VISIBLE : View.GONE);

        int wholesaleCount = 0;
        if (shopCounts != null && shopCounts.getWholesaleOrderCount() > 0) {
            wholesaleCount += shopCounts.getWholesaleOrderCount();
        }
        if (marketCounts != null && marketCounts.getWholesaleOrderCount() > 0) {
            wholesaleCount += marketCounts.getWholesaleOrderCount();
        }
        tvWholesaleCount.setText(StringUtils.formatCount(wholesaleCount));
        tvWholesaleCount.setVisibility(wholesaleCount > 0 ? View.VISIBLE : View.GONE);

        int distributeCount = 0;
        if (shopCounts != null && shopCounts.getPurchasingOrderCount() > 0) {
            distributeCount += shopCounts.getPurchasingOrderCount();
        }
        if (marketCounts != null && marketCounts.getPurchasingOrderCount() > 0) {
            distributeCount += marketCounts.getPurchasingOrderCount();
        }
        tvDistributeCount.setText(StringUtils.formatCount(distributeCount));
        tvDistributeCount.setVisibility(distributeCount > 0 ? View.VISIBLE : View.GONE);

        // The category totals reuse the row sums: the left title counts head, branch and groupon
        // (for example 5 + 0 + 1 shows 6), and the right counts wholesale and distribute.
        int allShopCount = headShopCount + branchShopCount + grouponCount;
        mTvAllShopCount.setText(StringUtils.formatCount(allShopCount));
        mTvAllShopCount.setVisibility(allShopCount > 0 ? View.VISIBLE : View.GONE);

        int allMarketCount = wholesaleCount + distributeCount;
        mTvAllMarketCount.setText(StringUtils.formatCount(allMarketCount));
        mTvAllMarketCount.setVisibility(allMarketCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMarketCountsLoaded(Counts marketCounts) {
        // Market counts are stored independently of shop counts. Redrawing here combines them with
        // whatever shop counts have arrived, or treats those as absent.
        this.marketCounts = marketCounts;
        updateCountLabels();
    }
}
