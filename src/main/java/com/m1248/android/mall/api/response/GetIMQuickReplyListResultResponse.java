/*
 * Concrete ResultClient subtype whose data field parses into a GetIMQuickReplyListResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetIMQuickReplyListResult;

public class GetIMQuickReplyListResultResponse extends ResultClient<GetIMQuickReplyListResult> {
}
