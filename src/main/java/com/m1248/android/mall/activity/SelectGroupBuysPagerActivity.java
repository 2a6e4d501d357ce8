/*
 * Shows two tabs of group-buy goods in a ViewPager with a SlidingTabLayout on top. Each tab is a
 * SelectGroupBuyFragment created with a boolean flag: false for the first page and true for the
 * second. The activity has no logic of its own and uses an empty base presenter.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.SelectGroupBuyFragment;

public class SelectGroupBuysPagerActivity extends MBaseActivity{

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("团购商品");
        // The adapter must be attached before the tab layout is linked, because the tabs and their
        // titles come from the pager's adapter through getPageTitle.
        mViewPager.setAdapter(new GroupBuyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain MvpBasePresenter with no behaviour, which satisfies the base activity's
        // presenter requirement.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_groupbuy_pager;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * A FragmentStatePagerAdapter can drop the state of pages that are off screen and build them
     * again later through getItem.
     */
    class GroupBuyPagerAdapter extends FragmentStatePagerAdapter{

        public GroupBuyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0: return SelectGroupBuyFragment.newInstance(false);
                // Any position other than 0 gets the true flag; with getCount at 2, that means
                // only position 1.
                default: return SelectGroupBuyFragment.newInstance(true);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 0: return "拼团";
                case 1: return "同地团";
                // Unreachable while getCount returns 2; it falls back to the superclass title.
                default:return super.getPageTitle(position);
            }
        }
    }
}
