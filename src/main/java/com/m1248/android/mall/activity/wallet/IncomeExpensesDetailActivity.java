/*
 * Shows the detail of one income or expense record passed in through the intent, choosing a detail
 * fragment and toolbar title from the record's business type. launch is the entry point: it stores
 * the record as a Parcelable extra under KEY_DATA, and init reads it back and swaps the chosen
 * fragment into the container. The presenter is a plain MvpBasePresenter with no logic of its own.
 */
package com.m1248.android.mall.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.income.IEAwardFragment;
import com.m1248.android.mall.fragment.income.IEOrderFragment;
import com.m1248.android.mall.fragment.income.IEOtherFragment;
import com.m1248.android.mall.fragment.income.IERefundFragment;
import com.m1248.android.mall.fragment.income.IEWithdrawFragment;
import com.m1248.android.model.IncomeExpensesRecordV2;

public class IncomeExpensesDetailActivity extends MBaseActivity {

    private IncomeExpensesRecordV2 record;

    private static final String KEY_DATA = "key_data";

    /**
     * Record must be Parcelable, because init reads it back with getParcelableExtra under the same
     * key.
     */
    public static void launch(Context context, IncomeExpensesRecordV2 record) {
        Intent intent = new Intent(context, IncomeExpensesDetailActivity.class);
        intent.putExtra(KEY_DATA, record);
        context.startActivity(intent);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_income_expenses_detail;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Depends on the extra set by launch; without it, record is null and the switch below
        // throws.
        record = getIntent().getParcelableExtra(KEY_DATA);
        BaseFragment fragment = null;
        // Business types 10, 40 and 60 each get their own fragment; 90, 50, 51 and 52 share
        // IEAwardFragment; any other value goes to IEOtherFragment with the plain title.
        switch (record.getBusinessType()) {
            case 10:
                setActionBarTitle("详情");
                fragment = IEOrderFragment.newInstance(record);
                break;
            case 40:
                setActionBarTitle("提现详情");
                fragment = IEWithdrawFragment.newInstance(record);
                break;
            case 60:
                setActionBarTitle("退款详情");
                fragment = IERefundFragment.newInstance(record);
                break;
            case 90:
            case 50:
            case 51:
            case 52:
                // Within the award group, gain types 30 and 40 get the plain title and all others
                // get the reward title. Example: business type 51 with gain type 40 shows 详情 over
                // IEAwardFragment.
                if (record.getGainType() == 30 || record.getGainType() == 40) {
                    setActionBarTitle("详情");
                } else {
                    setActionBarTitle("奖励详情");
                }
                fragment = IEAwardFragment.newInstance(record);
                break;
            default:
                setActionBarTitle("详情");
                fragment = IEOtherFragment.newInstance(record);
                break;
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }
}
