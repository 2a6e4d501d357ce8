/*
 * Shows a paged list of group-buy orders for one type and status, fetched through ApiService with
 * the current keyword, token and user id. Factory methods put type, status and search flag into
 * the arguments, and onCreate copies them into fields. When a detail or delivery screen returns
 * RESULT_OK, this fragment reloads itself and sends a local broadcast carrying its status. Every
 * other instance with a live view and a different status then reloads too. In search mode nothing
 * loads at creation; setKeyword starts the first request.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.adapter.GrouponOrderListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.order.GrouponOrderListPresenter;
import com.m1248.android.mall.order.OrderListPresenter;
import com.m1248.android.mall.order.OrderListView;
import com.m1248.android.model.order.groupon.GrouponOrder;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * 显示订单列表，可分页。
 */
public class GrouponOrderListFragment extends BaseListClientFragment
        implements GrouponOrderListAdapter.OnGrouponOrderListener
        , OrderListView<GetBaseListPageResultV2<GrouponOrder>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>> {

    /**
     * Action for the local broadcast that makes sibling order lists reload; it is both sent and
     * filtered on by this class.
     */
    private static final String ACTION_ORDER_REFRESH = "_GROUPON_ORDER_REFRESH_";
    private static final String KEY_SEARCH = "key_search";
    private static final String KEY_REFUND_STATUS = "key_refund_status";
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_REFUND = 2;
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_STATUS = "key_status";
    /**
     * Filter values read from the arguments in onCreate and passed to every page request; status
     * also tags outgoing refresh broadcasts.
     */
    private int status;
    private String mKeyword;

    private int type;

    /**
     * 是否是搜索模式
     */
    private boolean searchMode;

    @Override
    public MvpPresenter createPresenter() {
        return createListPresenter();
    }

    /**
     * The keyword is always stored for the next requestPage call. It only reloads when the
     * fragment is attached and has a view, passing true when the adapter is still empty.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
        if (isAdded() && getView() != null) {
            refresh(getOrCreateAdapter().getDataSize() <= 0);
        }
    }

    /**
     * A concrete subclass lets Gson read the full generic response type from the superclass
     * signature, which a generic class literal would lose to erasure.
     */
    static class GrouponOrderListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>> {

    }

    public static GrouponOrderListFragment newInstance(int type, int status) {
        return newSearchInstance(type, status, false);
    }

    /**
     * The search flag only affects shouldRefreshOnCreate; type and status go straight into page
     * requests.
     */
    public static GrouponOrderListFragment newSearchInstance(int type, int status, boolean searchMode) {
        GrouponOrderListFragment instance = new GrouponOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SEARCH, searchMode);
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_STATUS, status);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Leaves out KEY_STATUS and KEY_SEARCH, so onCreate reads status 0 and search mode false for
     * this instance.
     */
    public static GrouponOrderListFragment newRefundInstance(int type, int refundStatus) {
        GrouponOrderListFragment instance = new GrouponOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_REFUND_STATUS, refundStatus);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 创建分页请求presenter
     */
    public OrderListPresenter<GetBaseListPageResultV2<GrouponOrder>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>, OrderListView<GetBaseListPageResultV2<GrouponOrder>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>>> createListPresenter() {
        return new GrouponOrderListPresenter();
    }

    /**
     * Reacts to refresh broadcasts from other instances of this fragment.
     */
    private BroadcastReceiver orderRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ACTION_ORDER_REFRESH.equals(intent.getAction())) {
                return;
            }
            int status = intent.getIntExtra(KEY_STATUS, 0);
            // Broadcasts carry the sender's status, so the sender and any list with the same
            // status skip it. The sender has already called refresh itself.
            if (GrouponOrderListFragment.this.status == status) {
                return;
            }
            // The first argument is true only when no rows are loaded yet.
            tryToRefresh(getOrCreateAdapter().getDataSize() <= 0, true);
        }
    };
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered with the view and unregistered in onDestroyView, so only fragments that
        // currently have a view get broadcasts.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(orderRefreshReceiver,
                new IntentFilter(ACTION_ORDER_REFRESH));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderRefreshReceiver);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle arguments = getArguments();
        // Without arguments, type and status stay 0 and search mode stays false.
        if (arguments != null) {
            type = arguments.getInt(KEY_TYPE);
            status = arguments.getInt(KEY_STATUS);
            searchMode = arguments.getBoolean(KEY_SEARCH, false);
        }
    }

    @Override
    protected boolean shouldRefreshOnCreate() {
        return !searchMode;
    }

    @Override
    public String getEmptyMessage() {
        // Combines the user id, type and status. For example, user 7, type 1, status 2 gives
        // "7_groupon_order_list1_7_2".
        return Application.getCurrentUserId() + "_groupon_order_list" + type + "_" + Application.getCurrentUserId() + "_" + status;
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>> parseClientResponse(String response) {
        return new Gson().fromJson(response, GrouponOrderListResponse.class);
    }

    @Override
    protected boolean shouldShowDivider() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return "没有找到相关订单！";
    }

    @Override
    public void onShipClick(GrouponOrder goodsOrder) {
        // Uses REQUEST_REFUND, so a RESULT_OK from the delivery screen reloads this list and
        // notifies its siblings.
        ActivityNavigator.openDeliverGoods(GrouponOrderListFragment.this, goodsOrder
                .getId(), REQUEST_REFUND);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new GrouponOrderListAdapter(this);
    }

    /**
     * 父类会回调此方法，请求相应分页的数据。
     */
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>> requestPage(ApiService apiService, int page, int pageSize) {
        // mKeyword may be null when no search has been set; it is passed through as is.
        return apiService.getGrouponOrderListWithChannel(page, pageSize, type, mKeyword, status, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        GrouponOrder goodsOrder = (GrouponOrder) getOrCreateAdapter().getItem(position);
        // Skip the item when the adapter returns no order for this position.
        if (goodsOrder == null) {
            return;
        }
        ActivityNavigator.openGrouponOrderDetail(this, goodsOrder, REQUEST_DETAIL);
    }

    private void broadcastOrderRefresh() {
        Intent intent = new Intent(ACTION_ORDER_REFRESH);
        intent.putExtra(KEY_STATUS, status);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or any other request code, leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                case REQUEST_REFUND:
                    refresh(false);
                    broadcastOrderRefresh();
                    break;
            }
        }
    }

    @Override
    protected boolean isFullPage(int count) {
        // A page with more than three items counts as full. For example, 4 returns true and 3
        // returns false.
        return (count > 3);
    }
}
