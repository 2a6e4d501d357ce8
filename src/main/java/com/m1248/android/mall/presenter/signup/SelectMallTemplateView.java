/*
 * View contract for the template selection screen. It builds the paged template request itself and
 * receives audit results, navigation calls and a signal that no templates exist.
 */
package com.m1248.android.mall.presenter.signup;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.MallTemplate;

import rx.Observable;

public interface SelectMallTemplateView extends BaseView {

    /**
     * The view supplies the Rx Observable for a given page and page size, built from the
     * ApiService it is passed.
     */
    Observable<GetBaseListResultClientResponse<GetBaseListResultV2<MallTemplate>>> createObservable(ApiService apiService, int page, int pageSize);

    /**
     * verify may be null; businessType is the value of the shop's current template, 0 without a
     * shop.
     */
    void onVerifyLoaded(GetCurrentUserResult.Verify verify, int businessType);

    void navigateAfterLoad();

    void navigateToLogin();

    void onNoTemplates();
}
