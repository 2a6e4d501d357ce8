/*
 * Binds ResultClient to UpdateAccountInfoResult as its type argument and declares no members of
 * its own.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.UpdateAccountInfoResult;

public class UpdateAccountInfoResultResponse extends ResultClient<UpdateAccountInfoResult> {
}
