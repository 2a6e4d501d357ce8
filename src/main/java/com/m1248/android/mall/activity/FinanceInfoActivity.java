/*
 * Asset screen that shows the wallet balance and an amount read from getNotStatedRewardAmount. It
 * shows the withdraw button only when the FinancePresenter reports that withdrawal is allowed.
 * Every refresh issues two presenter requests, one for the amounts and one for the withdraw check,
 * and each callback fills its own views. Coming back from the withdraw screen with RESULT_OK
 * triggers a fresh load, and the other entries open record lists.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.account.FinancePresenter;
import com.m1248.android.mall.account.FinancePresenterImpl;
import com.m1248.android.mall.account.FinanceView;
import com.m1248.android.mall.api.result.GetFinanceInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.MoneyFormatter;

public class FinanceInfoActivity extends MBaseActivity implements FinanceView {
    /**
     * Request code for the withdraw screen, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_WITHDRAW=1;
    @BindView(R.id.tv_balance)TextView mTvBalance;
    @BindView(R.id.tv_fixed_amount)TextView mTvFixedAmount;
    @BindView(R.id.tv_tixian)TextView mTvTixian;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return createFinancePresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("我的资产");
        setActionBarRight("收支明细");
        // First load; refresh leads to requestData below.
        refresh(false);
    }

    @Override
    protected void requestData(int page, boolean clean, boolean showProgress) {
        // Two separate requests follow. Each callback updates different views, so the screen does
        // not depend on the order in which they answer.
        super.requestData(page, clean, showProgress);
        ((FinancePresenter) presenter).loadFinanceInfo();
        ((FinancePresenter) presenter).checkWithdraw2();
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // The right action bar text opens the income and expenses list.
        ActivityNavigator.openIncomeExpensesRecordList(this);
    }

    @OnClick(R.id.tv_tixian)
    void clickTixian() {
        ActivityNavigator.openTixianWallet(this,REQUEST_CODE_WITHDRAW);
    }

    @NonNull
    public FinancePresenter createFinancePresenter() {
        return new FinancePresenterImpl();
    }

    @OnClick(R.id.ly_wait_account)
    void clickWaitAccount() {
        ActivityNavigator.openWaitAccountList(this);
    }

    @OnClick(R.id.ly_transaction_record)
    void clickTransactionRecord() {
        ActivityNavigator.openTransactionRecordList(this);
    }

    @Override
    public void showFinanceInfo(GetFinanceInfoResult result) {
        // Both amounts are formatted with MoneyFormatter.formatYuanPrice; the fixed-amount view
        // shows getNotStatedRewardAmount.
        mTvBalance.setText(MoneyFormatter.formatYuanPrice(result.getBalance()));
        mTvFixedAmount.setText(MoneyFormatter.formatYuanPrice(result.getNotStatedRewardAmount()));
    }

    @Override
    public void showWithdrawStatus(boolean canWithdraw) {
        // GONE rather than INVISIBLE, so the layout closes up when withdrawal is not allowed.
        mTvTixian.setVisibility(canWithdraw ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the withdraw screen reloads the amounts and the withdraw status; any
        // other result leaves the screen as it was.
        if(resultCode==RESULT_OK && requestCode==REQUEST_CODE_WITHDRAW){
            refresh(false);
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_finance_info;
    }
}
