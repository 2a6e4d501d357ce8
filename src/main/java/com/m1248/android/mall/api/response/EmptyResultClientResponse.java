/*
 * ResultClient with a raw type and no payload type, for status-only responses.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;

public class EmptyResultClientResponse extends ResultClient {
}
