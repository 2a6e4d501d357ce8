/*
 * Shows one community member's statistics. The static start method puts two int ids into the
 * intent. init reads them back and calls refresh(true), which reaches requestData; requestData
 * asks the presenter for that member's detail. The presenter's answer comes back through
 * showDetail, which fills seven annotation-bound TextViews: three community-wide counts, two money
 * totals and two order counts.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetCircleMemberDetailResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.circle.CircleDataDetailPresenter;
import com.m1248.android.mall.mvp.circle.CircleDataDetailPresenterImpl;
import com.m1248.android.mall.mvp.circle.CircleDataDetailView;
import com.m1248.android.mall.util.MoneyFormatter;

public class CircleDataDetailActivity extends MBaseActivity implements CircleDataDetailView {

    /**
     * Intent extra keys; start writes them and init reads them, so both sides must use these same
     * constants.
     */
    private static final String KEY_CID = "key_cid";
    private static final String KEY_MID = "key_mid";
    @BindView(R.id.tv_supply_count)
    TextView mTvSupplyCount;
    @BindView(R.id.tv_channel_count)
    TextView mTvChannelCount;
    @BindView(R.id.tv_product_count)
    TextView mTvProductCount;
    @BindView(R.id.tv_wholesale_fee)
    TextView mTvWholesaleFee;
    @BindView(R.id.tv_distribute_fee)
    TextView mTvDistributeFee;
    @BindView(R.id.tv_distribute_order)
    TextView mTvDistributeOrder;
    @BindView(R.id.tv_wholesale_order)
    TextView mTvWholesaleOrder;

    /**
     * Set once in init and read on every requestData, so each refresh asks again for the same
     * member; -1 when the intent lacks the extra.
     */
    private int communityId;
    private int memberId;

    /**
     * The caller must be an Activity; both ids travel as int extras.
     */
    public static void start(Activity context, int cid, int mid) {
        Intent intent = new Intent(context, CircleDataDetailActivity.class);
        intent.putExtra(KEY_CID, cid);
        intent.putExtra(KEY_MID, mid);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("统计详情");
        communityId = getIntent().getIntExtra(KEY_CID, -1);
        memberId = getIntent().getIntExtra(KEY_MID, -1);
        // Comes after the ids are read, because the request this refresh leads to passes
        // communityId and memberId to the presenter.
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean refresh, boolean isLoading) {
        // The cast on the next line holds because createPresenter returns the instance built by
        // createDetailPresenter.
        super.requestData(page, refresh, isLoading);
        ((CircleDataDetailPresenter) presenter).requestMemberDetail(communityId, memberId);
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return false;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_dark;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_data_detail;
    }

    @NonNull
    public CircleDataDetailPresenter createDetailPresenter() {
        return new CircleDataDetailPresenterImpl();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    public void showDetail(GetCircleMemberDetailResult result) {
        // Both the community and its current member are needed; if either is null the method
        // returns early and every view keeps its previous text.
        if (result.getCommunity() == null || result.getCommunity().getCurrentMember() == null) {
            return;
        }
        // Appending an empty string turns each count into its decimal text, so a count of 12 is
        // shown as "12".
        mTvSupplyCount.setText(result.getCommunity().getSupplyShopCount() + "");
        mTvChannelCount.setText(result.getCommunity().getDistributeShopCount() + "");
        mTvProductCount.setText(result.getCommunity().getSupplyProductCount() + "");
        // Money values go through MoneyFormatter. Counts are shown as plain numbers.
        mTvDistributeFee.setText(MoneyFormatter.formatPlainPrice(result.getCommunity().getCurrentMember().getSupplyOrderMoneyCount()));
        // The wholesale fee view gets the wholesale money total, while the distribute fee view
        // above gets the supply order money total.
        mTvWholesaleFee.setText(MoneyFormatter.formatPlainPrice(result.getCommunity().getCurrentMember().getSupplyWholesaleOrderMoneyCount()));
        // Order counts, like the shop and product counts, are shown unformatted.
        mTvDistributeOrder.setText(result.getCommunity().getCurrentMember().getSupplyOrderCount() + "");
        mTvWholesaleOrder.setText(result.getCommunity().getCurrentMember().getSupplyWholesaleOrderCount() + "");
    }
}
