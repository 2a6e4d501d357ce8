/*
 * Lists the current user's withdrawal records page by page on top of the shared list activity. The
 * base class drives loading and asks requestRecordList for each page by index and size. This class
 * answers with the withdrawal-record API call, renders rows with WithdrawRecordListAdapter, and
 * supplies the title and the empty-list tip.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.WithdrawRecordListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.SimpleBaseListClientActivity;
import com.m1248.android.model.WithDraw;
import com.midatia.common.base.BaseListAdapter;

import reactive.ApiCall;

/**
 * 提现记录列表
 */
public class WithdrawRecordListActivity
        extends SimpleBaseListClientActivity<GetBaseListPageResultV2<WithDraw>, GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> {
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle(R.string.withdraw_record);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new WithdrawRecordListAdapter();
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> requestRecordList(ApiService service, int pageIndex, int pageSize) {
        // Each page request carries the access token and user id read at call time, so every page
        // is fetched for the user signed in at that moment.
        return service.getTiXianRecordList(Application.getAccessToken(), Application.getCurrentUserId(), pageIndex, pageSize);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Lets the base list handle the click first.
        super.onItemClick(parent, view, position, id);
        WithDraw record = (WithDraw)getAdapter().getItem(position);
    }

    @Override
    public String getEmptyTip() {
        return getString(R.string.tip_empty_tixian_record);
    }
}
