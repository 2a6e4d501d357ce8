/*
 * Screen contract for the template service payment. It receives the offer together with the
 * current user in one call. It also receives the try-or-buy outcome, where needPay is derived from
 * whether a pay order number came back.
 */
package com.m1248.android.mall.presenter.template;

import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.api.result.GetServiceTemplateInfoResult;
import com.m1248.android.mall.api.result.TryOrBuyTemplateServiceResult;
import com.m1248.android.mall.base.list.BaseView;

public interface ServicePayView extends BaseView {

    void bindTemplateInfo(GetServiceTemplateInfoResult.ProductServiceInfo productServiceInfo, GetCurrentUserResult currentUserResult);

    /**
     * needPay is true when the answer carries a pay order to settle.
     */
    void onTryOrBuyResult(boolean needPay, TryOrBuyTemplateServiceResult result);
}
