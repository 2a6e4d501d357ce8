/*
 * Shows the detail of one withdrawal record. The record travels through the fragment arguments
 * into onCreate. updateViews then fills the bound views, choosing the type label from the
 * balancing type and showing a failure reason only for one status. A detail button, wired by
 * IEWithdrawFragment_ViewBinding to goDetail, opens the list of withdrawal records.
 */
package com.m1248.android.mall.fragment.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.IncomeExpensesRecordV2;

/**
 * 收益记录-提现收益详情
 */

public class IEWithdrawFragment extends BaseFragment {
    private static final String KEY_DATA = "key_data";
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_final_amount)
    TextView mTvFinalAmount;
    /**
     * A divider shown and hidden together with the failure reason text.
     */
    @BindView(R.id.split_error)
    View splitError;
    @BindView(R.id.tv_error_reason)
    TextView mTvErrorReason;

    /**
     * Read from the arguments in onCreate. updateViews depends on it being non-null.
     */
    private IncomeExpensesRecordV2 record;

    public IEWithdrawFragment() {}

    public static IEWithdrawFragment newInstance(IncomeExpensesRecordV2 record)
    {
        IEWithdrawFragment fragment=new IEWithdrawFragment();
        Bundle arguments=new Bundle();
        arguments.putParcelable(KEY_DATA,record);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only works for instances made by newInstance. Otherwise getArguments() returns null.
        record=getArguments().getParcelable(KEY_DATA);
    }


    /**
     * The binding class attaches this handler to the button, so updateViews never sets a listener
     * itself. It opens the general withdrawal record list, not a page for this record.
     */
    @OnClick(R.id.btn_go_detail)
    void goDetail()
    {
        ActivityNavigator.openWithdrawRecordList(getActivity());
    }

    @Override
    protected void initViews(View view) {
        updateViews();
    }

    private void updateViews() {
        // Direction 1 shows a minus prefix in light green and "--" as the final amount. Other
        // values show a plus prefix in orange and the formatted gain fee.
        if(record.getDirection()== 1)
        {
            mTvAmount.setTextColor(getResources().getColor(R.color.light_green));
            mTvAmount.setText("- "+MoneyFormatter.formatPlainPrice(record.getAmount()));

            mTvFinalAmount.setTextColor(mTvFinalAmount.getResources().getColor(R.color.light_green));
            mTvFinalAmount.setText("--");
        }else {
            mTvAmount.setTextColor(getResources().getColor(R.color.main_orange));
            mTvAmount.setText("+ "+ MoneyFormatter.formatPlainPrice(record.getAmount()));

            mTvFinalAmount.setTextColor(mTvFinalAmount.getResources().getColor(R.color.main_orange));
            mTvFinalAmount.setText("+ "+MoneyFormatter.formatPlainPrice(record.getGainFee()));
        }
        // Balancing types 10, 20 and 30 each choose a fixed channel label. Any other value, such
        // as 0 or 40, falls through to a placeholder label ending in dashes.
        if(record.getBalancingType() == 10){
            mTvType.setText("提现-银行卡");
        }else if(record.getBalancingType() == 20){
            mTvType.setText("提现-微信");
        }else if(record.getBalancingType() == 30){
            mTvType.setText("提现-支付宝");
        }else {
            mTvType.setText("提现- --");
        }
        mTvStatus.setText(record.getDisplayStatus());
        mTvDate.setText(record.getCreateTime());
        mTvNo.setText(record.getPayOrderNumber());

        // Both views are hidden first, so a record that fails the check below leaves them hidden.
        mTvErrorReason.setVisibility(View.GONE);
        splitError.setVisibility(View.GONE);
        // The reason appears only when status is 30 and the admin remark is neither null nor
        // empty. Status 30 with an empty remark keeps the views hidden.
        if(record.getStatus() == 30
            && !TextUtils.isEmpty(record.getAdminRemark())) {
            // The remark is shown after a fixed label that reads as a failure reason.
            mTvErrorReason.setText("失败原因："+ record.getAdminRemark());

            mTvErrorReason.setVisibility(View.VISIBLE);
            splitError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ie_withdraw;
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }
}
