/*
 * Screen for asset management. It sets the title and a right-hand toolbar action, then places
 * FinanceInfoFragmentV2 into the container, and that fragment does the displaying. Its own
 * FinanceInfoView callbacks are empty, and the presenter comes from createFinancePresenter.
 */
package com.m1248.android.mall.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetFinanceInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.presenter.finance.FinanceInfoPresenter;
import com.m1248.android.mall.presenter.finance.FinanceInfoPresenterImpl;
import com.m1248.android.mall.presenter.finance.FinanceInfoView;
import com.m1248.android.mall.fragment.FinanceInfoFragmentV2;

public class FinanceInfoActivity extends MBaseActivity implements FinanceInfoView {

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createFinancePresenter();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_finance_info;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text_white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("资产管理");
        setActionBarRight("提现记录");
        // commitAllowingStateLoss lets the transaction run even after state has been saved, though
        // it may then be lost on restore. replace leaves a single fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, FinanceInfoFragmentV2.newInstance(true)).commitAllowingStateLoss();
    }

    @Override
    protected void requestData(int pageNo, boolean firstPage, boolean more) {
        super.requestData(pageNo, firstPage, more);
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showFinanceInfo(GetFinanceInfoResult result) {
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // The right toolbar text opens the withdrawal record list after the base handling.
        ActivityNavigator.openWithdrawRecordList(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    public FinanceInfoPresenter createFinancePresenter() {
        return new FinanceInfoPresenterImpl();
    }
}
