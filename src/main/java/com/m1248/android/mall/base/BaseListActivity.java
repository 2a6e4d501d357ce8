/*
 * Base screen for a pull-to-refresh list that loads page by page, with views injected by field
 * binding. init wires up the list, the adapter and the swipe layout, then starts the first load.
 * requestData hands each page request to the presenter's loadPage. The results come back through
 * onLoadSuccess and onLoadError, which set the adapter's numeric state and add the new rows. The
 * scroll listener reads that state to decide whether to call loadMore near the end of the list, so
 * the state set after each load decides whether paging goes on. Subclasses supply createAdapter
 * and can override the paging, divider and click hooks.
 */
package com.m1248.android.mall.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.m1248.android.base.R;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultResponse;
import com.m1248.android.mall.base.list.ListPagerPresenter;
import com.m1248.android.mall.base.list.ListPagerView;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public abstract class BaseListActivity<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends ListPagerView<RESULT, RESP>, P extends ListPagerPresenter<RESULT, RESP, V>>
        extends MBaseActivity<V, P>
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemLongClickListener,
        ListPagerView<RESULT, RESP>, Refreshable {

    protected static final String TAG = "BaseListFragment";
    /**
     * Milliseconds, measured against System.currentTimeMillis in clickInnerItem. A click is
     * accepted only if strictly more than this has passed since the last accepted one.
     */
    private static final long ITEM_CLICK_INTERVAL = 1000;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * Created lazily by getAdapter. onLoadSuccess, onLoadError and showEmpty read this field
     * directly, so they rely on getAdapter having run, as init makes sure of.
     */
    private BaseListAdapter adapter;
    private long lastItemClickTime;
    /**
     * Checks for load-more on every onScroll call, not only when the scroll state changes. The
     * inherited mState being 0 and the adapter state being 1 or 5 are the only guards applied
     * here.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mState == 0) {
                // onLoadError sets 5 after a later page fails, so scrolling near the end calls
                // loadMore again. Any other state, such as 2 or 4, stops paging.
                if (adapter != null
                        && (adapter.getState() == 1
                        || adapter.getState() == 5)) {
                    // Fires once the last visible row is five or fewer from the end. With 40 rows
                    // that is position 35 or later, so a fling past that position still triggers.
                    if (adapter.getDataSize() > 0 && mListView.getLastVisiblePosition() >= mListView.getCount() - 5) {
                        loadMore();
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refresh_list_view;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    @CallSuper
    protected void init(Bundle savedInstanceState) {
        // The scroll listener and adapter are attached before refresh(true), so the first load's
        // results land in a list that already has its adapter.
        mListView.setOnScrollListener(scrollListener);
        mListView.setAdapter(getAdapter());
        mListView.setOnItemLongClickListener(this);
        mRefreshView.setColorSchemeResources(R.color.main_orange);
        mRefreshView.setOnRefreshListener(this);
        if (!showDivider()) {
            mListView.setDividerHeight(0);
        }
        refresh(true);
    }

    protected ListView getListView() {
        return mListView;
    }

    @CallSuper
    protected BaseListAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
            if (adapter == null) {
                throw new NullPointerException("you must return a adapter object in generateAdapter() method.");
            }
        }
        return adapter;
    }

    @Override
    public void refresh() {
        this.refresh(false);
    }

    @Override
    protected void requestData(int page, boolean showProgressDialog, boolean silent) {
        ((ListPagerPresenter) presenter).loadPage(showProgressDialog, silent, page);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture takes the same path as refresh(), a non-initial refresh(false).
        refresh(false);
    }

    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        // Runs the inherited finish handling first, then hides the swipe indicator.
        mRefreshView.setRefreshing(false);
    }

    @OnItemClick(R.id.list_view)
    void clickInnerItem(AdapterView<?> parent, View view, int position, long id) {
        // For example, after a click accepted at t=0, clicks at t=600 or exactly t=1000 are
        // dropped. A click at t=1001 goes through and restarts the interval.
        if (System.currentTimeMillis() - lastItemClickTime > ITEM_CLICK_INTERVAL) {
            lastItemClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // must implements method if necessary.
    }

    @Override
    public int getPageSize() {
        // This size is what PagerUtils.isLastPage checks each response against to decide whether
        // it was the final page.
        return KeyboardUtils.getPageSize();
    }

    @Override
    public void showEmpty(String emptyText) {
        // Clears the rows before the empty view is shown, so items from an earlier load don't stay
        // behind it.
        adapter.clear();
        adapter.notifyDataSetChanged();
        super.showEmpty(emptyText);
    }

    @Override
    public void onLoadSuccess(int pageNum, IPagerResult result, boolean isEmptyWhenFirstLoad) {
        // A page number of 1 or less drops the old rows, so a refresh replaces the list instead of
        // adding to it. The state becomes 4 if this was the last page or hasNextPage is false, and
        // 1 otherwise.
        if (pageNum <= 1) {
            adapter.clear();
            if (PagerUtils.isLastPage(result, getPageSize())) {
                adapter.setState(4);
            } else {
                if (hasNextPage()) {
                    adapter.setState(1);
                } else {
                    adapter.setState(4);
                }
            }
        } else {
            // For later pages, a last page gives state 2 when hasNextPage is true and 4 otherwise.
            // A page that is not the last gives 1 or 4 the same way. Only 1 lets the scroll
            // listener keep loading.
            if (PagerUtils.isLastPage(result, getPageSize())) {
                if (pageNum <= 1) {
                    adapter.setState(4);
                } else {
                    if (hasNextPage()) {
                        adapter.setState(2);
                    } else {
                        adapter.setState(4);
                    }
                }
            } else {
                if (hasNextPage()) {
                    adapter.setState(1);
                } else {
                    adapter.setState(4);
                }
            }
        }
        // An empty first load replaces whatever state was chosen above with 4, which stops
        // load-more.
        if (isEmptyWhenFirstLoad) {
            adapter.setState(4);
        }
        // In prepend mode the new page is inserted at position 0, ahead of the existing rows.
        // Otherwise it is added at the end.
        if (isPrependMode()) {
            adapter.addData(0, result.getLoadItems());
        } else {
            adapter.addData(result.getLoadItems());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(String errorMsg, int errorCode, int pageNum, boolean isRefresh) {
        // Errors flagged as coming from a refresh are ignored: no state change, no message and no
        // error view.
        if (!isRefresh) {
            // When offline, the no-internet text is always used, even if a message was passed in.
            // When online, the given text is kept, and the server-error text is used only when it
            // is null or empty.
            if (KeyboardUtils.isNetworkAvailable()) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = getResources().getString(R.string.tip_server_error);
                }
            } else {
                errorMsg = getResources().getString(R.string.tip_no_internet);
            }
            // A failed first page sets state 4. It shows the full error view only when the list is
            // empty; otherwise a toast appears and the existing rows stay. A failed later page
            // sets 5, so the scroll listener can call loadMore again.
            if (pageNum <= 1) {
                adapter.setState(4);
                if (adapter.getDataSize() <= 0) {
                    showError(errorMsg, errorCode);
                } else {
                    Application.showToast(errorMsg);
                }
            } else {
                adapter.setState(5);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    protected abstract BaseListAdapter createAdapter();

    @Override
    public RESP parseResponse(String json) {
        // The base versions of both parsing and conversion return null; a subclass supplies
        // working ones by overriding them.
        return null;
    }

    @Override
    public IPagerResult toPagerResult(RESP resp) {
        return null;
    }

    protected boolean showDivider() {
        return true;
    }

    protected boolean hasNextPage() {
        // Defaults to true, so paging stops only when isLastPage or an empty first load sets state
        // 4.
        return true;
    }

    protected boolean isPrependMode() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public String getEmptyMessage() {
        // Returns the cache key, which is null unless getCacheKey is overridden.
        return getCacheKey();
    }

    public String getCacheKey() {
        return null;
    }

    @Override
    public int getFirstPageIndex() {
        // Pages count from 1, matching the pageNum <= 1 checks in onLoadSuccess and onLoadError.
        return 1;
    }

    @Override
    public long getCacheExpiry() {
        return 36000000;
    }
}
