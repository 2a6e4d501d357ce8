/*
 * Binds ResultClient to GetCircleCertificateInfoResult so Retrofit and Gson see a concrete payload
 * type.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCircleCertificateInfoResult;

public class GetCircleCertificateInfoResultResponse extends ResultClient<GetCircleCertificateInfoResult> {
}
