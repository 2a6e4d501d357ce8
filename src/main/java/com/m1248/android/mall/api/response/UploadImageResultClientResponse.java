/*
 * Binds ResultClient to UploadImageResultClient as its type argument, and the subclass body is
 * empty.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.UploadImageResultClient;

public class UploadImageResultClientResponse extends ResultClient<UploadImageResultClient> {
}
