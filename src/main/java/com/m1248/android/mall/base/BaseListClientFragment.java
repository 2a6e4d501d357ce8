/*
 * Fragment base for paged lists backed by a BaseListPresenter over client responses.
 * initListView() attaches the adapter and listeners and, when allowed, starts the first load.
 * onContentViewReady() re-requests the current page when a load was under way. onLoadSuccess and
 * onLoadError fill the adapter and set its numeric state, and the scroll listener reads that state
 * to decide when loadMore() runs. Unlike the activity form, a first page that is also the last can
 * end in state 2 through isFullPage().
 */
package com.m1248.android.mall.base;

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
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.base.list.BaseListView;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

/**
 * Fragment form of the list base. Views come from view binding, and the first load runs only if
 * shouldRefreshOnCreate() returns true. The BaseListView members are written here, but the
 * interface is named by the screens alone: they extend this class raw and implement their own
 * BaseListView subtype, which a raw BaseListView beside it would clash with.
 */
public abstract class BaseListClientFragment<RESULT extends IPagerResult,
        RESP extends GetBaseListResultClientResponse<RESULT>, V extends BaseListView<RESULT, RESP>,
        P extends BaseListPresenter<RESULT, RESP, V>>
        extends BaseFragment<V,P> implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemLongClickListener, Refreshable {
    protected static final String TAG = "BaseListFragment";
    /**
     * Clicks that come within this many milliseconds of the last accepted one are dropped in
     * clickInnerItem.
     */
    private static final long itemClickInterval = 1000;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;

    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * Built by getOrCreateAdapter() in initListView; onContentViewReady, showEmpty and the load
     * callbacks use this field directly and so rely on that call having run.
     */
    private BaseListAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refresh_list_view;
    }

    public boolean isCacheable() {
        return true;
    }

    @Override
    protected void onContentViewReady(View view) {
        // Before the base view setup runs, the current page is re-requested without the loading
        // indicator. The third argument is true when the LCE view is loading or mState is 1, and
        // false when the adapter is in state 1 or mState is 2; otherwise nothing is requested.
        if ((mLceView != null && mLceView.isLoading()) || mState == 1) {
            requestData(mCurrentPage, false, true);
        } else if(adapter.getState() == 1 || mState == 2){
            requestData(mCurrentPage, false, false);
        }
        super.onContentViewReady(view);
    }

    @Override
    protected void initListView(View view) {
        // setupListView runs first, so a subclass can adjust the list before the listeners and the
        // adapter are attached.
        setupListView(mListView);
        mListView.setOnScrollListener(loadMoreListener);
        mListView.setAdapter(getOrCreateAdapter());
        mListView.setOnItemLongClickListener(this);

        mRefreshView.setColorSchemeResources(R.color.main_orange);
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setEnabled(isSwipeRefreshEnabled());
        if (!shouldShowDivider()) {
            mListView.setDividerHeight(0);
        }
        // When shouldRefreshOnCreate() returns false, no load is started from this method.
        if (shouldRefreshOnCreate()) {
            refresh(true);
        }
    }

    protected ListView getListView() {
        return mListView;
    }

    protected void setupListView(ListView listView) {
    }

    /**
     * Subclasses should return a not-null BaseListAdapter object.
     */
    protected BaseListAdapter getOrCreateAdapter() {
        // Lazily builds the adapter once; a null from createAdapter() throws NullPointerException,
        // so the list cannot be set up without an adapter.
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

    protected boolean shouldRefreshOnCreate() {
        return true;
    }

    @Override
    protected void requestData(int page, boolean showLoading, boolean silent) {
        // The base class's requestData runs before the presenter is asked for the page.
        super.requestData(page, showLoading, silent);
        presenter.loadPage(showLoading,silent, page);
    }

    public int getFirstPageIndex() {
        return 1;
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

    @OnItemClick(R.id.list_view)
    void clickInnerItem(AdapterView<?> parent, View view, int position, long id) {
        // lastItemClickTime starts at 0, so the first click passes; after a click accepted at
        // 5000, one at 5800 is dropped and one at 6001 passes.
        if ((System.currentTimeMillis() - lastItemClickTime) > itemClickInterval) {
            lastItemClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }
    }

    private long lastItemClickTime;

    protected void onItemClick(AdapterView<?> parent, View view, int position, long id){
    }

    /**
     * Drives loadMore() from scrolling: states 1 and 5, set by the load callbacks, allow another
     * page, while states 2 and 4 stop it.
     */
    protected AbsListView.OnScrollListener loadMoreListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Asks for the next page only when mState is 0, the adapter is in state 1 or 5 with
            // rows, and the last visible position is at least count - 5.
            if (mState == 0 && adapter != null
                    && (adapter.getState() == 1
                    || adapter.getState() == 5)
                    && adapter.getDataSize() > 0
                    && mListView.getLastVisiblePosition() >= (mListView.getCount() - 5)) {
                loadMore();
            }
        }
    };

    public int getPageSize() {
        // The same size is what PagerUtils.isLastPage compares a loaded page against in
        // onLoadSuccess.
        return KeyboardUtils.getPageSize();
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public RESP parseClientResponse(String clientContent) {
        return null;
    }

    /**
     * Please override this method to get a IPageResult object from GetBaseListResultClientResponse object.
     */
    public IPagerResult toPagerResult(RESP resp) {
        return null;
    }

    @Override
    public void showEmpty(String msg) {
        // Rows are cleared and redrawn before the empty view is shown, so no stale items remain
        // behind it.
        adapter.clear();
        adapter.notifyDataSetChanged();
        super.showEmpty(msg);
    }

    /**
     * Private and always false, so loaded items are always appended at the end.
     */
    private boolean shouldPrependData() {
        return false;
    }

    public void onLoadSuccess(int pageIndex, IPagerResult pager, boolean offline) {
        // A first page clears the rows. A page judged last gives state 2 when
        // isFullPage(pager.getLoadPageSize()) is true, else 4, and isLoadMoreEnabled() is not
        // consulted there. A non-last page gives state 1 with load-more enabled, else 4. With the
        // default isFullPage, a first page judged last ends in state 4.
        if (pageIndex <= 1) {
            adapter.clear();
            if (PagerUtils.isLastPage(pager, getPageSize())) {
                if(isFullPage(pager.getLoadPageSize())){
                    adapter.setState(2);
                }else {
                    adapter.setState(4);
                }
            } else {
                if (isLoadMoreEnabled()) {
                    adapter.setState(1);
                } else {
                    adapter.setState(4);
                }
            }
        } else {
            // A later page is appended. A last page gives state 2 and a non-last page gives state
            // 1, both only with load-more enabled; otherwise the state is 4.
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
        // An offline result forces state 4 over the choice above, which stops further loads from
        // scrolling.
        if (offline) {
            adapter.setState(4);
        }
        if (shouldPrependData()) {
            adapter.addData(0, pager.getLoadItems());
        } else {
            adapter.addData(pager.getLoadItems());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Override this method
     */
    protected boolean isFullPage(int pageSize){
        // Receives the page size the pager reports; returning true leaves a first page that is
        // also the last in state 2 instead of 4.
        return false;
    }

    public void onLoadError(String msg, int resultCode, int pageIndex, boolean isOffline) {
        // Errors flagged offline are ignored: no message is shown and the state does not change.
        if (!isOffline) {
            boolean isConnected = KeyboardUtils.isNetworkConnected();
            if (!isConnected) {
                msg = getResources().getString(R.string.tip_no_internet);
            } else {
                if (TextUtils.isEmpty(msg)) {
                    msg = getResources().getString(R.string.tip_server_error);
                }
            }
            // A failed first page sets state 4 and shows the error view only when no rows exist,
            // otherwise a toast. A failed later page sets state 5, so the scroll listener retries
            // on the next scroll near the end.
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

    public String getEmptyMessage() {
        // The empty message is the cache key, null by default.
        return getCacheKey();
    }

    public String getCacheKey() {
        return null;
    }

    protected boolean isSwipeRefreshEnabled() {
        return true;
    }

    public long getCacheExpiry() {
        // Equals 36000000, the same expiry the activity base returns.
        return 1000*60*60*10;
    }
}
