/*
 * Shows two flash-sale selection pages in a ViewPager with tabs: the first page is a
 * SelectSecKillFragment and the second a SelectSecKillGoodsFragment. The activity keeps no
 * selection itself. When the right-hand toolbar action is tapped, it posts an IndexHolder on the
 * default EventBus carrying the visible page's index, and whatever subscribes to IndexHolder acts
 * on it. It reuses the group-buy pager layout and uses an empty base presenter.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.material.IndexHolder;
import com.m1248.android.mall.fragment.SelectSecKillFragment;
import com.m1248.android.mall.fragment.SelectSecKillGoodsFragment;

public class SelectSecKillPagerActivity extends MBaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("秒杀");
        setActionBarRight("确定");
        // The adapter is set before the tab layout is linked, because the tab titles are read from
        // the adapter.
        mViewPager.setAdapter(new SecKillPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // Sends the index of the visible tab, 0 or 1, so a subscriber can tell which page the
        // confirm action was for.
        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(mViewPager.getCurrentItem()));
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // An empty presenter; this screen has no presenter logic.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        // Uses the same layout as the group-buy pager, so it must provide the view_pager and
        // tab_layout ids.
        return R.layout.activity_select_groupbuy_pager;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    class SecKillPagerAdapter extends FragmentStatePagerAdapter {

        public SecKillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SelectSecKillFragment();
                default:
                    // Every position other than 0 builds the single-goods fragment; with a count
                    // of 2, that is position 1.
                    return new SelectSecKillGoodsFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "秒杀";
                case 1:
                    return "秒杀单品";
                default:
                    // Unreachable while getCount returns 2.
                    return super.getPageTitle(position);
            }
        }
    }
}
