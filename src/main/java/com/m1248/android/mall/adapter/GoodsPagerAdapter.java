/*
 * Backs a fixed three-tab pager of GoodsManageListFragment lists, titled on sale, sold out and in
 * warehouse. Tab 0 is filtered with status 10, tab 1 with stock 0 and tab 2 with status 20. Each
 * tab's fragment is built once, on first request, and kept in a field; selectedId and keyword are
 * read only at that moment. The other public methods pass a call on to whichever of the three
 * fragments exist so far.
 */
package com.m1248.android.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.mall.fragment.GoodsManageListFragment;
import com.midatia.common.base.BaseFragmentPagerAdapter;

public class GoodsPagerAdapter extends BaseFragmentPagerAdapter {
    private GoodsManageListFragment onSaleFragment;
    private GoodsManageListFragment soldFragment;
    private GoodsManageListFragment warehouseFragment;
    private String keyword;

    /**
     * -1 means no selection, and it is the value that setSelectedId(-1) restores.
     */
    private long selectedId=-1;

    public GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment createFragment(int position) {
        switch (position) {
            case 0:
                if (onSaleFragment == null) {
                    // Later changes to selectedId or keyword do not rebuild a fragment made here;
                    // they reach it only through setSelectedId, removeGoods and refreshAll.
                    onSaleFragment = new GoodsManageListFragment.GoodsManageListFragmentBuilder().setStatus(10).setGroupbuyId(selectedId).setKeyword2(keyword).build();
                }
                return onSaleFragment;
            case 1:
                if (soldFragment == null) {
                    soldFragment = new GoodsManageListFragment.GoodsManageListFragmentBuilder().setStock(0).setGroupbuyId(selectedId).setKeyword2(keyword).build();
                }
                return soldFragment;
            case 2:
                if (warehouseFragment == null) {
                    warehouseFragment = new GoodsManageListFragment.GoodsManageListFragmentBuilder().setStatus(20).setGroupbuyId(selectedId).setKeyword2(keyword).build();
                }
                return warehouseFragment;
        }
        return null;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        if (onSaleFragment != null) {
            onSaleFragment.removeGoods(this.selectedId);
        }
        if (soldFragment != null) {
            soldFragment.removeGoods(this.selectedId);
        }
        if (warehouseFragment != null) {
            warehouseFragment.removeGoods(this.selectedId);
        }
    }

    /**
     * Passes position to each built fragment's onPageSelected, then clears the selection if it
     * equals position. For example, selectedId 2 and position 2 end in setSelectedId(-1), which
     * calls removeGoods(-1) on each built fragment.
     */
    public void removeGoods(int position) {
        if (onSaleFragment != null) {
            onSaleFragment.onPageSelected(position);
        }
        if (soldFragment != null) {
            soldFragment.onPageSelected(position);
        }
        if (warehouseFragment != null) {
            warehouseFragment.onPageSelected(position);
        }
        if (selectedId==position) {
            setSelectedId(-1);
        }
    }

    public void refreshAll() {
        if (onSaleFragment != null) {
            onSaleFragment.reloadList();
        }
        if (soldFragment != null) {
            soldFragment.reloadList();
        }
        if (warehouseFragment != null) {
            warehouseFragment.reloadList();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "出售中";
            case 1:
                return "已售罄";
            case 2:
                return "仓库中";
        }
        return "";
    }
}
