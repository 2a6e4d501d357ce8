/*
 * Result envelope whose payload is parsed as a plain Object.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.Result;

public class ErrorResponse extends Result<Object> {
}
