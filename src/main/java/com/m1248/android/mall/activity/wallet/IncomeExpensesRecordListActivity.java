/*
 * Lists income and expense records in a ViewPager linked to a TabLayout. init builds
 * RecordPagerAdapter over the support fragment manager, sets it on the pager and then links the
 * tabs, which take their labels from getPageTitle.
 */
package com.m1248.android.mall.activity.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.record.IncomeRecordFragments;

public class IncomeExpensesRecordListActivity extends MBaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private RecordPagerAdapter pagerAdapter;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_income_expenses_record_list;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("收支明细");
        // The adapter is set before setupWithViewPager so the tabs are built from its count and
        // titles.
        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    /**
     * FragmentStatePagerAdapter keeps only the saved state of off-screen pages and recreates their
     * fragments through getItem.
     */
    public static class RecordPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Four labels are listed, but getCount reports 1, so only index 0 is requested.
         */
        private String titles[] = {
                "全部",
                "收入",
                "支出",
                "提现"
        };

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Ignores position: every page gets a fragment built with -1.
            return IncomeRecordFragments.newInstance(-1);
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // position must stay below titles.length; with getCount at 1 only 0 is asked for.
            return titles[position];
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
