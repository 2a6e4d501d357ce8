package com.m1248.android.mall.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.m1248.android.base.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.base.list.BaseView;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import reactive.ApiCall;
import rx.Observable;

/**
 * Paged RecyclerView list in a fragment. The presenter (a BaseListPresenter) loads the pages
 * through the members of BaseListView written here: the subclass gives the request (loadPage), the
 * cache key (getCacheKey, null for none) and the empty text; it declares the list view type it
 * implements itself.
 */
public abstract class BaseRecyclerClientFragment<V extends BaseView, P extends BasePresenter<V>>
        extends BaseFragment<V, P> implements SwipeRefreshLayout.OnRefreshListener,
        BaseHeaderFooterAdapter.OnItemClickListener {

    protected SwipeRefreshLayout mRefreshView;
    protected RecyclerView mRecyclerView;
    private BaseHeaderFooterAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refresh_recycler_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
        getAdapter().setItemClickListener(this);
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for near the end, while idle and the footer says there is more.
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (mState == STATE_NONE && (adapter.getState() == BaseHeaderFooterAdapter.STATE_LOADING
                        || adapter.getState() == BaseHeaderFooterAdapter.STATE_ERROR)
                        && adapter.getDataSize() > 0
                        && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5) {
                    loadMore();
                }
            }
        });
        if (mRefreshView != null) {
            mRefreshView.setColorSchemeResources(R.color.main_orange);
            mRefreshView.setOnRefreshListener(this);
            mRefreshView.setEnabled(isRefreshEnabled());
        }
        onViewReady(view);
        refresh(true);
    }

    /**
     * Called once the list is set up, before the first page is loaded.
     */
    protected void onViewReady(View view) {
    }

    protected abstract BaseHeaderFooterAdapter createAdapter();

    /**
     * The request of one page.
     */
    public abstract ApiCall loadPage(ApiService service, int page, int pageSize);

    public BaseHeaderFooterAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    protected int getSpanCount() {
        return 1;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    public String getCacheKey() {
        return null;
    }

    public String getEmptyText() {
        return null;
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    @Override
    public void onRefresh() {
        refresh(false);
    }

    @Override
    protected void requestData(int page, boolean showLoading, boolean silent) {
        ((BaseListPresenter) presenter).loadPage(showLoading, silent, page);
    }

    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void showEmpty(String message) {
        // Rows are cleared so none stay behind the empty view.
        getAdapter().clear();
        getAdapter().notifyDataSetChanged();
        super.showEmpty(message);
    }

    // -- BaseListView, as the list presenter drives it

    public Observable requestPage(ApiService service, int page, int pageSize) {
        return loadPage(service, page, pageSize);
    }

    public void onLoadSuccess(int page, IPagerResult result, boolean fromCache) {
        RecyclerPages.onLoaded(getAdapter(), page, result, getPageSize(), true, fromCache);
    }

    public void onLoadError(String message, int code, int page, boolean fromCache) {
        if (!fromCache) {
            RecyclerPages.onFailed(this, getAdapter(), message, code, page);
        }
    }

    public GetBaseListResultClientResponse parseClientResponse(String data) {
        return null;
    }

    public IPagerResult toPagerResult(GetBaseListResultClientResponse resp) {
        return null;
    }

    public int getPageSize() {
        return KeyboardUtils.getPageSize();
    }

    /**
     * The presenter reads the cache key under this name.
     */
    public String getEmptyMessage() {
        return getCacheKey();
    }

    public String getEmptyMessage4() {
        return getEmptyText();
    }

    public boolean isCacheable() {
        return true;
    }

    public int getFirstPageIndex() {
        return 1;
    }

    public long getCacheExpiry() {
        // ten hours
        return 1000 * 60 * 60 * 10;
    }
}
