/*
 * Raw Result envelope used where the payload type does not matter.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.Result;

public class EmptyResultResponse extends Result {
}
