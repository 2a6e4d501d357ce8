package com.m1248.android.mall.mvp.wholesale;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.wholesale.BaseSubmit;

import java.util.List;

/**
 * The two-tab wholesale setting of one product (tab 0 retail, tab 1 group wholesale).
 */
public interface WholesalePublishPresenter extends BasePresenter<WholesalePublishView> {

    void requestEditData(long productId);

    void requestPreData(long productId);

    void submit(int type, long productId, List<BaseSubmit> skus, List<BaseSubmit> secondSkus);
}
