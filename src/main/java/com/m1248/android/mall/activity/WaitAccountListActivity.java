/*
 * Lists the signed-in user's goods that are waiting for settlement, as a paged list built on
 * BaseListClientActivity. requestList fetches each page using the current access token and user
 * id, and a WaitAccountListAdapter displays the rows. A new SettleGoodsPresenterImpl drives the
 * list, with this activity as its SettleGoodsView. This class does not override
 * convertToPagerResult, so it does not reshape the response page itself. The screen has a back
 * button, a simple toolbar and no list dividers.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import reactive.ApiCall;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.account.SettleGoodsPresenter;
import com.m1248.android.mall.account.SettleGoodsPresenterImpl;
import com.m1248.android.mall.account.SettleGoodsView;
import com.m1248.android.mall.adapter.WaitAccountListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.model.SettleAccountGoods;
import com.midatia.common.base.BaseListAdapter;

public class WaitAccountListActivity extends BaseListClientActivity<GetBaseListPageResultV2<SettleAccountGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>, SettleGoodsView, SettleGoodsPresenter> implements SettleGoodsView {

    @Override
    @NonNull
    public SettleGoodsPresenter createPresenter() {
        // The presenter comes from newWaitAccountPresenter, which builds a new
        // SettleGoodsPresenterImpl on every call.
        return newWaitAccountPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new WaitAccountListAdapter();
    }

    @NonNull
    public SettleGoodsPresenter newWaitAccountPresenter(){
        return new SettleGoodsPresenterImpl();
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>>
    requestList(ApiService apiService, int pageNo, int pageSize) {
        // The base class supplies the page number and size. The token and user id are read from
        // Application on every call, so a session change applies from the next page on.
        return apiService.getWaitAccountList(pageNo,pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("待结算金额");
    }

    @Override
    public String getEmptyMessage() {
        // This text is shown when a load returns no rows.
        return "暂无相关数据哦~";
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        // This toolbar layout goes with hasBackButton returning true.
        return R.layout.toolbar_simple_back;
    }
}
