/*
 * Shows proxy goods in three swipeable tabs under a sliding tab strip, each tab a
 * GoodsSearchFragment built with a different last argument, and adds a toolbar search icon. init
 * sets the pager adapter first and then attaches the tab strip, which takes its titles from the
 * adapter. createPresenter returns a bare base presenter, so the screen has no presenter logic of
 * its own.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.GoodsSearchFragment;

public class ProxyGoodsPagerActivity extends MBaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The icon is looked up inside the toolbar layout returned by getActionBarCustomView, so
        // that layout must contain iv_right.
        ImageView ivRight = (ImageView) toolbar.findViewById(R.id.iv_right);
        ivRight.setImageResource(R.mipmap.ic_toolbar_search_black);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search results screen with an empty query string.
                ProxySettingGoodsSearchResultActivity.start(v.getContext(), "");
            }
        });
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_proxy_goods_pager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("代理商品管理");
        mViewPager.setAdapter(new ProxyGoodsPagerAdapter(getSupportFragmentManager()));
        // The tab strip reads the page count and titles from the adapter, so the adapter must be
        // set before this call.
        mTab.setViewPager(mViewPager);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    static class ProxyGoodsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles and the cases in getItem share positions: position 0 uses -1, position 1 uses 0
         * and position 2 uses 1. The count also comes from this array, so the array and the switch
         * must change together.
         */
        private String[] titles = new String[]{"全部", "未设置", "已设置"};

        public ProxyGoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return GoodsSearchFragment.newInstance(true, "", -1);
                case 1:
                    return GoodsSearchFragment.newInstance(true, "", 0);
                case 2:
                    return GoodsSearchFragment.newInstance(true, "", 1);
            }
            // This is not reached while getCount returns 3, because the pager only asks for
            // positions 0 to 2.
            return null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
