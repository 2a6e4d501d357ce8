/*
 * Shows the signed-in user's orders as tabbed pages, either as a full order browser or, when
 * launched in rights mode, as a single list under a plain back toolbar. The launch helpers put
 * intent extras that onCreate reads before setup, and init then builds the main pager and a second
 * pager with fixed tabs. In the normal toolbar, the title and the groupon label switch between the
 * left panel, which holds the main pager, and the right panel, which holds the second pager.
 * Tapping the title while the left panel shows opens a menu, and the choice goes to selectTab,
 * which swaps the main pager's adapter.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.OrderMgrOperationDialog;
import com.m1248.android.mall.adapter.OrderPagerAdapter;
import com.m1248.android.mall.base.MBaseActivity;

public class OrderListActivity extends MBaseActivity {
    private static final String EXTRA_RIGHTS_MODE = "key_wq";
    private static final String EXTRA_INITIAL_TAB = "key_s";

    public static void launchRightsMode(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(EXTRA_RIGHTS_MODE, true);
        context.startActivity(intent);
    }

    /**
     * The value 20 is the only one init treats specially: it opens the main pager on page 2
     * instead of page 0.
     */
    public static void launchWithInitialTab(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(EXTRA_INITIAL_TAB, 20);
        context.startActivity(intent);
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout_2)
    TabLayout tabLayout2;
    @BindView(R.id.view_pager_2)
    ViewPager mViewPager2;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.ly_left)
    View left;
    @BindView(R.id.ly_right)
    View right;
    /**
     * Toolbar views found in initActionBar; in rights mode they stay null because the title and
     * groupon listeners are never attached.
     */
    private TextView titleView;
    private View titleIndicator;
    private View grouponIndicator;

    private PopupMenu popupMenu;
    /**
     * allOrdersAdapter is built in init. The other main-pager adapters are created by selectTab on
     * first use and reused after that, while secondaryTabAdapter backs the second pager.
     */
    private OrderPagerAdapter allOrdersAdapter;
    private OrderPagerAdapter proxyOrderAdapter;
    private OrderPagerAdapter wholesaleProductAdapter;
    private OrderPagerAdapter wholesaleInfoAdapter;
    private OrderPagerAdapter secondaryTabAdapter;
    private OrderPagerAdapter buyerOrdersAdapter;
    private OrderPagerAdapter supplierOrdersAdapter;

    /**
     * Menu index now shown in the main pager; it starts at 0 to match the adapter init installs,
     * so choosing the first menu entry at start does nothing.
     */
    private int currentTab = 0;
    private boolean rightsMode;

    private int initialTab;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        ActivityNavigator.openSearchOrderList(this);
    }

    @OnClick(R.id.rl_search_left)
    void leftSearch() {
        ActivityNavigator.openSearchOrderList(this);
    }

    @OnClick(R.id.rl_search_right)
    void rightSearch() {
        ActivityNavigator.openSearchGrouponOrderList(this);
    }

    @Override
    protected int getActionBarCustomView() {
        // Rights mode gets the simple back toolbar, which is why initActionBar returns before
        // looking up the order-list title views.
        return rightsMode ? R.layout.toolbar_simple_back : R.layout.toolbar_order_list;
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);

        if (rightsMode) {
            return;
        }

        titleView = (TextView) actionBar.findViewById(R.id.tv_title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick(v);
            }
        });

        // Shows the right panel with the second pager and moves the indicator from the title to
        // the groupon label; onTitleClick reverses this.
        actionBar.findViewById(R.id.tv_groupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                left.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
                titleIndicator.setVisibility(View.GONE);
                grouponIndicator.setVisibility(View.VISIBLE);
            }
        });

        titleIndicator = actionBar.findViewById(R.id.indicator_title);
        grouponIndicator = actionBar.findViewById(R.id.indicator_groupon);
    }


    // Switches back to the order list, or opens the order type menu when it is already shown.
    private void onTitleClick(View v) {
        // When the right panel is showing, a title tap only switches back to the left panel; the
        // menu opens only on a tap while the left panel is already visible.
        if (left.getVisibility() != View.VISIBLE) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
            titleIndicator.setVisibility(View.VISIBLE);
            grouponIndicator.setVisibility(View.GONE);
            return;
        }

        // Menu entries map to selectTab indexes: all 0, proxy 1, wholesale product 2, wholesale
        // info 3, distribute 4, supply 5.
        OrderMgrOperationDialog dialog = new OrderMgrOperationDialog(this, new OrderMgrOperationDialog.OperationListener() {
            @Override
            public void onAll() {
                selectTab(0);
            }

            @Override
            public void onWholesaleProduct() {
                selectTab(2);
            }

            @Override
            public void onWholesaleInfo() {
                selectTab(3);
            }

            @Override
            public void onProxy() {
                selectTab(1);
            }

            @Override
            public void onDistribute() {
                selectTab(4);
            }

            @Override
            public void onSupply() {
                selectTab(5);
            }
        });
        dialog.showAt(root, v);
    }

    /**
     * Returns early when the tab is already current, so picking the same entry again does not
     * reset the pager. The menu index and the adapter type code differ: index 1 uses type 2, 2
     * uses 1, 3 uses 4, 4 uses 6 and 5 uses 7. For example, the first pick of index 3 creates an
     * adapter with type 4, and a later pick of index 3 reuses it. A value outside 0 to 5 only
     * updates currentTab.
     */
    private void selectTab(int tab) {
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;
        switch (tab) {
            case 0:
                titleView.setText(R.string.all_order);
                mViewPager.setAdapter(allOrdersAdapter);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case 1:
                titleView.setText(R.string.proxy_order);
                if (proxyOrderAdapter == null) {
                    proxyOrderAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 2);
                }
                mViewPager.setAdapter(proxyOrderAdapter);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case 2:
                titleView.setText(R.string.wholesale_product_order);
                if (wholesaleProductAdapter == null) {
                    wholesaleProductAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 1);
                }
                mViewPager.setAdapter(wholesaleProductAdapter);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case 3:
                titleView.setText(R.string.wholesale_info_order);
                if (wholesaleInfoAdapter == null) {
                    wholesaleInfoAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 4);
                }
                mViewPager.setAdapter(wholesaleInfoAdapter);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case 4:
                titleView.setText("分销买家单");
                if (buyerOrdersAdapter == null) {
                    buyerOrdersAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 6);
                }
                mViewPager.setAdapter(buyerOrdersAdapter);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case 5:
                titleView.setText("分销供货单");
                if (supplierOrdersAdapter == null) {
                    supplierOrdersAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 7);
                }
                mViewPager.setAdapter(supplierOrdersAdapter);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so rightsMode and initialTab are already set if
        // the base setup calls getActionBarCustomView, initActionBar or init. Missing extras
        // default to false and -1, which gives normal mode on page 0.
        rightsMode = getIntent().getBooleanExtra(EXTRA_RIGHTS_MODE, false);
        initialTab = getIntent().getIntExtra(EXTRA_INITIAL_TAB, -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Type code 3 in rights mode, otherwise 0; selectTab puts this same adapter back for index
        // 0.
        allOrdersAdapter = new OrderPagerAdapter(getSupportFragmentManager(), rightsMode ? 3 : 0);
        mViewPager.setAdapter(allOrdersAdapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(mViewPager);

        // Only the value 20 from launchWithInitialTab selects page 2; the default -1 or any other
        // value stays on page 0.
        if (initialTab != 20) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(2);
        }

        setActionBarTitle(rightsMode ? "维权订单" : "全部订单");
        tabLayout.setVisibility(rightsMode ? View.GONE : View.VISIBLE);

        // The second pager uses type code 5 with fixed tabs in both modes.
        secondaryTabAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 5);
        mViewPager2.setAdapter(secondaryTabAdapter);
        tabLayout2.setTabMode(TabLayout.MODE_FIXED);
        tabLayout2.setupWithViewPager(mViewPager2);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }
}
