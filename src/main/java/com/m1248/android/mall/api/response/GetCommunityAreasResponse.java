/*
 * Fixes ResultClient's type argument to GetCommunityAreasResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCommunityAreasResult;

public class GetCommunityAreasResponse extends ResultClient<GetCommunityAreasResult> {
}
