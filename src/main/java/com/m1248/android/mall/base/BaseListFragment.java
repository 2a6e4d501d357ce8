/*
 * Fragment base for paged lists driven by a ListPagerPresenter over GetBaseListResultResponse
 * results; the fragment acts as the ListPagerView itself. initListView() attaches the adapter and
 * listeners and may start the first load, and onContentViewReady() re-requests the current page if
 * a load was under way. The presenter reports through onLoadSuccess and onLoadError, which fill
 * the adapter and set its numeric state. The scroll listener reads that state with mState to call
 * loadMore() near the end of the list.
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
import com.m1248.android.mall.api.response.GetBaseListResultResponse;
import com.m1248.android.mall.base.list.ListPagerPresenter;
import com.m1248.android.mall.base.list.ListPagerView;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public abstract class BaseListFragment<RESULT extends IPagerResult,
        RESP extends GetBaseListResultResponse<RESULT>, V extends ListPagerView<RESULT, RESP>,
        P extends ListPagerPresenter<RESULT, RESP, V>>
        extends BaseFragment<V,P> implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemLongClickListener, ListPagerView<RESULT, RESP>, Refreshable {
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
     * Created by getOrCreateAdapter() in initListView; onContentViewReady, showEmpty and the load
     * callbacks read this field directly.
     */
    private BaseListAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refresh_list_view;
    }

    @Override
    protected void onContentViewReady(View view) {
        // Before the base view setup runs, the current page is re-requested without the loading
        // indicator: with true as the third argument when a load was showing or mState is 1, and
        // with false when the adapter is in state 1 or mState is 2.
        if ((mLceView != null && mLceView.isLoading()) || mState == 1) {
            requestData(mCurrentPage, false, true);
        } else if(adapter.getState() == 1 || mState == 2){
            requestData(mCurrentPage, false, false);
        }
        super.onContentViewReady(view);
    }

    @Override
    protected void initListView(View view) {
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

    /**
     * Subclasses should return a not-null BaseListAdapter object.
     */
    protected BaseListAdapter getOrCreateAdapter() {
        // Lazily builds the adapter once; a null from createAdapter() throws NullPointerException.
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
        // Goes straight to the presenter; the base class's requestData is not called.
        presenter.loadPage(showLoading,silent, page);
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
        // lastItemClickTime starts at 0, so the first click passes; a click 800 ms after an
        // accepted one is dropped, and one 1001 ms after passes.
        if ((System.currentTimeMillis() - lastItemClickTime) > itemClickInterval) {
            lastItemClickTime = System.currentTimeMillis();
            onItemClick(parent, view, position, id);
        }
    }

    private long lastItemClickTime;

    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
    }

    /**
     * Drives loadMore() from scrolling: states 1 and 5, left by the load callbacks, allow another
     * page, while states 2 and 4 stop it.
     */
    protected AbsListView.OnScrollListener loadMoreListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Asks for the next page only when mState is 0, the adapter is in state 1 or 5 with
            // rows, and the last visible position is at or past count - 5 (position 15 of 20 rows).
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
        // PagerUtils.isLastPage compares each loaded page against this size in onLoadSuccess.
        return KeyboardUtils.getPageSize();
    }

    /**
     * Please override this method to get a IPageResult object from GetBaseListResultResponse object.
     */
    @Override
    public IPagerResult toPagerResult(RESP resp) {
        return null;
    }

    @Override
    public void showEmpty(String msg) {
        // Rows are cleared and redrawn before the empty view is shown, so no stale items remain.
        adapter.clear();
        adapter.notifyDataSetChanged();
        super.showEmpty(msg);
    }

    /**
     * Private and always false, so loaded items are always appended.
     */
    private boolean shouldPrependData() {
        return false;
    }

    private int lastLoadedCount;
    @Override
    public void onLoadSuccess(int pageIndex, IPagerResult pager, boolean offline) {
        // A first page clears the rows and sets state 4 when PagerUtils judges it last, otherwise
        // 1 with load-more enabled, else 4.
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
            // A later page is appended; a last page gives state 2 and a non-last page gives state
            // 1 with load-more enabled, otherwise 4.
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
        // An offline result forces state 4 over the choice above, so cached data does not trigger
        // further loads.
        if (offline) {
            adapter.setState(4);
        }
        if (shouldPrependData()) {
            adapter.addData(0, pager.getLoadItems());
        } else {
            adapter.addData(pager.getLoadItems());
        }
        lastLoadedCount = pager.getLoadItems().size();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadError(String msg, int resultCode, int pageIndex, boolean isOffline) {
        // Errors flagged offline are ignored entirely. Otherwise, a lost connection replaces the
        // message with the no-internet text, and an empty message becomes the server-error text.
        if (!isOffline) {
            boolean isConnected = KeyboardUtils.isNetworkConnected();
            if (!isConnected) {
                msg = getResources().getString(R.string.tip_no_internet);
            } else {
                if (TextUtils.isEmpty(msg)) {
                    msg = getResources().getString(R.string.tip_server_error);
                }
            }
            // A failed first page sets state 4 and shows the error view only when the list is
            // empty, otherwise a toast. A failed later page sets state 5, so the next scroll near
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
        // The empty message is the cache key, null by default.
        return getCacheKey();
    }

    public String getCacheKey() {
        return null;
    }

    protected boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public long getCacheExpiry() {
        // Equals 36000000, the same expiry the activity base returns.
        return 1000*60*60*10;
    }

    @Override
    public RESP parseResponse(String clientContent) {
        // Returns null unless a subclass overrides it.
        return null;
    }
}
