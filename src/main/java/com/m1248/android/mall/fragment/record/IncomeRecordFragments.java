/*
 * Shows the current user's income and expense records as a paged list and opens the detail screen
 * for a tapped record. requestPage asks the API for one page, adding the stored access token and
 * user id. parseClientResponse turns a raw response string back into the same typed response
 * through the nested RecordListResponse class. createAdapter supplies the row adapter, and
 * onItemClick reads the tapped record back from that adapter.
 */
package com.m1248.android.mall.fragment.record;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.wallet.IncomeExpensesDetailActivity;
import com.m1248.android.mall.adapter.IncomeExpensesRecordV2ListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.base.list.ClientListPresenterImpl;
import com.m1248.android.mall.base.list.ClientListView;
import com.m1248.android.model.IncomeExpensesRecordV2;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * 收支明细列表，可分页；点一条打开它的详情。
 */
public class IncomeRecordFragments extends BaseListClientFragment
        implements ClientListView<GetBaseListPageResultV2<IncomeExpensesRecordV2>, GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecordV2>>> {

    /**
     * type -1 lists all records. The record endpoint takes no type, so every tab lists them all.
     */
    public static IncomeRecordFragments newInstance(int type) {
        return new IncomeRecordFragments();
    }

    /**
     * A concrete subclass gives Gson the full generic type to parse into.
     */
    static class RecordListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecordV2>> {
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ClientListPresenterImpl<>();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new IncomeExpensesRecordV2ListAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecordV2>>> requestPage(ApiService apiService, int page, int pageSize) {
        // page and pageSize pass straight through. The token and user id are read on each call, so
        // a request made after the account changes uses the new values.
        return apiService.getIncomeExpensesListV2(page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyMessage() {
        // Builds a per-user string from the current user id, for example user 42 gives
        // "42_income_expenses_records".
        return Application.getCurrentUserId() + "_income_expenses_records";
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecordV2>> parseClientResponse(String response) {
        // A new Gson is made on each call. The object it returns is a RecordListResponse, which is
        // already of the declared return type, so it is returned without conversion.
        return new Gson().fromJson(response, RecordListResponse.class);
    }

    @Override
    public String getEmptyText() {
        return "暂无相关数据哦~";
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The base handling runs first; the record lookup below only adds the detail launch.
        super.onItemClick(parent, view, position, id);
        // position indexes the adapter directly, so the adapter's item order must match the rows
        // shown.
        IncomeExpensesRecordV2 record = (IncomeExpensesRecordV2) getOrCreateAdapter().getItem(position);
        // A null item opens nothing.
        if (record == null) {
            return;
        }
        IncomeExpensesDetailActivity.launch(getActivity(), record);
    }
}
