/*
 * Base for list fragments that use the client-list response type, wired to a
 * ClientListPresenterImpl. createPresenter only forwards to createClientPresenter, so a subclass
 * swaps the presenter by overriding that one method.
 */
package com.m1248.android.mall.base;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.ClientListPresenter;
import com.m1248.android.mall.base.list.ClientListPresenterImpl;
import com.m1248.android.mall.base.list.ClientListView;

public abstract class BaseSelectListFragment<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>>
        extends BaseListClientFragment<RESULT, RESP, ClientListView<RESULT, RESP>, ClientListPresenter<RESULT, RESP, ClientListView<RESULT, RESP>>>
        implements ClientListView<RESULT, RESP> {

    @Override
    public ClientListPresenter<RESULT, RESP, ClientListView<RESULT, RESP>> createPresenter() {
        return createClientPresenter();
    }

    /**
     * Builds a new default presenter on each call; it takes no arguments.
     */
    public ClientListPresenter<RESULT, RESP, ClientListView<RESULT, RESP>> createClientPresenter() {
        return new ClientListPresenterImpl<>();
    }


}
