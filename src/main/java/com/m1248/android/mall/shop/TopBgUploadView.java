/*
 * List view for top background choices that also receives the outcome of an upload: the server's
 * address on success or an error message.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.mall.api.result.GetShopTemplateTopBgListResult;
import com.m1248.android.mall.base.list.BaseListView;

public interface TopBgUploadView extends BaseListView<GetShopTemplateTopBgListResult,GetShopTemplateTopBgListResultResponse>{
    void showUploadError(String message);

    void showUploadSuccess(String url);
}
