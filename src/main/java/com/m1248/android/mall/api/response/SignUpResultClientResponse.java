/*
 * Fixes ResultClient's type argument to SignUpResult and declares no extra members.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.SignUpResult;

public class SignUpResultClientResponse extends ResultClient<SignUpResult> {
}
