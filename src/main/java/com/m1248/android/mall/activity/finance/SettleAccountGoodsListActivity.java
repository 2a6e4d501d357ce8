/*
 * Shows settlement records in two tabs, unsettled and settled, each backed by a
 * SettleAccountFragment created with a status code (20 or 30). The KEY_TYPE intent extra chooses
 * which tab is selected first. With no extra it defaults to 30, which selects the settled tab.
 */
package com.m1248.android.mall.activity.finance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.SettleAccountFragment;

public class SettleAccountGoodsListActivity extends MBaseActivity {
    /**
     * Intent extra holding the status code to open on; only 30 selects the settled tab, and any
     * other value selects the unsettled one.
     */
    public static final String KEY_TYPE = "key_type";
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private int keyType;

    @Override
    protected void init(Bundle savedInstanceState) {
        // 30 is the default, so a launch without the extra opens on the settled tab.
        keyType = getIntent().getIntExtra(KEY_TYPE, 30);
        setActionBarTitle("交易结算");
        // The tab layout can only be attached after the pager has its adapter, which supplies the
        // tab titles.
        GoodsStatusPagerAdapter goodsStatusPagerAdapter = new GoodsStatusPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(goodsStatusPagerAdapter);
        mTab.setViewPager(mViewPager);
        // Example: keyType 30 gives tab 1 ("已结算", fragment built with 30); keyType 20 or any other
        // value gives tab 0 ("未结算", fragment built with 20).
        if (keyType==30){
            mViewPager.setCurrentItem(1);
        }else {
            mViewPager.setCurrentItem(0);
        }
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen has no presenter logic, so a plain MvpBasePresenter meets the MVP base
        // class's requirement.
        return new MvpBasePresenter<>();
    }

    /**
     * Static nested class, so it holds no reference to the activity.
     */
    static class GoodsStatusPagerAdapter extends FragmentPagerAdapter {
        private static final String[] titles = {"未结算", "已结算"};

        public GoodsStatusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to status 20 and every other position to 30, matching the order of
            // titles; getCount limits positions to 0 and 1.
            return SettleAccountFragment.newInstance(position == 0 ? 20 : 30);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The index is safe only because getCount returns titles.length.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settle_account_goods_list;
    }
}
