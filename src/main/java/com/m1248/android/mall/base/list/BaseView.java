/*
 * Adds to WaitDialogView two ways to obtain an ApiService, one of which takes a timeout value.
 */
package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.ApiService;
import com.midatia.common.base.mvp.WaitDialogView;

public interface BaseView extends WaitDialogView {

    ApiService createApiService();

    ApiService createApiService(int timeout);

}
