/*
 * Specializes ResultClient for TiXianResult, and the class body is empty.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.TiXianResult;

public class TiXianResultClientResponse extends ResultClient<TiXianResult> {
}
