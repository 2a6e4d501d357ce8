/*
 * Shows the detail screen for one IncomeExpensesRecordV2 passed in as a Parcelable extra. init
 * sets the toolbar title from the record's type code, and for types 10 and 60 it also places an
 * IEOrderFragment built from the record into R.id.container. Every other type gets only a title.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.income.IEOrderFragment;
import com.m1248.android.model.IncomeExpensesRecordV2;

public class IncomeExpensesDetailActivity extends MBaseActivity {
    private static final String KEY_DATA = "key_data";

    public static void start(Context context,IncomeExpensesRecordV2 data) {
        Intent intent = new Intent(context, IncomeExpensesDetailActivity.class);
        intent.putExtra(KEY_DATA,data);
        context.startActivity(intent);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_income_expenses_detail;
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    /**
     * Must be present in the launch Intent, because init calls getType() on it without checking.
     */
    private IncomeExpensesRecordV2 record;
    @Override
    protected void init(Bundle savedInstanceState) {
        IEOrderFragment fragment = null;
        record = getIntent().getParcelableExtra(KEY_DATA);
        // 10 and 60 give "详情" plus a fragment; 50 and 90 give "奖励详情"; 40 gives "提现详情"; any other
        // code gives "详情" with an empty container.
        switch (record.getType()){
            case 10:
                setActionBarTitle("详情");
                fragment = IEOrderFragment.newInstance(record);
                break;
            case 60:
                setActionBarTitle("详情");
                fragment = IEOrderFragment.newInstance(record);
                break;
            case 50:
                setActionBarTitle("奖励详情");
                break;
            case 90:
                setActionBarTitle("奖励详情");
                break;
            case 40:
                setActionBarTitle("提现详情");
                break;
            default:
                setActionBarTitle("详情");
                break;
        }
        // replace swaps out whatever the container holds. commitAllowingStateLoss lets the commit
        // go through even after the activity state has been saved.
        if(fragment!=null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
