/*
 * Result type with no members at all, so it holds no data.
 */
package com.m1248.android.mall.api.result;

public class SaveGoodsInfoResult {
}
