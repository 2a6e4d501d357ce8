/*
 * Concrete ResultClient subtype whose data field parses into a GetInviteMemberLinkResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetInviteMemberLinkResult;

public class GetInviteMemberLinkResultResponse extends ResultClient<GetInviteMemberLinkResult> {
}
