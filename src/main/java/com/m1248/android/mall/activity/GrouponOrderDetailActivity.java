/*
 * Shows one group-buy order and a bottom action that depends on its status. init takes the order
 * passed in the intent, shows it through GrouponOrderDetailAdapter and starts a load. requestData
 * asks GrouponOrderPresenter for the order by its id, and the presenter answers through
 * showGrouponOrder, which replaces the held order and rebuilds the bottom button. Logistics,
 * shipping and refund screens are opened via ActivityNavigator. Shipping and refund screens report
 * back through onActivityResult, which sets this screen's own result to OK and reloads.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.GrouponOrderDetailAdapter;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.order.GrouponOrderPresenter;
import com.m1248.android.mall.order.GrouponOrderPresenterImpl;
import com.m1248.android.mall.order.GrouponOrderView;
import com.m1248.android.model.order.groupon.GrouponOrder;
import com.m1248.android.model.order.groupon.GrouponRecord;

public class GrouponOrderDetailActivity extends MBaseActivity implements GrouponOrderDetailAdapter.RefundListener,GrouponOrderView {
    public static final String KEY_DATA = "key_data";
    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * This starts as the intent's copy and is replaced by each loaded order; the click listeners
     * read it at click time, so they act on the latest order.
     */
    private GrouponOrder order;
    private static final int REQUEST_CODE_REFUND_DETAIL=1;
    private static final int REQUEST_CODE_SHIP = 2;
    private GrouponOrderDetailAdapter adapter;
    @BindView(R.id.rl_bottom)
    View bottom;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_groupon_order_detail;
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createOrderPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("订单详情");
        // The intent's order is shown at once, so the list fills before the load returns; its id
        // is also what requestData reloads by.
        order = getIntent().getParcelableExtra(KEY_DATA);
        adapter = new GrouponOrderDetailAdapter(this,order);
        mListView.setAdapter(adapter);
        mListView.setDividerHeight(0);
        refresh(false);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void requestData(int mode, boolean showDialog, boolean last) {
        super.requestData(mode, showDialog, last);
        ((GrouponOrderPresenter)presenter).loadGrouponOrder(order.getId());
    }

    @NonNull
    public GrouponOrderPresenter createOrderPresenter() {
        return new GrouponOrderPresenterImpl();
    }

    @Override
    public void showGrouponOrder(GrouponOrder grouponRecord) {
        this.order = grouponRecord;
        adapter.updateOrder(order);
        // Each load resets the bar to visible with the button hidden, and a case below shows the
        // button again only when its condition holds; a button from an earlier status therefore
        // does not linger.
        bottom.setVisibility(View.VISIBLE);
        mTvBottom.setVisibility(View.GONE);
        switch (order.getStatus()){
            // 状态 50、60、70 且有物流信息时可查看物流
            case 50:
            case 60:
            case 70:
                // The button needs both a status of 50, 60 or 70 and non-null logistics; with null
                // logistics only the empty bar shows.
                if(order.getLogistics()!=null) {
                    mTvBottom.setVisibility(View.VISIBLE);
                    mTvBottom.setText("查看物流");
                    mTvBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openLogisticsDetail(GrouponOrderDetailActivity.this,order.getTeamNumber());
                        }
                    });
                }
                break;
            // 状态 40 且不属于社区时显示发货按钮
            case 40:
                // For example, status 40 with community id 0 shows 立即发货, while a positive
                // community id leaves the button hidden.
                if(grouponRecord.getCommunityId()<=0){
                    mTvBottom.setVisibility(View.VISIBLE);
                    mTvBottom.setText("立即发货");
                    mTvBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openDeliverGoods(GrouponOrderDetailActivity.this, order.getId(), REQUEST_CODE_SHIP);
                        }
                    });
                }
                break;
            // These statuses, and any not listed, keep the bar with no button.
            case 10:
            case 20:
            case 30:

                break;
        }
    }

    @Override
    public void onRefundClick(GrouponRecord record) {
        // The getter chain assumes the record carries an order with a refund; the refund number
        // picks what the refund screen shows.
        ActivityNavigator.openHandleRefund(this,record.getOrder().getRefund().getRefundNumber(),REQUEST_CODE_REFUND_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Both results pass RESULT_OK on to this screen's caller and reload the order, so the list
        // and button match the shipped or handled order.
        if (requestCode == REQUEST_CODE_SHIP) {
            setResult(RESULT_OK);
            refresh(true);
        } else if(requestCode==REQUEST_CODE_REFUND_DETAIL) {
            setResult(RESULT_OK);
            refresh(true);
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }
}
