/*
 * View callbacks for the publish form: rendering the fetched prepare data and reacting to a
 * successful publish.
 */
package com.m1248.android.mall.wholesale;

import com.m1248.android.mall.api.result.WholesalePublishPrepareDataResult;
import com.m1248.android.mall.base.list.BaseView;

public interface WholesalePublishView extends BaseView {
    void showPrepareData(WholesalePublishPrepareDataResult prepareDataResult);

    void onPublishSuccess();
}
