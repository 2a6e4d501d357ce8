/*
 * Shows a store's data statistics as a paged list of StoreDataSummary rows, with a separate total
 * summary handed to the same adapter. The base list activity drives paging and calls loadPage with
 * a page number and page size. requestData adds a loadSummary call through the presenter whenever
 * the first page is requested. The presenter then calls showSummary, which passes the result to
 * the adapter. An empty list is still shown as content, so the adapter that holds the summary
 * stays on screen.
 */
package com.m1248.android.mall.activity.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.DataStatisticsAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetStoreDataTotalSummaryResult;
import com.m1248.android.mall.base.BaseListClientActivityV2;
import com.m1248.android.mall.presenter.data.DataStatisticsPresenter;
import com.m1248.android.mall.presenter.data.DataStatisticsPresenterImpl;
import com.m1248.android.mall.presenter.data.DataStatisticsView;
import com.m1248.android.mall.model.store.StoreDataSummary;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class DataStatisticsActivity extends BaseListClientActivityV2<GetBaseListPageResultV2<StoreDataSummary>, GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreDataSummary>>, DataStatisticsView, DataStatisticsPresenter> implements DataStatisticsView {
    @NonNull
    @Override
    public DataStatisticsPresenter createPresenter() {
        // Delegates to createDataPresenter, so the presenter instance is the
        // DataStatisticsPresenter that requestData later casts to.
        return createDataPresenter();
    }

    /**
     * The screen takes no extras, so a bare explicit intent is enough to open it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DataStatisticsActivity.class));
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new DataStatisticsAdapter();
    }

    @NonNull
    public DataStatisticsPresenter createDataPresenter() {
        return new DataStatisticsPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Set after super.init so the title is applied once the base class has finished its own
        // setup.
        setActionBarTitle("数据统计");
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
    protected boolean isSwipeRefreshEnabled() {
        // With pull-to-refresh off, the first page and the summary are requested only through the
        // base class's own requestData calls.
        return false;
    }

    @Override
    protected void requestData(int page, boolean refresh, boolean manual) {
        super.requestData(page, refresh, manual);
        // Only a request for page 1 or below reloads the total summary. Later pages fetched by
        // load-more just append rows and keep the summary already shown.
        if (page <= 1) {
            ((DataStatisticsPresenter) presenter).loadSummary();
        }
    }

    @Override
    public String getEmptyText() {
        return "暂无数据~";
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreDataSummary>>> loadPage(ApiService apiService, int page, int perPageCount) {
        // The page number and page size come from the base class; the access token and user id are
        // read from Application on every call, so each request uses the current login.
        return apiService.getStoreDataSummaryList(page, perPageCount, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void showEmpty(String emptyText) {
        // Deliberately shows content instead of an empty-state view, so an empty row list still
        // leaves the summary in the adapter visible; emptyText is ignored.
        super.showContent();// 空列表时仍显示内容
    }

    /**
     * Relies on createAdapter having returned a DataStatisticsAdapter; the cast fails if the
     * adapter type changes.
     */
    @Override
    public void showSummary(GetStoreDataTotalSummaryResult result) {
        ((DataStatisticsAdapter) getAdapter()).setSummaryResult(result);
    }
}
