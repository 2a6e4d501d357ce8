/*
 * Adds uploading of a new top background image to a list presenter for the shop template's top
 * backgrounds.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.mall.api.result.GetShopTemplateTopBgListResult;
import com.m1248.android.mall.base.list.BaseListPresenter;

import java.io.File;

public interface TopBgUploadPresenter extends BaseListPresenter<GetShopTemplateTopBgListResult,GetShopTemplateTopBgListResultResponse,TopBgUploadView> {

    void uploadTopBgImage(File file);
}
