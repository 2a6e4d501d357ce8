/*
 * Base for list fragments whose paging comes from the server, pairing the SimpleListView contract
 * with a SimpleListPresenterImpl. createPresenter forwards to createServerPresenter, which a
 * subclass overrides to supply its own presenter without touching the generic wiring.
 */
package com.m1248.android.mall.base;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultResponse;
import com.m1248.android.mall.base.list.SimpleListPresenter;
import com.m1248.android.mall.base.list.SimpleListPresenterImpl;
import com.m1248.android.mall.base.list.SimpleListView;

/**
 * Desc: 带页码汇总的列表(自带服务端支持分页)
 * 参数: Result :单独的页面item数据结构,参考 {@link IPagerResult}
 * Resp :最外层的结构,参考 {@link GetBaseListResultResponse}
 */
public abstract class ServerListFragment<Result extends IPagerResult, Resp extends GetBaseListResultResponse<Result>>
        extends BaseListFragment<Result, Resp, SimpleListView<Result, Resp>, SimpleListPresenter<Result, Resp, SimpleListView<Result, Resp>>>
        implements SimpleListView<Result, Resp> {

    @Override
    public SimpleListPresenter<Result, Resp, SimpleListView<Result, Resp>> createPresenter() {
        return createServerPresenter();
    }

    /**
     * Returns a fresh default presenter on every call, typed to this fragment's Result and Resp.
     */
    public SimpleListPresenter<Result, Resp, SimpleListView<Result, Resp>> createServerPresenter() {
        return new SimpleListPresenterImpl<>();
    }

}
