/*
 * Shows the account's balance and its not-yet-settled reward amount, and shows or hides the
 * withdraw entry. initViews sets the header texts and calls refresh(false). requestData asks the
 * presenter for the finance figures and for withdraw eligibility, and the presenter answers
 * through showFinanceInfo and showWithdrawStatus. The clickable rows open other screens. The
 * withdraw screen is opened for a result, and a successful return reloads the data.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.account.FinancePresenter;
import com.m1248.android.mall.account.FinanceView;
import com.m1248.android.mall.account.FinancePresenterImpl;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetFinanceInfoResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.util.MoneyFormatter;

public class FinanceInfoFragment extends BaseFragment implements FinanceView {

    /**
     * Request code for the withdraw screen, matched in onActivityResult so that only a return from
     * that screen can trigger a reload.
     */
    private static final int REQUEST_WITHDRAW = 1;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_fixed_amount)
    TextView mTvFixedAmount;
    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_tixian)
    TextView mTvTixian;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_finance_info;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The casts to FinancePresenter in requestData depend on this presenter, which comes from
        // newPresenter.
        return newPresenter();
    }

    @Override
    protected void initViews(View view) {
        title.setText("我的资产");
        right.setText("收支明细");
        refresh(false);
    }

    @Override
    protected void requestData(int pageNo, boolean cache, boolean cancelable) {
        // The base class runs first, then both presenter calls. Their answers arrive later through
        // showFinanceInfo and showWithdrawStatus.
        super.requestData(pageNo, cache, cancelable);
        ((FinancePresenter) presenter).loadFinanceInfo();
        ((FinancePresenter) presenter).checkWithdraw2();
    }

    @OnClick(R.id.tv_right)
    void clickRight() {
        ActivityNavigator.openIncomeExpensesRecordList(getActivity());
    }

    @OnClick(R.id.tv_tixian)
    void clickTixian() {
        ActivityNavigator.openTixianWallet(this, REQUEST_WITHDRAW);
    }

    @OnClick(R.id.ly_wait_account)
    void clickWaitAccount() {
        ActivityNavigator.openWaitAccountList(getActivity());
    }

    @OnClick(R.id.ly_transaction_record)
    void clickTransactionRecord() {
        ActivityNavigator.openTransactionRecordList(getActivity());
    }

    @NonNull
    public FinancePresenter newPresenter() {
        return new FinancePresenterImpl();
    }

    @Override
    public void showFinanceInfo(GetFinanceInfoResult financeInfoResult) {
        // Expects a non-null result, because both amounts are read from it directly and passed
        // through formatYuanPrice.
        mTvBalance.setText(MoneyFormatter.formatYuanPrice(financeInfoResult.getBalance()));
        mTvFixedAmount.setText(MoneyFormatter.formatYuanPrice(financeInfoResult.getNotStatedRewardAmount()));
    }

    @Override
    public void showWithdrawStatus(boolean enabled) {
        // GONE rather than INVISIBLE, so a hidden withdraw entry also gives up its space in the
        // layout.
        mTvTixian.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed. A cancelled withdrawal or a result from any other request code
        // leaves the shown figures unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_WITHDRAW) {
            refresh(false);
        }
    }
}
