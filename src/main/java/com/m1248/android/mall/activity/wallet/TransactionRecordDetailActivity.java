/*
 * Shows the details of one transaction identified by its order serial number. start packs the
 * number into the intent, and init stores it and calls refresh(true). requestData asks the
 * presenter for that order's detail. The answer arrives in showOrder, which fills the eight text
 * views, maps the numeric status and pay-type codes to fixed labels and lists the goods titles one
 * per line.
 */
package com.m1248.android.mall.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.transaction.TransactionDetailPresenter;
import com.m1248.android.mall.mvp.transaction.TransactionDetailPresenterImpl;
import com.m1248.android.mall.mvp.transaction.TransactionDetailView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;

import java.util.List;

/**
 * 交易详情
 */
public class TransactionRecordDetailActivity extends MBaseActivity implements TransactionDetailView {
    /**
     * Private key, so start is the only way the number gets into the intent.
     */
    private static final String KEY_NO = "key_no";
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_seller)
    TextView mTvSeller;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_no)
    TextView mTvNO;
    private String orderNo;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_transaction_record_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Puts the order serial number under KEY_NO and launches this screen from the given context.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, TransactionRecordDetailActivity.class);
        intent.putExtra(KEY_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("交易详情");
        // Without the extra this is null and is passed to the presenter unchanged.
        orderNo = getIntent().getStringExtra(KEY_NO);
        refresh(true);
    }

    @NonNull
    public TransactionDetailPresenter createDetailPresenter() {
        return new TransactionDetailPresenterImpl();
    }

    @Override
    protected void requestData(int pageNumber, boolean reset, boolean auto) {
        // The base class's bookkeeping runs before the detail request is sent.
        super.requestData(pageNumber, reset, auto);
        ((TransactionDetailPresenter) presenter).requestDetail(orderNo);
    }

    @Override
    public void showOrder(Order order, List<OrderGoods> rows) {
        // The amount is formatted with MoneyFormatter rather than shown raw.
        mTvPrice.setText(MoneyFormatter.formatPlainPrice(order.getAmount()));
        mTvCreateTime.setText(order.getCreateTime());
        mTvUpdateTime.setText(order.getUpdateTime());
        mTvNO.setText(order.getSerialNumber());
        mTvTitle.setText(joinGoodsTitles(rows));
        // Unknown status codes produce null, which leaves the status view empty.
        mTvStatus.setText(getStatusText(order.getStatus()));
        mTvSeller.setText(order.getBuyerNickName());
        // Pay types 10, 20, 30 and 40 each map to a fixed label. Any other code shows "其他".
        switch (order.getPayType()) {
            case 10:
                mTvType.setText("优付钱包");
                break;
            case 20:
                mTvType.setText("支付宝");
                break;
            case 30:
                mTvType.setText("微信钱包");
                break;
            case 40:
                mTvType.setText("可赊账额度");
                break;
            default:
                mTvType.setText("其他");
                break;
        }
    }

    /**
     * Joins the goods titles with CRLF between them and none after the last, so three goods A, B
     * and C give "A\r\nB\r\nC" and an empty list gives "". rows must not be null.
     */
    private String joinGoodsTitles(List<OrderGoods> rows) {
        StringBuffer sb = new StringBuffer();
        int size = rows.size();
        for (int i = 0; i < size; i++) {
            sb.append(rows.get(i).getTitle());
            if (i < size - 1) {
                sb.append("\r\n");
            }
        }
        return sb.toString();
    }

    /**
     * Maps status codes 10 through 60, in steps of 10, to six labels. Any other value falls
     * through the switch and returns null.
     */
    private String getStatusText(int orderStatus) {
        String statusText = null;
        switch (orderStatus) {
            case 10:
                statusText = "待付款";
                break;
            case 20:
                statusText = "待发货";
                break;
            case 30:
                statusText = "已发货";
                break;
            case 40:
                statusText = "交易完成";
                break;
            case 50:
                statusText = "交易关闭";
                break;
            case 60:
                statusText = "退款中";
                break;
        }
        return statusText;
    }
}
