package com.m1248.android.mall.model.wholesale;

/**
 * 提报接口基类
 */

public class BaseSubmit {
}
