/*
 * Base activity for a paged list screen with pull-to-refresh, driven by a BaseListPresenter.
 * init() finds the refresh layout and the list, wires the click, scroll and refresh listeners,
 * attaches the adapter from createAdapter() and starts the first load with refresh(true). The
 * presenter reports back through onLoadSuccess and onLoadError. These fill the adapter and set its
 * numeric state, and the scroll listener reads that state with mState to decide when loadMore()
 * may run. Subclasses supply the adapter and the response parsing, and may turn off dividers,
 * load-more, swipe refresh or the empty view.
 */
package com.m1248.android.mall.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.m1248.android.base.R;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.base.list.BaseListView;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public abstract class BaseListClientActivityV2<RESULT extends IPagerResult,
        RESP extends GetBaseListResultClientResponse<RESULT>, V extends BaseListView<RESULT, RESP>,
        P extends BaseListPresenter<RESULT, RESP, V>>
        extends MBaseActivity<V,P> implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemLongClickListener, BaseListView<RESULT, RESP>, Refreshable {
    protected static final String TAG = "BaseListFragment";
    /**
     * Minimum gap in milliseconds between two accepted item clicks; clickInnerItem drops any click
     * whose gap is 1000 or less.
     */
    private static final long itemClickInterval = 1000;

    SwipeRefreshLayout mRefreshView;

    ListView mListView;
    /**
     * Built once by getAdapter() in init(); the scroll listener, showEmpty and the load callbacks
     * read this field directly, so they rely on init() having created it.
     */
    private BaseListAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refresh_list_view;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mRefreshView = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        mListView = (ListView) findViewById(R.id.list_view);
        setupListView(mListView);
        // Clicks are routed through clickInnerItem so they are throttled before a subclass sees
        // them in onItemClick.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickInnerItem(parent, view, position, id);
            }
        });
        // The scroll listener is attached before the adapter exists; its adapter != null check
        // keeps an early scroll callback from loading.
        mListView.setOnScrollListener(loadMoreListener);
        mListView.setAdapter(getAdapter());
        mListView.setOnItemLongClickListener(this);

        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setEnabled(isSwipeRefreshEnabled());
        if (!shouldShowDivider()) {
            mListView.setDividerHeight(0);
        }
        // The first load passes true, while onRefresh() and refresh() pass false.
        refresh(true);
    }

    protected ListView getListView() {
        return mListView;
    }

    /**
     * Hook that runs on the list before any listener or adapter is attached; empty by default.
     */
    protected void setupListView(ListView listView) {
    }

    /**
     * Subclasses should return a not-null BaseListAdapter object.
     */
    protected BaseListAdapter getAdapter() {
        // Lazily builds the adapter on the first call and reuses it afterwards; a null from
        // createAdapter() throws NullPointerException, so the screen cannot start without an
        // adapter.
        if (adapter == null) {
            adapter = createAdapter();
            if (adapter == null) {
                throw new NullPointerException("you must return a adapter object in generateAdapter() method.");
            }
        }
        return adapter;
    }

    /**
     * Do not override this method unless you really know what you are going to do!
     */
    @Override
    public void refresh() {
        refresh(false);
    }

    protected abstract BaseListAdapter createAdapter();

    protected boolean shouldShowDivider() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void requestData(int page, boolean showLoading, boolean isRefresh) {
        // The presenter takes the arguments in a different order: showLoading, then the refresh
        // flag, then the page number.
        presenter.loadPage(showLoading, isRefresh, page);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public int getFirstPageIndex() {
        return 1;
    }

    @Override
    public long getCacheExpiry() {
        // Equals 1000*60*60*10, the same expiry the fragment bases return.
        return 36000000L;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onRefresh() {
        refresh(false);
    }

    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        mRefreshView.setRefreshing(false);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    void clickInnerItem(AdapterView<?> parent, View view, int position, long id) {
        // lastItemClickTime starts at 0, so the first click passes; after a click accepted at
        // 5000, one at 5800 is dropped (gap 800) and one at 6001 passes (gap 1001).
        if ((System.currentTimeMillis() - lastItemClickTime) > itemClickInterval) {
            lastItemClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }
    }

    private long lastItemClickTime;

    protected void onItemClick(AdapterView<?> parent, View view, int position, long id){
    }

    /**
     * Starts loadMore() from scrolling: the load callbacks leave the adapter in state 1 or 5 when
     * another page may be fetched, and in state 2 or 4 to stop; the check runs on every scroll
     * callback.
     */
    private AbsListView.OnScrollListener loadMoreListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Asks for the next page only when all of these hold: mState is 0, the adapter is in
            // state 1 or 5, it holds rows, and the last visible position is at least count - 5
            // (for example position 15 or later of 20 rows).
            if (mState == 0 && adapter != null
                    && (adapter.getState() == 1
                    || adapter.getState() == 5)
                    && adapter.getDataSize() > 0
                    && mListView.getLastVisiblePosition() >= (mListView.getCount() - 5)) {
                loadMore();
            }
        }
    };

    @Override
    public int getPageSize() {
        // This size is also what PagerUtils.isLastPage measures a loaded page against in
        // onLoadSuccess.
        return KeyboardUtils.getPageSize();
    }

    @Override
    public RESP parseClientResponse(String clientContent) {
        // Delegates to parseResponse(), which returns null unless a subclass overrides it.
        return parseResponse(clientContent);
    }

    public RESP parseResponse(String json) {
        return null;
    }

    /**
     * Please override this method to get a IPageResult object from GetBaseListResultClientResponse object.
     */
    @Override
    public IPagerResult toPagerResult(RESP resp) {
        return null;
    }

    @Override
    public void showEmpty(String msg) {
        // Rows are cleared and redrawn before the empty view is considered, so no stale rows
        // remain even when showEmptyView() returns false.
        adapter.clear();
        adapter.notifyDataSetChanged();
        if (showEmptyView()) {
            super.showEmpty(msg);
        }
    }

    /**
     * False keeps the empty list on screen instead of the empty view.
     */
    protected boolean showEmptyView() {
        return true;
    }

    protected boolean shouldPrependData() {
        return false;
    }

    @Override
    public void onLoadSuccess(int pageIndex, IPagerResult pager, boolean offline) {
        // A first page replaces the list. The rows are cleared, and the state becomes 4 when
        // PagerUtils judges the page last, otherwise 1 with load-more enabled, else 4. Example: a
        // first page judged last gives state 4, so the scroll listener never asks for page 2.
        if (pageIndex <= 1) {
            adapter.clear();
            if (PagerUtils.isLastPage(pager, getPageSize())) {
                adapter.setState(4);
            } else {
                if (isLoadMoreEnabled()) {
                    adapter.setState(1);
                } else {
                    adapter.setState(4);
                }
            }
        } else {
            // A later page is added to the existing rows. A last page sets state 2 and a non-last
            // page sets state 1 when load-more is enabled; with load-more disabled both set 4.
            if (PagerUtils.isLastPage(pager, getPageSize())) {
                if (pageIndex <= 1) {
                    adapter.setState(4);
                } else {
                    if (isLoadMoreEnabled()) {
                        adapter.setState(2);
                    } else {
                        adapter.setState(4);
                    }
                }
            } else {
                if (isLoadMoreEnabled()) {
                    adapter.setState(1);
                } else {
                    adapter.setState(4);
                }
            }
        }
        // An offline result overrides the state chosen above with 4, so cached data does not
        // trigger further page loads from scrolling.
        if (offline) {
            adapter.setState(4);
        }
        // Items are added only after the state is set, and the adapter is notified once at the
        // end.
        if (shouldPrependData()) {
            adapter.addData(0, pager.getLoadItems());
        } else {
            adapter.addData(pager.getLoadItems());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(String msg, int resultCode, int pageIndex, boolean isOffline) {
        // Errors flagged offline are ignored entirely: no message is shown and the adapter state
        // is left unchanged.
        if (!isOffline) {
            // A lost connection replaces any server message with the no-internet text; an empty
            // message while connected becomes the generic server-error text.
            boolean isConnected = KeyboardUtils.isNetworkConnected();
            if (!isConnected) {
                msg = getResources().getString(R.string.tip_no_internet);
            } else {
                if (TextUtils.isEmpty(msg)) {
                    msg = getResources().getString(R.string.tip_server_error);
                }
            }
            // A failed first page sets state 4 and shows the full error view only when the list is
            // empty; if rows are already shown, only a toast appears and the rows stay. A failed
            // later page sets state 5, which the scroll listener accepts, so the next scroll near
            // the end retries.
            if (pageIndex <= 1) {
                adapter.setState(4);
                if (adapter.getDataSize() <= 0) {
                    showError(msg, resultCode);
                } else {
                    Application.showToast(msg);
                }
            } else {
                adapter.setState(5);
            }
        }
    }

    @Override
    public String getEmptyMessage() {
        // The empty message is the cache key, which is null by default.
        return getCacheKey();
    }

    public String getCacheKey() {
        return null;
    }

    protected boolean isSwipeRefreshEnabled() {
        // Defaults to isPullToRefreshEnabled(), so a subclass may override either method.
        return isPullToRefreshEnabled();
    }

    protected boolean isPullToRefreshEnabled() {
        return true;
    }

}
