/*
 * Adds no members of its own: all paging and loading behaviour comes from BaseListPresenterImpl,
 * specialised here for IncomeExpensesRecord pages and IncomeExpensesView.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.IncomeExpensesRecord;

public class IncomeExpensesPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<IncomeExpensesRecord>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecord>>,
        IncomeExpensesView>
        implements IncomeExpensesPresenter {
}
