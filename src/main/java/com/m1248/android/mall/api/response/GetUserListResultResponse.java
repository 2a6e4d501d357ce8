/*
 * Binds ResultClient to GetUserListResult so Gson can parse the payload.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetUserListResult;

public class GetUserListResultResponse extends ResultClient<GetUserListResult> {

}
