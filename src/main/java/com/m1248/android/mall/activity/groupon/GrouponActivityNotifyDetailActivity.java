/*
 * Screen that shows one groupon activity notification, opened through start with a notification id
 * in the intent extras. init reads that id and calls refresh; requestData passes the id to the
 * presenter's detail request. showDetail fills the name, distributor, time window, stock and
 * prices from a result. It then rebuilds the area list, with one header per run of promotions in
 * the same district and an address chip under it for each promotion.
 */
package com.m1248.android.mall.activity.groupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetGrouponActivityNotifyResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.groupon.GrouponNotifyPresenter;
import com.m1248.android.mall.mvp.groupon.GrouponNotifyPresenterImpl;
import com.m1248.android.mall.mvp.groupon.GrouponNotifyView;
import com.m1248.android.mall.util.MoneyFormatter;

import java.util.List;

public class GrouponActivityNotifyDetailActivity extends MBaseActivity implements GrouponNotifyView {
    /**
     * Notification id from the launching intent; -1 when the extra is absent, and that value is
     * still sent in the request.
     */
    private int id;
    private static final String EXTRA_ID = "key_id";
    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_from)
    TextView mTvFrom;

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.tv_datetime)
    TextView mTvDateTime;

    @BindView(R.id.tv_groupon_price)
    TextView mTvGrouponPrice;

    @BindView(R.id.tv_stock)
    TextView mTvStock;

    @BindView(R.id.tv_groupon_final_price)
    TextView mTvGrouponFinalPrice;

    @BindView(R.id.ly_shop)
    View lyShop;

    @BindView(R.id.shop_container)
    FlexboxLayout mFlShopContainer;

    @BindView(R.id.ly_areas)
    LinearLayout mLyAreas;

    @BindView(R.id.ly_area_container)
    LinearLayout mLyAreaContainer;

    /**
     * Delegates to newPresenter, so the presenter is always a GrouponNotifyPresenter; requestData
     * relies on that when it casts.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Use this to open the screen; the id is stored under EXTRA_ID, the same key init reads.
     */
    public static void start(Context context, int notifyId) {
        Intent intent = new Intent(context, GrouponActivityNotifyDetailActivity.class);
        intent.putExtra(EXTRA_ID, notifyId);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("活动详情");
        id = getIntent().getIntExtra(EXTRA_ID, -1);
        refresh(true);
    }

    @Override
    protected void requestData(int pageIndex, boolean isRefresh, boolean isLoadMore) {
        // The base behaviour runs first, then the detail request is issued for the stored id;
        // paging arguments are not passed on.
        super.requestData(pageIndex, isRefresh, isLoadMore);
        ((GrouponNotifyPresenter) presenter).requestDetail(id);
    }

    @NonNull
    public GrouponNotifyPresenter newPresenter() {
        return new GrouponNotifyPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_groupon_activity_notify_detail;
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
    public void showDetail(GetGrouponActivityNotifyResult result) {
        GetGrouponActivityNotifyResult.Groupon groupon = result.getModel();
        mTvName.setText(groupon.getName());
        mTvFrom.setText(result.getDistributeName());
        mTvMobile.setText(result.getDistributeMobile());
        // The start and end times go on two lines, with the end time prefixed by "至".
        mTvDateTime.setText(groupon.getNextStartTime() + "\n至" + groupon.getNextEndTime());
        // Stock count gets the "件" unit suffix, for example 12 shows as 12件.
        mTvStock.setText(groupon.getStock()+"件");
        mTvGrouponPrice.setText(MoneyFormatter.formatPlainPrice(groupon.getPrice()));
        mTvGrouponFinalPrice.setText(MoneyFormatter.formatPlainPrice(groupon.getSettlementPrice()));
        // The shop block is always hidden here; only the area list shows locations.
        lyShop.setVisibility(View.GONE);
        List<GetGrouponActivityNotifyResult.Promotion> promotions = result.getPromotionList();
        // A null or empty promotion list hides the area section and returns before the container
        // is cleared.
        if (promotions == null || promotions.size() < 1) {
            mLyAreas.setVisibility(View.GONE);
            return;
        }
        mLyAreas.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated showDetail call from stacking a second copy of the
        // areas.
        mLyAreaContainer.removeAllViews();
        String lastDistrict = "";
        FlexboxLayout flexboxLayout = null;
        // Promotions are grouped under one area header per consecutive district
        for (GetGrouponActivityNotifyResult.Promotion promotion : promotions) {
            // A new header starts for the first promotion or when the district changes. For
            // example, districts A, A, B, A give three headers, A, B and A, holding 2, 1 and 1
            // chips.
            if (flexboxLayout == null || lastDistrict != null && !lastDistrict.equals(promotion.getDistrictName())) {
                View layoutItemArea = inflateView(R.layout.item_seckill_areas);
                // This local mTvName is the header's own label and shadows the activity's title
                // field.
                TextView mTvName = (TextView) layoutItemArea.findViewById(R.id.tv_name);
                flexboxLayout = (FlexboxLayout) layoutItemArea.findViewById(R.id.flx_container);
                flexboxLayout.removeAllViews();
                mTvName.setText(promotion.getDistrictName());
                mLyAreaContainer.addView(layoutItemArea);
                lastDistrict = promotion.getDistrictName();
            }
            if (flexboxLayout != null) {
                // Each promotion adds one chip with its address name to the header group that is
                // currently open.
                View layoutItemShop = inflateView(R.layout.item_seckill_shop);
                TextView tvName = (TextView) layoutItemShop.findViewById(R.id.tv_item);
                tvName.setText(promotion.getAddressName());
                flexboxLayout.addView(layoutItemShop);
            }
        }
    }
}
