/*
 * Names the ResultClient type specialized for SaveTemplateResult, with an empty class body.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.SaveTemplateResult;

public class SaveTemplateResultResponse extends ResultClient<SaveTemplateResult> {

}
