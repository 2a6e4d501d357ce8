/*
 * Lists, page by page, the goods of the user's trade settlement in the one settlement state given
 * to newInstance. requestPage sends that status with the user's token and id. parseClientResponse
 * turns the raw JSON into the concrete SettleAccountGoodsListResponse, so the generic page type
 * survives parsing.
 */
package com.m1248.android.mall.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.adapter.SettleAccountGoodsListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.base.list.ClientListPresenterImpl;
import com.m1248.android.mall.base.list.ClientListView;
import com.m1248.android.model.SettleAccountGoodsV2;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * 交易结算：一个结算状态（20 未结算 / 30 已结算）下的商品，可分页。
 */
public class SettleAccountFragment extends BaseListClientFragment
        implements ClientListView<GetBaseListPageResultV2<SettleAccountGoodsV2>, GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoodsV2>>> {
    /**
     * Argument key that newInstance writes and onCreate reads.
     */
    private static final String KEY_STATUS = "key_status";

    private int status;

    public static SettleAccountFragment newInstance(int status) {
        SettleAccountFragment fragment = new SettleAccountFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A concrete subclass gives Gson the full generic type to parse into.
     */
    static class SettleAccountGoodsListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoodsV2>> {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 when the key is missing, since no default is passed.
        status = getArguments().getInt(KEY_STATUS);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ClientListPresenterImpl<>();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new SettleAccountGoodsListAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoodsV2>>> requestPage(ApiService apiService, int page, int pageSize) {
        return apiService.getSettleAccountGoodsList(status, page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyMessage() {
        // Built from the current user id and the status; for example, user 7 on status 20 gives
        // "7_settle_account_goods_20".
        return Application.getCurrentUserId() + "_settle_account_goods_" + status;
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoodsV2>> parseClientResponse(String response) {
        // Gson reads the type arguments from the subclass's declared superclass; a raw generic
        // class would leave the item type unknown after erasure.
        return new Gson().fromJson(response, SettleAccountGoodsListResponse.class);
    }

    @Override
    public String getEmptyText() {
        return "暂无相关数据哦~";
    }

    @Override
    protected boolean shouldShowDivider() {
        // Rows of this list are drawn without dividers.
        return false;
    }
}
