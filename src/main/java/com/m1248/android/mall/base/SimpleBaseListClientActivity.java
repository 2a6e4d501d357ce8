package com.m1248.android.mall.base;

import android.support.annotation.NonNull;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.base.list.BaseListView;

/**
 * A list screen that needs no presenter of its own: the plain list presenter loads its pages, the
 * subclass gives the request (requestPage), the adapter and the empty text.
 */
public abstract class SimpleBaseListClientActivity<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>>
        extends BaseListClientActivity<RESULT, RESP, BaseListView<RESULT, RESP>, BaseListPresenter<RESULT, RESP, BaseListView<RESULT, RESP>>> {

    @NonNull
    @Override
    public BaseListPresenter<RESULT, RESP, BaseListView<RESULT, RESP>> createPresenter() {
        return new BaseListPresenterImpl<>();
    }
}
