/*
 * ResultClient whose payload must implement IPagerResult. It also holds a second, separate
 * IPagerResult reached through the accessors, which Gson would fill only from a matching JSON key.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.ResultClient;

public class GetBaseListResultClientResponse<DATA extends IPagerResult> extends ResultClient<DATA> {
    private IPagerResult customPagerData;

    public IPagerResult getCustomPagerData() {
        return customPagerData;
    }

    public void setCustomPagerData(IPagerResult customPagerData) {
        this.customPagerData = customPagerData;
    }
}
