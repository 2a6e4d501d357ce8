/*
 * Builds the pages of an order-list ViewPager from one type code fixed at construction. The type
 * decides the page count, each page's fragment and each title through three parallel switches,
 * which must stay in step. Every page handed out by getItem is recorded and given the current
 * search keyword. updateSearch and search push a new keyword to the recorded pages and keep it for
 * later ones. Positions or types the switches do not cover yield an EmptyFragment.
 */
package com.m1248.android.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.mall.base.EmptyFragment;
import com.m1248.android.mall.fragment.GrouponOrderListFragment;
import com.m1248.android.mall.fragment.OrderListFragment;
import com.midatia.common.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends BaseFragmentPagerAdapter {
    /**
     * Page-set code 0 to 7; the two-argument constructor takes it as given, and the four-argument
     * one maps to it.
     */
    private int type;
    /**
     * The search keyword given to every page; the lists search by keyword alone, whatever the
     * search type.
     */
    private String keyword;
    /**
     * Every fragment returned by getItem, in the order returned; nothing is ever removed from it.
     */
    private List<Fragment> pages = new ArrayList<>();

    public OrderPagerAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    /**
     * For OrderListMgrFragment, whose types (1 总店, 2 分店, 3 拼团, 4 批发, 5 分销) are mapped to
     * this adapter's lists: all orders, proxy orders, the group-buy panel, wholesale orders and
     * supply orders.
     */
    public OrderPagerAdapter(FragmentManager fm, int type, int searchType, String keyword) {
        // Indexes the table by type, so 1 becomes 0, 3 becomes 5 (the four groupon pages) and 5
        // becomes 7. A type below 0 or above 5 throws ArrayIndexOutOfBoundsException, and
        // searchType is ignored.
        this(fm, new int[]{0, 0, 2, 5, 4, 7}[type]);
        this.keyword = keyword;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call appends, so a position requested again is recorded again and later gets the
        // keyword more than once.
        Fragment page = super.getItem(position);
        pages.add(page);
        setKeyword(page, keyword);
        return page;
    }

    /**
     * Gives the keyword to the pages made so far and keeps it for the pages made later.
     */
    public void updateSearch(int searchType, String keyword) {
        this.keyword = keyword;
        for (Fragment page : pages) {
            setKeyword(page, keyword);
        }
    }

    public void search(int searchType, String keyword) {
        updateSearch(searchType, keyword);
    }

    /**
     * Only these two list types take a keyword; other pages, such as EmptyFragment, are skipped.
     */
    private static void setKeyword(Fragment page, String keyword) {
        if (page instanceof OrderListFragment) {
            ((OrderListFragment) page).setKeyword(keyword);
        } else if (page instanceof GrouponOrderListFragment) {
            ((GrouponOrderListFragment) page).setKeyword(keyword);
        }
    }

    @Override
    protected Fragment createFragment(int position) {
        switch (type) {
            case 0:
            case 1:
            case 4:{
                // 70 is kept only for type 4; type 0 uses 0 and type 1 uses 61.
                int orderStatus = 70;
                switch (type){
                    case 0:
                        orderStatus = 0;
                        break;
                    case 4:
                        break;
                    case 1:
                        orderStatus = 61;
                        break;
                    default:
                        orderStatus = 0;
                        break;
                }

                if (type == 7)
                    orderStatus = 0;
                // The third argument follows the tab: 0, 10, 20 and 30 for positions 0 to 3, then
                // 40 and 50 for positions 5 and 6. Position 4 is the refund list, with 60. For
                // example, type 1 at position 2 builds newInstanceWithShowComm(61, 0, 20) under
                // the title 待发货.
                switch (position) {
                    case 0:
                        return OrderListFragment.newInstanceWithShowComm(orderStatus, 0, 0);
                    case 1:
                        return OrderListFragment.newInstanceWithShowComm(orderStatus, 0, 10);
                    case 2:
                        return OrderListFragment.newInstanceWithShowComm(orderStatus, 0, 20);
                    case 3:
                        return OrderListFragment.newInstanceWithShowComm(orderStatus, 0, 30);
                    case 4:
                        return OrderListFragment.newRefundInstance(orderStatus, 60);
                    case 5:
                        return OrderListFragment.newInstanceWithShowComm(orderStatus, 0, 40);
                    case 6:
                        return OrderListFragment.newInstanceWithShowComm(orderStatus, 0, 50);
                }
                break;
            }
            // First argument is always 80 here. The refund list sits at position 4, as in the
            // types above.
            case 2:
                switch (position) {
                    case 0:
                        return OrderListFragment.newInstance(80, 0);
                    case 1:
                        return OrderListFragment.newInstance(80, 10);
                    case 2:
                        return OrderListFragment.newInstance(80, 20);
                    case 3:
                        return OrderListFragment.newInstance(80, 30);
                    case 4:
                        return OrderListFragment.newRefundInstance(80, 60);
                    case 5:
                        return OrderListFragment.newInstance(80, 40);
                    case 6:
                        return OrderListFragment.newInstance(80, 50);
                }
                break;
            case 3:
                // Type 3 has a single page, so position is not consulted.
                return OrderListFragment.newRefundInstance(0, 99);
            case 5:
                // Every groupon list takes 30 first; positions 0 to 3 pass 0, 40, 60 and 70 and
                // are titled all, awaiting shipment, shipped and completed.
                switch (position) {
                    case 0:
                        return GrouponOrderListFragment.newInstance(30, 0);
                    case 1:
                        return GrouponOrderListFragment.newInstance(30, 40);
                    case 2:
                        return GrouponOrderListFragment.newInstance(30, 60);
                    case 3:
                        return GrouponOrderListFragment.newInstance(30, 70);
                }
                break;
            case 6:
                // Uses the same tab values as above without the refund page, so the six pages run
                // 0 to 50 with second argument 30. Type 6 is reachable only through the
                // two-argument constructor.
                switch (position) {
                    case 0:
                        return OrderListFragment.newInstanceWithShowComm(0, 30, 0);
                    case 1:
                        return OrderListFragment.newInstanceWithShowComm(0, 30, 10);
                    case 2:
                        return OrderListFragment.newInstanceWithShowComm(0, 30, 20);
                    case 3:
                        return OrderListFragment.newInstanceWithShowComm(0, 30, 30);
                    case 4:
                        return OrderListFragment.newInstanceWithShowComm(0, 30, 40);
                    case 5:
                        return OrderListFragment.newInstanceWithShowComm(0, 30, 50);
                }
                break;
            case 7:
                // Supply lists take only the tab value, 0 to 50 across six pages, titled as for
                // type 6.
                switch (position) {
                    case 0:
                        return OrderListFragment.newSupplyInstance(0);
                    case 1:
                        return OrderListFragment.newSupplyInstance(10);
                    case 2:
                        return OrderListFragment.newSupplyInstance(20);
                    case 3:
                        return OrderListFragment.newSupplyInstance(30);
                    case 4:
                        return OrderListFragment.newSupplyInstance(40);
                    case 5:
                        return OrderListFragment.newSupplyInstance(50);
                }
                break;
        }
        // Reached for an unknown type or for a position past that type's pages.
        return new EmptyFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must line up with createFragment; for example, for types 0, 1, 2 and 4, position
        // 4 is 退款中 (refunding), matching the refund list there.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 4:
                switch (position) {
                    case 0:
                        return "全部";
                    case 1:
                        return "待付款";
                    case 2:
                        return "待发货";
                    case 3:
                        return "已发货";
                    case 4:
                        return "退款中";
                    case 5:
                        return "已完成";
                    case 6:
                        return "已关闭";
                    }
                break;
            case 3:
                return "维权订单";
            case 5:
                switch (position) {
                    case 0:
                        return "全部";
                    case 1:
                        return "待发货";
                    case 2:
                        return "已发货";
                    case 3:
                        return "已完成";
                }
                break;
            case 6:
            case 7:
                switch (position) {
                    case 0:
                        return "全部";
                    case 1:
                        return "待付款";
                    case 2:
                        return "待发货";
                    case 3:
                        return "已发货";
                    case 4:
                        return "已完成";
                    case 5:
                        return "已关闭";
                }
                break;
        }
        // Anything not covered above falls back to the base class's title.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        // These counts bound the positions above: 7 for types 0, 1, 2 and 4, one for type 3, four
        // for type 5, six for types 6 and 7, and none for any other type.
        switch (type) {
            case 0:
            case 1:
            case 4:
                return 7;
            case 2:
                return 7;
            case 3:
                return 1;
            case 5:
                return 4;
            case 6:
            case 7:
                return 6;
        }
        return 0;
    }
}
