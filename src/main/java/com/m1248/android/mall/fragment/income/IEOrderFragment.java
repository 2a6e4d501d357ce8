/*
 * Shows one income or expense record handed over as a parcelable argument. Butter Knife binds the
 * labelled TextViews, and once the view is ready the record's amount is written formatted as a
 * yuan price.
 */
package com.m1248.android.mall.fragment.income;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.IncomeExpensesRecordV2;

public class IEOrderFragment extends BaseFragment {

    private static final String KEY_DATA = "key_data";
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_buyer)
    TextView mTvBuyer;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_pay_no)
    TextView mTvPayNo;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    private IncomeExpensesRecordV2 record;

    /**
     * The record is stored under KEY_DATA and read back in onCreate, which dereferences
     * getArguments() directly, so the fragment must be built through this factory.
     */
    public static IEOrderFragment newInstance(IncomeExpensesRecordV2 record){
        IEOrderFragment fragment = new IEOrderFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, record);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        record = getArguments().getParcelable(KEY_DATA);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ie_order;
    }

    @Override
    protected void onViewReady(View view) {
        // This runs after the views are bound, so mTvAmount is set by the time updateAmount writes
        // to it.
        updateAmount();
    }

    @Override
    public MvpPresenter createPresenter() {
        // Plain Mosby base presenter, so this screen has no presenter logic.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    private void updateAmount() {
        // record must be non-null here, because getAmount is called on it without a check.
        mTvAmount.setText(MoneyFormatter.formatYuanPrice(record.getAmount()));
    }
}
