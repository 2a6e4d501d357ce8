/*
 * Binds the generic list presenter to paged IncomeExpensesRecord results, their client response
 * wrapper and IncomeExpensesView, with no extra methods.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.IncomeExpensesRecord;

public interface IncomeExpensesPresenter extends BaseListPresenter<GetBaseListPageResultV2<IncomeExpensesRecord>, GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecord>>, IncomeExpensesView> {
}
