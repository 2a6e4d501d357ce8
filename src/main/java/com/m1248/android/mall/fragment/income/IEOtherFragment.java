/*
 * Shows an income or expense record with the fewest fields: signed amount, final amount, type
 * name, target name and date. newInstance packs the record into the arguments and onCreate
 * restores it. initViews then calls updateViews, which fills the views bound by
 * IEOtherFragment_ViewBinding. No row is shown or hidden by condition.
 */
package com.m1248.android.mall.fragment.income;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.IncomeExpensesRecordV2;

/**
 * 收益记录-其他收支详情
 */

public class IEOtherFragment extends BaseFragment {
    /**
     * Shared by newInstance and onCreate. Changing it in one place only would make onCreate read a
     * null record.
     */
    private static final String KEY_DATA = "key_data";
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_target)
    TextView mTvTarget;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_final_amount)
    TextView mTvFinalAmount;

    /**
     * Restored in onCreate from the arguments. updateViews reads it without a null check.
     */
    private IncomeExpensesRecordV2 record;

    public IEOtherFragment() {}

    public static IEOtherFragment newInstance(IncomeExpensesRecordV2 record)
    {
        IEOtherFragment fragment=new IEOtherFragment();
        Bundle arguments=new Bundle();
        arguments.putParcelable(KEY_DATA,record);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the fragment having been created through newInstance. Otherwise
        // getArguments() is null.
        record=getArguments().getParcelable(KEY_DATA);
    }

    @Override
    protected void initViews(View view) {
        updateViews();
    }

    private void updateViews() {
        // The same direction rule as the reward screen. Direction 1 gets a minus prefix in light
        // green and a final amount of "--". Every other value gets a plus prefix in orange and the
        // formatted gain fee.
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
        // The type label is the record's business type name as given, with no mapping from codes.
        mTvType.setText(record.getBusinessTypeName());
        // TextUtils.isEmpty is true for both null and "", so a missing target name shows "--"
        // rather than an empty field.
        mTvTarget.setText(TextUtils.isEmpty(record.getTargetName())?"--":record.getTargetName());
        mTvDate.setText(record.getCreateTime());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ie_other;
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // An empty presenter: this screen only displays the record it was given.
        return new MvpBasePresenter<>();
    }
}
