/*
 * Fixes ResultClient's type argument to GetCircleMemberDetailResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCircleMemberDetailResult;

public class GetCircleMemberDetailResultResponse extends ResultClient<GetCircleMemberDetailResult> {

}
