package com.m1248.android.mall.base;

import android.text.TextUtils;

import com.m1248.android.base.R;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.IPagerResult;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.base.mvp.LceView;
import com.midatia.common.kit.util.KeyboardUtils;

/**
 * The paging rules the recycler list screens share: how a loaded or failed page changes the rows
 * and the footer state of the adapter.
 */
class RecyclerPages {

    /**
     * The first page replaces the rows. The footer offers more (loading) until a page comes back
     * short; a page from the cache offers none.
     */
    static void onLoaded(BaseHeaderFooterAdapter adapter, int page, IPagerResult result, int pageSize,
                         boolean canLoadMore, boolean fromCache) {
        if (page <= 1) {
            adapter.clear();
        }
        boolean last = PagerUtils.isLastPage(result, pageSize);
        if (fromCache || !canLoadMore || (last && page <= 1)) {
            adapter.setState(BaseHeaderFooterAdapter.STATE_INITIAL);
        } else {
            adapter.setState(last ? BaseHeaderFooterAdapter.STATE_NO_MORE : BaseHeaderFooterAdapter.STATE_LOADING);
        }
        adapter.addData(result.getLoadItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * A first page that fails shows the error screen when no rows are on it, else a toast; a later
     * page leaves the footer in the error state, from which scrolling asks again.
     */
    static void onFailed(LceView view, BaseHeaderFooterAdapter adapter, String message, int code, int page) {
        if (!KeyboardUtils.isNetworkAvailable()) {
            message = Application.getAppResources().getString(R.string.tip_no_internet);
        } else if (TextUtils.isEmpty(message)) {
            message = Application.getAppResources().getString(R.string.tip_server_error);
        }
        if (page <= 1) {
            adapter.setState(BaseHeaderFooterAdapter.STATE_INITIAL);
            if (adapter.getDataSize() <= 0) {
                view.showError(message, code);
            } else {
                Application.showToast(message);
            }
        } else {
            adapter.setState(BaseHeaderFooterAdapter.STATE_ERROR);
        }
        adapter.notifyDataSetChanged();
    }
}
