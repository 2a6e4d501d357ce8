/*
 * Shows the user's community management summary: how many communities they have joined and their
 * total supply amount. init calls refresh(false), which reaches requestData and the presenter's
 * requestMyCircleInfo. The result arrives in showCircleInfo. Two rows lead to the application list
 * and the supply picker. The activity registers with EventBus in onCreate. Any quit, dissolve or
 * delete event reloads the whole summary, since each of them can change the counts.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetMyCircleInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.event.CircleDeleteEvent;
import com.m1248.android.mall.event.CircleDissolveEvent;
import com.m1248.android.mall.event.CircleQuitEvent;
import com.m1248.android.mall.mvp.circle.CircleMgrPresenter;
import com.m1248.android.mall.mvp.circle.CircleMgrPresenterImpl;
import com.m1248.android.mall.mvp.circle.CircleMgrView;
import com.m1248.android.mall.util.MoneyFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleMgrActivity extends MBaseActivity implements CircleMgrView {
    @BindView(R.id.tv_join_count)
    TextView mTvJoinCount;
    @BindView(R.id.tv_supply_count)
    TextView mTvSupplyCount;

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商圈管理");
        // Loads the summary on open; the event handlers below use the same call to reload it.
        refresh(false);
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
    protected void requestData(int page, boolean refresh, boolean isLoading) {
        super.requestData(page, refresh, isLoading);
        ((CircleMgrPresenter) presenter).requestMyCircleInfo();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_mgr;
    }

    @NonNull
    public CircleMgrPresenter createMgrPresenter() {
        return new CircleMgrPresenterImpl();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createMgrPresenter();
    }

    /**
     * Invoked through the click listener that the binding class attaches to the rl_join row.
     */
    @OnClick(R.id.rl_join)
    void clickJoin() {
        CircleApplyListActivity.start(this);
    }

    @OnClick(R.id.rl_supply)
    void clickSupply() {
        CirclePickSupplyActivity.start(this);
    }

    @Override
    public void showCircleInfo(GetMyCircleInfoResult result) {
        // Both texts come from format resources; the amount is first turned into a plain price
        // string by MoneyFormatter and then inserted.
        mTvJoinCount.setText(getResources().getString(R.string.format_circle_join_count, result.getMyCommunityCount()));
        mTvSupplyCount.setText(getResources().getString(R.string.format_circle_supply_amount, MoneyFormatter.formatPlainPrice(result.getMySupplyAmount())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event payload is ignored; any quit triggers a full reload of the summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitCircleEvent(CircleQuitEvent event) {
        refresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dissolveCircleEvent(CircleDissolveEvent event) {
        refresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCircleEvent(CircleDeleteEvent event) {
        refresh(false);
    }
}
