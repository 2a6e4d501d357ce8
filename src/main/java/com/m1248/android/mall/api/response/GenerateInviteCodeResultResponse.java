/*
 * Concrete ResultClient subtype whose data parses into a GenerateInviteCodeResult payload.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GenerateInviteCodeResult;

public class GenerateInviteCodeResultResponse extends ResultClient<GenerateInviteCodeResult> {

}
