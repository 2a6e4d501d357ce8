/*
 * Builds a paged list screen on a grid RecyclerView and loads its pages either through a list
 * presenter or with its own Rx request. init finds the views, attaches the lazily created adapter
 * and a scroll listener that calls loadMore near the end, wires pull-to-refresh, runs
 * setupHeaderView and starts the first load with refresh(true). Loaded pages go through
 * onLoadSuccess to showPagerResult and RecyclerPages.onLoaded; failures go through onLoadError to
 * RecyclerPages.onFailed. executeOnLoadFinish then stops the refresh spinner. The scroll listener
 * reads mState from the base class together with the adapter's footer state, so it only pages when
 * both say the list is idle and may hold more.
 */
package com.m1248.android.mall.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.m1248.android.base.R;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.base.list.BaseView;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.base.mvp.BaseLcePresenter;
import com.midatia.common.kit.util.KeyboardUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paged RecyclerView list screen: the subclass gives the request of one page and the adapter. A
 * list presenter loads the pages through the BaseListView members below; with any other presenter
 * the screen loads them itself. The subclasses name
 * several hooks differently; each such name hands on to the next, so overriding any one of them
 * works.
 */
public abstract class BaseRecyclerClientActivity<V extends BaseView, P extends BaseLcePresenter<V>>
        extends MBaseActivity<V, P> implements SwipeRefreshLayout.OnRefreshListener,
        BaseHeaderFooterAdapter.OnItemClickListener {

    /**
     * Null-checked before every use, since findViewById returns null when the layout has no view
     * with this id.
     */
    private SwipeRefreshLayout mRefreshView;
    private RecyclerView mRecyclerView;
    /**
     * Created on first call of getRecyclerAdapter; the scroll listener reads this field directly,
     * which works because init has created it by then.
     */
    private BaseHeaderFooterAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mRefreshView = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // getSpanCount columns; the default of 1 gives a plain vertical list.
        final GridLayoutManager manager = new GridLayoutManager(this, getSpanCount());
        mRecyclerView.setLayoutManager(manager);
        if (isDividerEnabled()) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        // This first call creates the adapter, so createAdapter runs during init, after the views
        // are found.
        getRecyclerAdapter().setItemClickListener(this);
        mRecyclerView.setAdapter(getRecyclerAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for while idle, when the footer says there is more and the
                // last visible row is far enough down.
                if (mState == STATE_NONE && canLoadMore()
                        && (adapter.getState() == BaseHeaderFooterAdapter.STATE_LOADING
                        || adapter.getState() == BaseHeaderFooterAdapter.STATE_ERROR)
                        && adapter.getDataSize() > 0
                        && isLoadMorePosition(manager.findLastVisibleItemPosition())) {
                    // Example: with 20 items and page size 10, scrolling until the last visible
                    // position is 15 or more calls loadMore for the next page.
                    loadMore();
                }
            }
        });
        if (mRefreshView != null) {
            mRefreshView.setColorSchemeResources(R.color.main_orange);
            mRefreshView.setOnRefreshListener(this);
            // isSwipeRefreshEnabled hands on down to isRefreshEnabled, which returns true unless
            // overridden.
            mRefreshView.setEnabled(isSwipeRefreshEnabled());
        }
        // Headers are set up before refresh(true), so the first page lands in a list that already
        // has them.
        setupHeaderView();
        refresh(true);
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public BaseHeaderFooterAdapter getRecyclerAdapter() {
        // Made once; all three adapter getters return this same instance.
        if (adapter == null) {
            adapter = createRecyclerAdapter();
        }
        return adapter;
    }

    public BaseHeaderFooterAdapter getAdapter() {
        return getRecyclerAdapter();
    }

    public BaseHeaderFooterAdapter getListAdapter() {
        return getRecyclerAdapter();
    }

    /**
     * Hands on to createAdapter, the abstract hook every subclass implements.
     */
    protected BaseHeaderFooterAdapter createRecyclerAdapter() {
        return createAdapter();
    }

    protected abstract BaseHeaderFooterAdapter createAdapter();

    protected int getSpanCount() {
        return 1;
    }

    protected boolean isDividerEnabled() {
        return true;
    }

    /**
     * Called once the list is set up, before the first load: headers, swipe helpers.
     */
    protected void setupHeaderView() {
        // The default header setup only installs swipe helpers, and initItemTouchHelper does
        // nothing unless overridden.
        initItemTouchHelper();
    }

    protected void initItemTouchHelper() {
    }

    // -- hooks under several names

    protected boolean isSwipeRefreshEnabled() {
        return isRefreshable();
    }

    protected boolean isRefreshable() {
        return isRefreshEnabled();
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean canLoadMore() {
        // Also passed to RecyclerPages in showPagerResult, so turning paging off here affects both
        // the scroll trigger and how loaded pages are applied.
        return isPagingEnabled();
    }

    protected boolean isPagingEnabled() {
        return true;
    }

    /**
     * Whether scrolling down to this (last visible) position asks for the next page.
     */
    protected boolean isLoadMorePosition(int position) {
        return isPositionSwipeable(position);
    }

    protected boolean isPositionSwipeable(int position) {
        return isLoadMoreEnabled(position);
    }

    protected boolean isLoadMoreEnabled(int position) {
        return shouldLoadMore(position);
    }

    protected boolean shouldLoadMore(int position) {
        // Example: with getItemCount() at 20, a last visible position of 15 or more returns true,
        // because 15 >= 20 - 5.
        return position >= getRecyclerAdapter().getItemCount() - 5;
    }

    public String getEmptyText() {
        return getEmptyHint();
    }

    public String getEmptyHint() {
        return getEmptyMessage();
    }

    public String getEmptyMessage() {
        // End of the empty-text chain; null unless a subclass overrides one of its names.
        return null;
    }

    /**
     * The request of one page.
     */
    public Observable loadPage(ApiService apiService, int page, int pageSize) {
        // The chain ends at requestTopBgList, which throws, so a screen without a list presenter
        // must override one of these names or its first load fails with
        // UnsupportedOperationException.
        return requestCircleList(apiService, page, pageSize);
    }

    public Observable requestCircleList(ApiService apiService, int page, int pageSize) {
        return requestCircles(apiService, page, pageSize);
    }

    public Observable requestCircles(ApiService apiService, int page, int pageSize) {
        return createObservable(apiService, page, pageSize);
    }

    public Observable createObservable(ApiService apiService, int page, int pageSize) {
        return loadData(apiService, page, pageSize);
    }

    public Observable loadData(ApiService apiService, int page, int pageSize) {
        return createRequest(apiService, page, pageSize);
    }

    public Observable createRequest(ApiService apiService, int page, int pageSize) {
        return requestTopBgList(apiService, page, pageSize);
    }

    public Observable requestTopBgList(ApiService apiService, int page, int pageSize) {
        throw new UnsupportedOperationException(getClass().getName() + " requests no page");
    }

    // -- loading

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs reloadData, then resetList, then refresh(false), whereas init uses
        // refresh(true).
        reloadData();
    }

    protected void reloadData() {
        resetList();
    }

    protected void resetList() {
        refresh(false);
    }

    @Override
    protected void requestData(final int page, boolean showLoading, boolean force) {
        // A list presenter loads the pages itself (cache first); any other presenter leaves it here.
        if (presenter instanceof BaseListPresenter) {
            ((BaseListPresenter) presenter).loadPage(showLoading, force, page);
            // Returning here keeps the screen from also issuing its own request for the same page.
            return;
        }
        // Only the first page shows the full loading view; later pages show progress in the footer
        // instead.
        if (showLoading && page <= 1) {
            showLoading();
        }
        // Each call makes a fresh ApiService; the same getPageSize value is later handed to
        // RecyclerPages.
        Observable<GetBaseListResultClientResponse> request = loadPage(createApiService(), page, getPageSize());
        // The request runs on the io scheduler, and its callbacks come back on the main thread,
        // where the views can be changed.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetBaseListResultClientResponse>() {
                    @Override
                    public void onNext(GetBaseListResultClientResponse resp) {
                        // When the screen is no longer available the response is dropped, and
                        // executeOnLoadFinish is skipped as well.
                        if (!isAvailable()) {
                            return;
                        }
                        if (!resp.isOk()) {
                            // 2999: the server ended the session.
                            if (resp.getCode() == 2999) {
                                // Logout happens first, and onLoadError still reports the failure
                                // afterwards.
                                Application.getInstance().performLogout(true);
                            }
                            onLoadError(resp.getMessage(), resp.getCode(), page, false);
                        } else {
                            // toPagerResult (null by default) is tried first; only then is
                            // resp.getData() cast, and that cast throws ClassCastException if the
                            // data is not an IPagerResult.
                            IPagerResult result = toPagerResult(resp);
                            if (result == null) {
                                result = (IPagerResult) resp.getData();
                            }
                            // The empty view is shown only for the first page. If page 3 comes
                            // back empty, it still goes to onLoadSuccess, so the footer can end
                            // the list.
                            if (page <= 1 && (result == null || result.isLoadEmpty())) {
                                showEmpty(getEmptyText());
                            } else if (result != null) {
                                onLoadSuccess(page, result, false);
                                // Content is shown after the rows are added, so the list is never
                                // revealed before its rows are in place.
                                showContent();
                            }
                        }
                        // Runs after both good and failed responses, so the refresh spinner always
                        // stops.
                        executeOnLoadFinish();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAvailable()) {
                            // A failure with no server response is reported with code -1 and no
                            // message.
                            onLoadError(null, -1, page, false);
                            executeOnLoadFinish();
                        }
                    }
                });
    }

    /**
     * Puts a loaded page on the list.
     */
    public void showPagerResult(int page, IPagerResult result, boolean fromCache) {
        RecyclerPages.onLoaded(getRecyclerAdapter(), page, result, getPageSize(), canLoadMore(), fromCache);
    }

    @Override
    public void executeOnLoadFinish() {
        // The base class runs its finish handling before the swipe spinner is stopped.
        super.executeOnLoadFinish();
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void showEmpty(String message) {
        // Rows are cleared so none stay behind the empty view.
        getRecyclerAdapter().clear();
        // Without this notify, the RecyclerView would keep drawing the rows it last had.
        getRecyclerAdapter().notifyDataSetChanged();
        super.showEmpty(message);
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    // -- BaseListView, for the subclasses whose view type is a list view

    public Observable requestPage(ApiService service, int page, int pageSize) {
        // Joins the loadPage chain, so a presenter calling requestPage reaches the same request
        // the screen would issue itself.
        return loadPage(service, page, pageSize);
    }

    public void onLoadSuccess(int page, IPagerResult result, boolean fromCache) {
        showPagerResult(page, result, fromCache);
    }

    public void onLoadError(String message, int code, int page, boolean fromCache) {
        // Failures from a cached read are ignored; only failed live loads reach RecyclerPages.
        if (!fromCache) {
            RecyclerPages.onFailed(this, getRecyclerAdapter(), message, code, page);
        }
    }

    public GetBaseListResultClientResponse parseClientResponse(String data) {
        return parseResponse(data);
    }

    public GetBaseListResultClientResponse parseResponse(String data) {
        // Null by default, so this screen parses no response text itself.
        return null;
    }

    public IPagerResult toPagerResult(GetBaseListResultClientResponse resp) {
        // Returning null makes requestData fall back to casting resp.getData().
        return null;
    }

    public int getPageSize() {
        // Used both for the request size and when RecyclerPages applies a loaded page.
        return KeyboardUtils.getPageSize();
    }

    public String getEmptyMessage4() {
        // Goes on through getEmptyText, getEmptyHint and getEmptyMessage, which ends at null.
        return getEmptyText();
    }

    public boolean isCacheable() {
        // No caching by default: this is false, and getCacheExpiry returns 0.
        return false;
    }

    public int getFirstPageIndex() {
        // Page 1 comes first, which matches the page <= 1 checks in requestData.
        return 1;
    }

    public long getCacheExpiry() {
        return 0;
    }
}
