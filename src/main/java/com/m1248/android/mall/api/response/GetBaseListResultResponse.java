/*
 * Result envelope whose payload must implement IPagerResult. It also carries a separate
 * customPagerData value, kept apart from the parsed data field.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.Result;

public class GetBaseListResultResponse<DATA extends IPagerResult> extends Result<DATA> {
    private IPagerResult customPagerData;

    public IPagerResult getCustomPagerData() {
        return customPagerData;
    }

    public void setCustomPagerData(IPagerResult customPagerData) {
        this.customPagerData = customPagerData;
    }
}
