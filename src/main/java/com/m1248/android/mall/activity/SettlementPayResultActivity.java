/*
 * Shows the outcome of a settlement payment described by a SettlementPayInfo passed in the
 * launching intent. init picks a title from the payment type and shows either a success pane with
 * the amount paid or an error pane with the failure message. From the success pane the user can
 * jump to the order detail when the payment bought an order, and the repay button returns
 * RESULT_OK to the caller. Both buttons finish the screen after setting the result.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.SettlementPayInfo;

public class SettlementPayResultActivity extends MBaseActivity {
    /**
     * The launching intent must carry a SettlementPayInfo parcelable under this key, because init
     * reads every displayed value from it.
     */
    public static final String KEY_SPI = "key_spi";
    @BindView(R.id.ly_success)
    View success;
    @BindView(R.id.ly_error)
    View error;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_go_order)
    View mTvGoOrder;
    private SettlementPayInfo payInfo;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.settlement_pay;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A bare base presenter is enough here, since the screen only renders the intent data and
        // talks to no presenter.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settlement_pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        payInfo = getIntent().getParcelableExtra(KEY_SPI);
        // Types 1, 2 and 3 switch to their own titles; any other value keeps the default title
        // from getActionBarTitle.
        switch (payInfo.getType()) {
            case 1: {//普通
                setActionBarTitle(R.string.settlement_pay_common);
                break;
            }
            case 2: {//补款
                setActionBarTitle(R.string.settlement_pay_repayment);
                break;
            }
            case 3: {//预定
                setActionBarTitle(R.string.settlement_pay_deposit);
                break;
            }
        }
        // Exactly one of the success and error panes is visible, chosen by the pay-result flag.
        if (payInfo.isPayResult()) {
            success.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            // The total is formatted by MoneyFormatter.formatPlainPrice and wrapped in a fixed
            // message ending with the yuan sign.
            mTvInfo.setText("您已成功支付：" + MoneyFormatter.formatPlainPrice(payInfo.getTotalPrice()) + "元！");
            // The order link appears only when the payment was for a purchase and an order number
            // exists, so clickGoOrder is never reachable without a number to open.
            if(payInfo.isForBuy() && !TextUtils.isEmpty(payInfo.getOrderNumber())){
              mTvGoOrder.setVisibility(View.VISIBLE);
            }else {
              mTvGoOrder.setVisibility(View.GONE);
            }
        } else {
            success.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            mTvError.setText(payInfo.getPayError());
        }
    }

    @OnClick(R.id.tv_repay)
    void clickRepay() {
        // An empty RESULT_OK intent tells the caller that the user wants to pay again.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @OnClick(R.id.tv_go_order)
    void clickGoOrder() {
        // The order detail opens before this screen finishes, and the caller still receives
        // RESULT_OK.
        ActivityNavigator.openOrderDetail(SettlementPayResultActivity.this, payInfo.getOrderNumber(), -1);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

}
