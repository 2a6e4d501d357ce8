/*
 * Presenter contract for the circle certification screen: load shop manager data, optionally
 * without a loading indicator; load certificate info for an app; and submit a certificate.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.result.GetCircleCertificateInfoResult;
import com.m1248.android.mall.base.list.BasePresenter;

public interface CircleCertificatePresenter extends BasePresenter<CircleCertificateView> {
    void loadShopMgr(boolean quiet);

    void submitCertificate(GetCircleCertificateInfoResult circleCertificateInfoResult, int level, int methodCode, int certificateType, String certificateName, String certificateCode);

    void loadCertificateInfo(int appId, int appType);

}
