/*
 * View contract for circle certification: shows certificate info or its error, shop manager data
 * or its error, and the circle member returned after submitting.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.result.GetCircleCertificateInfoResult;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.circle.CircleMember;

public interface CircleCertificateView extends BaseView {
    void showCertificateError(String message);

    void showCertificateInfo(GetCircleCertificateInfoResult result);

    void showCircleMember(CircleMember currentMember);

    void showShopMgr(boolean quiet, GetShopMgrResult data);

    void showShopMgrError(String message);
}
