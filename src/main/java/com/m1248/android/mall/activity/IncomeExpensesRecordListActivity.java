/*
 * Lists a user's income and expense records page by page on top of BaseListClientActivity. This
 * activity supplies the row adapter, the presenter and the empty-state text. It also acts as the
 * IncomeExpensesView: getIncomeExpensesPage builds each page request from the ApiService it is
 * given, adding the current access token and user id.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.IncomeExpensesRecordListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.account.IncomeExpensesPresenter;
import com.m1248.android.mall.account.IncomeExpensesPresenterImpl;
import com.m1248.android.mall.account.IncomeExpensesView;
import com.m1248.android.model.IncomeExpensesRecord;

import rx.Observable;

public class IncomeExpensesRecordListActivity extends BaseListClientActivity<GetBaseListPageResultV2<IncomeExpensesRecord>, GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecord>>, IncomeExpensesView, IncomeExpensesPresenter>
        implements IncomeExpensesView {
    @NonNull
    @Override
    public IncomeExpensesPresenter createPresenter() {
        // Delegates to createListPresenter, so every call returns a new
        // IncomeExpensesPresenterImpl.
        return createListPresenter();
    }

    @Override
    protected com.midatia.common.base.BaseListAdapter createAdapter() {
        return new IncomeExpensesRecordListAdapter();
    }

    @NonNull
    public IncomeExpensesPresenter createListPresenter() {
        return new IncomeExpensesPresenterImpl();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecord>>> getIncomeExpensesPage(ApiService apiService, int page, int pageSize) {
        // page and pageSize are passed through unchanged; the credentials are read from
        // Application at the moment of each call.
        return apiService.getIncomeExpensesList(page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base list set-up runs first; the title is applied after it.
        super.init(savedInstanceState);
        setActionBarTitle("收支明细");
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public String getEmptyHint() {
        // Shown in place of the list when it has no records.
        return "暂无相关数据哦~";
    }
}
