/*
 * Specializes ResultClient for WholesalePublishPrepareDataResult as a concrete class that declares
 * no fields or methods of its own.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.WholesalePublishPrepareDataResult;

public class WholesalePublishPrepareDataResultResponse extends ResultClient<WholesalePublishPrepareDataResult> {

}
