/*
 * Fixes ResultClient's type argument to UpdateAvatarResult, adding no fields or methods.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.UpdateAvatarResult;

public class UpdateAvatarResultResponse extends ResultClient<UpdateAvatarResult> {
}
