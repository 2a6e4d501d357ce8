/*
 * Shows the current user's withdrawal records as a paged list. The shared list base class drives
 * the loading. This class supplies the title, the row adapter, the request for each page, and the
 * text shown when the list is empty. Each page request carries the signed-in user's access token
 * and id.
 */
package com.m1248.android.mall.activity.wallet;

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

import rx.Observable;

/**
 * 提现记录
 */
public class WithdrawRecordListActivity extends SimpleBaseListClientActivity<GetBaseListPageResultV2<WithDraw>, GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle(R.string.withdraw_record);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new WithdrawRecordListAdapter();
    }

    /**
     * Builds the request for one page: page and limit pass unchanged to the API call, together
     * with the signed-in user's token and id.
     */
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<WithDraw>>> requestPage(ApiService apiService, int page, int limit) {
        return apiService.getTiXianRecordList(Application.getAccessToken(), Application.getCurrentUserId(), page, limit);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        WithDraw withDraw = (WithDraw) getAdapter().getItem(position);
    }

    /**
     * Supplies the empty-list text from string resources.
     */
    @Override
    public String getEmptyTip() {
        return getString(R.string.tip_empty_tixian_record);
    }
}
