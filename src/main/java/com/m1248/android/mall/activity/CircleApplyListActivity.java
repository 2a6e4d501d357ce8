/*
 * Screen for the user's circle service applications, with a count of the user's circles above four
 * tabbed lists. init attaches a four-page adapter to the ViewPager and tab strip, then calls
 * refresh(true). The requestData override asks the MyCircleInfoPresenter for the user's circle
 * info, and showMyCircleInfo writes the returned count into mTvCount. Each tab is a
 * CircleApplyListFragment created with an audit-status filter code. The apply button opens
 * CircleMarketActivity.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetMyCircleInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.circle.mvp.MyCircleInfoPresenter;
import com.m1248.android.mall.circle.mvp.MyCircleInfoPresenterImpl;
import com.m1248.android.mall.circle.mvp.MyCircleInfoView;
import com.m1248.android.mall.fragment.circle.CircleApplyListFragment;

/**
 * 我的服务申请
 */
public class CircleApplyListActivity extends MBaseActivity implements MyCircleInfoView {
    /**
     * Launches with a plain intent that carries no extras, so no arguments reach init.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CircleApplyListActivity.class));
    }


    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    private CircleApplyListPagerAdapter pagerAdapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The base class keeps this as presenter; requestData casts it to MyCircleInfoPresenter,
        // so newPresenter must keep returning that type.
        return newPresenter();
    }

    @NonNull
    public MyCircleInfoPresenter newPresenter() {
        return new MyCircleInfoPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_apply_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("服务申请");
        pagerAdapter = new CircleApplyListPagerAdapter(getSupportFragmentManager());
        // The adapter is set on the pager before setViewPager, because the tab strip builds its
        // tabs from the pager's adapter.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean append, boolean showProgressBar) {
        // The base request logic runs first, then the circle-info load is started.
        super.requestData(page, append, showProgressBar);
        ((MyCircleInfoPresenter) presenter).loadMyCircleInfo();
    }

    @OnClick(R.id.tv_apply)
    void clickApply() {
        startActivity(new Intent(this, CircleMarketActivity.class));
    }

    @Override
    public void showMyCircleInfo(GetMyCircleInfoResult result) {
        // 填充圈子数量。
        mTvCount.setText(result.getMyCommunityCount() + "");
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Maps each tab position to a list filter code and a title. getItem, getPageTitle and getCount
     * must stay in step.
     */
    class CircleApplyListPagerAdapter extends FragmentPagerAdapter {

        public CircleApplyListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Codes are not in tab order: 0 all, position 1 gives 10 (under review), position 2
            // gives 30 (failed), position 3 gives 20 (passed), matching the titles below.
            switch (position) {
                case 0:
                    return CircleApplyListFragment.newInstance(0);
                case 1:
                    return CircleApplyListFragment.newInstance(10);
                case 2:
                    return CircleApplyListFragment.newInstance(30);
                case 3:
                    return CircleApplyListFragment.newInstance(20);
                // With getCount fixed at 4 this branch is not reached; it falls back to the
                // unfiltered list.
                default:
                    return CircleApplyListFragment.newInstance(0);
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "全部";
                case 1:
                    return "审核中";
                case 2:
                    return "审核失败";
                case 3:
                    return "审核通过";
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public int getCount() {
            // Four pages, one for each case in getItem and getPageTitle.
            return 4;
        }
    }
}
