/*
 * Shows a paged list of agent records under a header that summarizes agent counts and total paid
 * order money, and lets the user change the sort order through a drop-down filter panel. The list
 * base class calls requestData and buildListRequest, and buildListRequest picks one of three API
 * calls by the id of selectedFilter. A first-page request also loads the summary, which the
 * presenter delivers to showProxySummary. The filter row exists twice: once in the inflated list
 * header and once as a sticky bar bound from the activity layout. onListScrolled swaps in the
 * sticky copy once the header copy slides under the action bar, and every label or arrow change is
 * applied to both copies.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.MultiFilterView;
import com.m1248.android.mall.adapter.ProxyDataListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.model.MultiFilterItem;
import com.m1248.android.mall.model.ProxyData;
import com.m1248.android.mall.model.ProxySummary;
import com.m1248.android.mall.proxy.ProxySummaryPresenter;
import com.m1248.android.mall.proxy.ProxySummaryPresenterImpl;
import com.m1248.android.mall.proxy.ProxySummaryView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the list screen and the ProxySummaryView its presenter reports to, so list state
 * callbacks and summary results arrive on the same instance.
 */
public class ProxyDataActivity extends BaseListClientActivity<GetBaseListPageResultV2<ProxyData>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyData>>, ProxySummaryView, ProxySummaryPresenter> implements ProxySummaryView {
    /**
     * Header views stay null until onListCreated inflates the header, which is why the show
     * methods null-check them.
     */
    private TextView totalPriceView;
    private TextView todayCountView;
    private TextView totalCountView;
    private TextView stateView;
    private TextView filterTimeView;
    private TextView mTvFilter;
    /**
     * Sticky copies of the filter labels, looked up in the activity layout by the binding class
     * rather than in the list header.
     */
    @BindView(R.id.tv_filter) TextView mTvStickyFilter;
    @BindView(R.id.tv_filter_time) TextView mTvStickyFilterTime;
    @BindView(R.id.ly_sticky_header) View stickyHeader;
    private View filterHeaderView;

    @BindView(R.id.filter_view) MultiFilterView mFilterView;
    /**
     * Current sort choice, set in init and replaced on each panel selection; buildListRequest,
     * updateFilterLabels and the panel all read it.
     */
    private MultiFilterItem selectedFilter;
    /**
     * Options offered by the panel, filled once in init.
     */
    private List<MultiFilterItem> filterItems = new ArrayList<>();

    @Override
    @NonNull
    public ProxySummaryPresenter createPresenter() {
        return newProxyDataPresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }


    @Override
    protected void onActionRightClick(View x) {
        super.onActionRightClick(x);
        ActivityNavigator.openProxyInvite(this);
    }

    /**
     * The action bar and the sticky header close an open filter panel; when the panel is hidden a
     * tap does nothing.
     */
    @OnClick({R.id.action_bar, R.id.ly_sticky_header})
    void clickRoot() {
        if (mFilterView.getVisibility()==View.VISIBLE) {
            mFilterView.hide();
            setFilterArrowDown();
        }
    }


    @OnClick(R.id.rl_filter)
    void clickFilter(View view) {
        toggleFilter(view);
    }

    @Override
    protected void onListCreated(ListView listView) {
        super.onListCreated(listView);
        // Inflated without a parent because addHeaderView below attaches it to the list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.list_header_proxy_data, null);
        totalPriceView = (TextView) headerView.findViewById(R.id.tv_total_price);
        todayCountView = (TextView) headerView.findViewById(R.id.tv_today_count);
        totalCountView = (TextView) headerView.findViewById(R.id.tv_total_count);
        stateView = (TextView) headerView.findViewById(R.id.tv_state);
        filterHeaderView = headerView.findViewById(R.id.ly_filter_header);
        mTvFilter = (TextView) headerView.findViewById(R.id.tv_filter);
        filterTimeView = (TextView) headerView.findViewById(R.id.tv_filter_time);
        // The header's filter row is outside the bound views, so its click is wired here by hand
        // to the same toggle the sticky row uses.
        headerView.findViewById(R.id.rl_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFilter(v);
            }
        });
        // A tap elsewhere on the header behaves like a tap on the action bar and closes the panel.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRoot();
            }
        });
        listView.addHeaderView(headerView);
    }

    /**
     * Back first closes an open panel and only leaves the screen when the panel is already hidden.
     */
    @Override
    public void onBackPressed() {
        if (mFilterView.getVisibility()==View.VISIBLE) {
            mFilterView.hide();
            setFilterArrowDown();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Opens or closes the filter panel below the tapped row, which may be the header copy or the
     * sticky copy, so the panel follows whichever is on screen.
     */
    private void toggleFilter(View v) {
        if (mFilterView.getVisibility()==View.VISIBLE) {
            mFilterView.hide();
            setFilterArrowDown();
        }else {
            setFilterArrowUp();
            int[] positionArray = new int[2];
            v.getLocationOnScreen(positionArray);
            // place the filter panel right below the clicked view, relative to the content under the action bar
            int topMargin = positionArray[1] + v.getHeight() - ((int) (KeyboardUtils.getStatusBarHeight()+ KeyboardUtils.dpToPx(48)));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFilterView.getLayoutParams();
            params.topMargin= topMargin;
            mFilterView.setLayoutParams(params);
            mFilterView.showFilter(selectedFilter, filterItems, new MultiFilterView.FilterListener() {
                @Override
                public void onItemSelected(MultiFilterItem item) {
                    // A selection stores the item, relabels both rows and the adapter, then
                    // reloads the list from the first page with the new sort.
                    selectedFilter = item;
                    updateFilterLabels();
                    refresh(true, true);
                }

                @Override
                public void onHidden() {
                    setFilterArrowDown();
                }
            });
        }
    }

    /**
     * Arrow icons are kept in step on both filter rows so the visible copy always matches the
     * panel state.
     */
    private void setFilterArrowUp() {
        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_proxy_data_filter_up, 0);
        mTvStickyFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_proxy_data_filter_up, 0);
    }
    private void setFilterArrowDown() {
        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_proxy_data_filter_down, 0);
        mTvStickyFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_proxy_data_filter_down, 0);
    }

    /**
     * Filter id 3 picks the join-time column label and any other id picks the last-sale label. The
     * id is also passed to the adapter so rows show the matching field. This needs getAdapter to
     * already return the ProxyDataListAdapter when init calls it.
     */
    private void updateFilterLabels() {
        mTvFilter.setText(selectedFilter.getValue());
        mTvStickyFilter.setText(selectedFilter.getValue());
        if (selectedFilter.getId()==3) {
            filterTimeView.setText("加入时间");
            mTvStickyFilterTime.setText("加入时间");
        }else {
            filterTimeView.setText("最近一次销售");
            mTvStickyFilterTime.setText("最近一次销售");
        }
        ((ProxyDataListAdapter)getAdapter()).setType(selectedFilter.getId());
    }

    @Override
    protected void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int[] positionArray = new int[2];
        filterHeaderView.getLocationOnScreen(positionArray);
        // show the sticky filter bar once the list's filter header scrolls under the action bar
        int topY = (int) (KeyboardUtils.getStatusBarHeight()+KeyboardUtils.dpToPx(48));
        // Example: with topY 168, a header copy at screen y 100 is covered, so the sticky bar
        // shows; at y 300 it is hidden again.
        if (topY>positionArray[1]){
            stickyHeader.setVisibility(View.VISIBLE);
        }else {
            stickyHeader.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_proxy_data;
    }

    @Override
    protected void init(Bundle xx) {
        super.init(xx);
        setActionBarTitle("代理数据");
        setActionBarRight("招募");
        // The panel lists ids 1 and 3; the default selection is id 3, the same object placed in
        // the list, so the panel can mark it as selected.
        filterItems.add(new MultiFilterItem(1,"按销售额"));
        selectedFilter=new MultiFilterItem(3,"按加入时间");
        filterItems.add(selectedFilter);
        updateFilterLabels();
    }


    @Override
    protected void requestData(int page, boolean pullToRefresh, boolean userTrigger) {
        super.requestData(page, pullToRefresh, userTrigger);
        // Only a first-page load (page 1 or lower) refreshes the summary, so paging further does
        // not refetch the header numbers.
        if (page<=1) {
            ((ProxySummaryPresenter) presenter).loadProxySummary();
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyData>>> buildListRequest(ApiService apiService, int page, int pageSize) {
        // Each filter id maps to a server sort field, always in descending order; ids 1, 2 and 3
        // go to three different API methods.
        if (selectedFilter.getId()==1) {
            return apiService.getProxyDataListByAmount("agentOrderMoneyCount", "desc", page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
        }
        if (selectedFilter.getId()==2) {
            return apiService.getProxyDataListByLevel("agentLevel", "desc", page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
        }
        if (selectedFilter.getId()==3) {
            return apiService.getProxyDataListByJoinTime("agentPartnerShopCreateTime", "desc", page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
        }
        return null;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ProxyDataListAdapter();
    }

    @Override
    public String getEmptyText() {
        return "暂无相关数据";
    }

    /**
     * Loading hides the header's state text and uses the refresh indicator rather than calling the
     * base loading view.
     */
    @Override
    public void showLoading() {
       if (stateView!=null) {
           stateView.setVisibility(View.GONE);
       }
        showRefreshing();
    }

    @Override
    public void showContent() {
        super.showContent();
        if (stateView!=null) {
            stateView.setVisibility(View.GONE);
        }
    }

    /**
     * The empty message is shown in the header's state text instead of through the base class, so
     * the header and summary stay visible.
     */
    @Override
    public void showEmpty(String emptyMsg) {
        if (stateView!=null) {
            stateView.setText(emptyMsg);
            stateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String uiContentText, int retryEventCode) {
        // Errors go to the base class and are also echoed in the header's state text.
        super.showError(uiContentText, retryEventCode);
        if (stateView!=null) {
            stateView.setText(uiContentText);
            stateView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // List positions count header rows, so the header count is subtracted; with one header,
        // position 1 is adapter item 0.
        ProxyData item = (ProxyData) getAdapter().getItem(position - getListView().getHeaderViewsCount());
        if (item!=null){
            Intent intent=new Intent(this, ProxyUserInfoActivity.class);
            // The tapped record travels to the detail screen under the key "key_data".
            intent.putExtra("key_data", item);
            startActivity(intent);
        }
    }

    @NonNull
    public ProxySummaryPresenter newProxyDataPresenter() {
        return new ProxySummaryPresenterImpl();
    }

    @Override
    public void showProxySummary(ProxySummary proxySummary) {
        // Only todayCountView is checked because all three summary views are assigned together in
        // onListCreated. Counts become strings by concatenation, and the money total is formatted
        // with grouping.
        if (todayCountView!=null) {
            todayCountView.setText(proxySummary.getNextUserAgentCount()+"");
            totalCountView.setText(proxySummary.getAllUserAgentCount()+"");
            totalPriceView.setText(MoneyFormatter.formatGroupedPrice(proxySummary.getAgentPaidOrder().getMoneyCount()));
        }
    }
}
