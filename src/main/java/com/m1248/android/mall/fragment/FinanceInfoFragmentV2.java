/*
 * Shows the user's finance summary (balance, an amount not yet settled, an amount being withdrawn)
 * and sends taps to related list and withdrawal screens. initViews prepares the header and starts
 * the first load. requestData asks the FinanceInfoPresenter for the finance info and for whether
 * withdrawal is enabled. The results arrive through the FinanceInfoView callbacks showFinanceInfo
 * and showTixianButton. An OK result from the screen opened by clickTixian reloads the figures.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.api.result.GetFinanceInfoResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.presenter.finance.FinanceInfoPresenter;
import com.m1248.android.mall.presenter.finance.FinanceInfoPresenterImpl;
import com.m1248.android.mall.presenter.finance.FinanceInfoView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.MallTemplate;
import com.midatia.common.kit.util.KeyboardUtils;

public class FinanceInfoFragmentV2 extends BaseFragment implements FinanceInfoView {

    /**
     * Argument key for the flag set by newInstance; when it is true, initViews hides the status
     * placeholder and the second action bar.
     */
    private static final String KEY_SINGLE = "key_single";

    private View status;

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
    @BindView(R.id.tv_withdrawing_amount)
    TextView mTvWithdrawingAmount;
    @BindView(R.id.rl_withdraw)
    View withDrawingRl;
    @BindView(R.id.tv_settle_account)
    View settleAccount;
    @BindView(R.id.action_bar_2)
    View actionBar2;

    /**
     * Request code passed to openTixianWallet and matched in onActivityResult to decide whether to
     * reload.
     */
    private static final int REQUEST_CODE_TIXIAN = 1;

    /**
     * Passes the single flag through the arguments Bundle, so initViews can still read it after
     * the fragment is recreated from saved state.
     */
    public static FinanceInfoFragmentV2 newInstance(boolean single) {
        FinanceInfoFragmentV2 fragment = new FinanceInfoFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SINGLE, single);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        title.setText("资产管理");
        status = view.findViewById(R.id.status);
        actionBar2 = view.findViewById(R.id.action_bar_2);

        Bundle bundle=getArguments();
        // Missing arguments or a false flag keep both header views visible.
        if(bundle!=null && bundle.getBoolean(KEY_SINGLE,false)){
            status.setVisibility(View.GONE);
            actionBar2.setVisibility(View.GONE);
        }
        // The status placeholder takes the status bar height on API 19+ only
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status.getLayoutParams();
        if (Build.VERSION.SDK_INT >= 19) {
            layoutParams.height = KeyboardUtils.getStatusBarHeight();
        } else {
            // Below API 19 the placeholder collapses to zero height; the height is set even when
            // the view was hidden above.
            layoutParams.height = 0;
        }
        status.setLayoutParams(layoutParams);
        // Starts the first data load through the base class.
        refresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume rather than once in initViews, so the settle-account entry
        // follows the current mall template each time the screen returns.
        if (Application.isMallTemplate(MallTemplate.CommunityShop)) {
            settleAccount.setVisibility(View.VISIBLE);
        } else {
            settleAccount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void requestData(int tag, boolean sendRequest, boolean getFromCache) {
        // Both presenter requests are issued together, and each result comes back through its own
        // callback, so neither display depends on the other.
        super.requestData(tag, sendRequest, getFromCache);
        ((FinanceInfoPresenter) presenter).requestFinanceInfo();
        ((FinanceInfoPresenter) presenter).requestWithdrawEnabled();
    }

    /**
     * The header's right text and the withdrawing row both open the withdrawal record list.
     */
    @OnClick(R.id.tv_right)
    void clickRight() {
        ActivityNavigator.openWithdrawRecordList(getActivity());
    }

    @OnClick(R.id.tv_tixian)
    void clickTixian() {
        // Started from the fragment with a request code so that onActivityResult below receives
        // the outcome.
        ActivityNavigator.openTixianWallet(this, REQUEST_CODE_TIXIAN);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the displayed values unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TIXIAN) {
            refresh(false);
        }
    }

    @OnClick(R.id.rl_withdraw)
    void clickGoWithdrawList() {
        ActivityNavigator.openWithdrawRecordList(getActivity());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_finance_info_v2;
    }

    @OnClick(R.id.ly_wait_account)
    void clickWaitAccount() {
        ActivityNavigator.openWaitAccountList(getActivity());
    }

    @OnClick(R.id.ly_transaction_record)
    void clickTransactionRecord() {
        ActivityNavigator.openTransactionRecordList(getActivity());
    }
    @OnClick(R.id.tv_settle_account)
    void clickSA(){
        // The cast selects the Context overload; 20 is passed through unchanged.
        ActivityNavigator.openSettleAccountGoodsList((Context) getActivity(),20);
    }
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The casts in requestData rely on this returning a FinanceInfoPresenter, which
        // newPresenter guarantees.
        return newPresenter();
    }

    @NonNull
    public FinanceInfoPresenter newPresenter() {
        return new FinanceInfoPresenterImpl();
    }


    @Override
    public void showFinanceInfo(GetFinanceInfoResult result) {
        // Every amount goes through MoneyFormatter.formatPlainPrice; the withdrawing line also
        // carries a fixed label prefix.
        mTvWithdrawingAmount.setText("提现中：" + MoneyFormatter.formatPlainPrice(result.getWithdrewingAmount()));
        mTvBalance.setText(MoneyFormatter.formatPlainPrice(result.getBalance()));
        mTvFixedAmount.setText(MoneyFormatter.formatPlainPrice(result.getNotStatedRewardAmount()));
        // The withdrawing row shows only for a positive amount: 0 hides it and 15 shows it. Its
        // text is set above in both cases.
        if (result.getWithdrewingAmount() <= 0) {
            withDrawingRl.setVisibility(View.GONE);
        } else {
            withDrawingRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTixianButton(boolean tixianEnable) {
        // A disabled withdrawal removes the button from the layout instead of leaving blank space.
        mTvTixian.setVisibility(tixianEnable ? View.VISIBLE : View.GONE);
    }
}
