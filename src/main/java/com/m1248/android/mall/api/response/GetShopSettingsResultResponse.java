/*
 * Binds ResultClient to GetShopSettingsResult so the payload type survives erasure.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetShopSettingsResult;

public class GetShopSettingsResultResponse extends ResultClient<GetShopSettingsResult> {

}
