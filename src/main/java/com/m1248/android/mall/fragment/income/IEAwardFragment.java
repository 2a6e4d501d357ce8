/*
 * Shows one reward income record in detail. newInstance puts the record into the fragment
 * arguments, onCreate reads it back into the record field, and initViews calls updateViews to fill
 * the views that IEAwardFragment_ViewBinding has bound. The record's direction sets the sign and
 * colour of the amounts. One business type and gain type pair also shows buyer, order and payment
 * rows and a button that opens the order. The presenter is an empty base presenter, because every
 * value shown comes from the passed record.
 */
package com.m1248.android.mall.fragment.income;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.IncomeExpensesRecordV2;

/**
 * 收益记录-奖励收益详情
 */

public class IEAwardFragment extends BaseFragment {
    /**
     * newInstance stores the record under this key and onCreate reads it back, so both must use
     * the same key.
     */
    private static final String KEY_DATA = "key_data";
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.split_buyer)
    View mSplitBuyer;
    @BindView(R.id.ly_buyer)
    View mLyBuyer;
    @BindView(R.id.split_order_no)
    View mSplitOrderNo;
    @BindView(R.id.ly_order_no)
    View mLyOrderNo;
    @BindView(R.id.split_pay_no)
    View mSplitPayNo;
    @BindView(R.id.ly_pay_no)
    View mLyPayNo;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_buyer)
    TextView mTvBuyer;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_pay_no)
    TextView mTvPayNo;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.btn_go_detail)
    View mBtnDetail;
    @BindView(R.id.tv_final_amount)
    TextView mTvFinalAmount;

    /**
     * Set once in onCreate from the arguments. updateViews reads it and assumes it is non-null, so
     * the fragment must be built through newInstance with a record.
     */
    private IncomeExpensesRecordV2 record;

    /**
     * The public no-argument constructor lets the system recreate the fragment. The record then
     * comes back from the saved arguments, not from the constructor.
     */
    public IEAwardFragment() {}

    public static IEAwardFragment newInstance(IncomeExpensesRecordV2 record)
    {
        IEAwardFragment fragment=new IEAwardFragment();
        Bundle arguments=new Bundle();
        // Storing the record as a Parcelable in the arguments keeps it across fragment recreation.
        // A value set only on a field would be lost.
        arguments.putParcelable(KEY_DATA,record);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null unless setArguments was called. This line therefore only
        // works for instances made by newInstance.
        record=getArguments().getParcelable(KEY_DATA);
    }

    @Override
    protected void initViews(View view) {
        updateViews();
    }

    private void updateViews() {
        // Direction 1 is shown as outgoing: the amount gets a minus prefix in light green, and the
        // final amount reads "--". Any other direction value is shown as income: the amount gets a
        // plus prefix in orange, and the final amount is the formatted gain fee.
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

        if(record.getGainType() == 10){
            mTvType.setText("圈主佣金");
        }
        mTvType.setText(record.getBusinessTypeName());
        mTvStatus.setText(record.getDisplayStatus());
        mTvDate.setText(record.getCreateTime());

        // Only a record with business type 90 and gain type 50 shows the buyer, order number and
        // payment number rows, their dividers and the detail button. Business type 90 with gain
        // type 10 takes the else branch and hides all of them.
        if(record.getBusinessType() == 90
            && record.getGainType() == 50)
        {
            mTvBuyer.setText(record.getUserName());
            mTvOrderNo.setText(record.getSerialNumber());
            mTvPayNo.setText(record.getPayOrderNumber());

            mBtnDetail.setVisibility(View.VISIBLE);
            mBtnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order is opened by the record's serial number, the same value shown in
                    // the order number row.
                    ActivityNavigator.openOrderDetail(getActivity(),record.getSerialNumber());
                }
            });
            //买家
            mSplitBuyer.setVisibility(View.VISIBLE);
            mLyBuyer.setVisibility(View.VISIBLE);
            //订单编号
            mSplitOrderNo.setVisibility(View.VISIBLE);
            mLyOrderNo.setVisibility(View.VISIBLE);
            //支付编号
            mSplitPayNo.setVisibility(View.VISIBLE);
            mLyPayNo.setVisibility(View.VISIBLE);
        }else {
            // GONE collapses the hidden rows and dividers, so the remaining fields close up with
            // no blank gaps. INVISIBLE would still keep their space.
            mBtnDetail.setVisibility(View.GONE);

            mSplitBuyer.setVisibility(View.GONE);
            mLyBuyer.setVisibility(View.GONE);

            mSplitOrderNo.setVisibility(View.GONE);
            mLyOrderNo.setVisibility(View.GONE);

            mSplitPayNo.setVisibility(View.GONE);
            mLyPayNo.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ie_award;
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // An empty base presenter meets the MVP base class contract. This screen loads nothing and
        // only displays the passed record.
        return new MvpBasePresenter<>();
    }
}
