/*
 * Specializes ResultClient for PutawayResult and has no fields or methods of its own.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.PutawayResult;

public class PutawayResultResponse extends ResultClient<PutawayResult> {
}
