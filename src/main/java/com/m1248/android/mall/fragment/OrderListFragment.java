/*
 * Shows one tab of the current user's order list, with one row per order line rather than per
 * order. onCreate copies the factory arguments into fields, and requestPage uses them to choose
 * one of six API calls. toPagerResult splits each returned Order into its OrderGoods rows, links
 * each row back to its Order and fills in count and amount totals. Row buttons open dialogs or
 * other screens. The presenter callbacks and successful activity results reload this tab and send
 * a local broadcast, and sibling tabs with a different status reload on it while their view
 * exists.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.adapter.OrderListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.order.OrderListPresenter2;
import com.m1248.android.mall.order.OrderListPresenterImpl;
import com.m1248.android.mall.order.OrderListView2;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;

import reactive.ApiCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Lists order lines for one tab. The arguments set by the factory methods decide which endpoint
 * requestPage calls. Each adapter row is an OrderGoods line, not a whole Order.
 */
public class OrderListFragment extends BaseListClientFragment implements OrderListAdapter.OrderActionListener,
                                                    OrderListView2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> {
	/**
	 * Argument keys that onCreate reads back; KEY_STATUS also names the status extra carried by
	 * the refresh broadcast.
	 */
	private static final String KEY_TYPE = "key_type";
	private static final String KEY_SHOW_COMM = "key_show_comm";
	private static final String KEY_FOR_SUPPLY = "key_for_supply";
	private static final String KEY_STATUS = "key_status";
	/**
	 * Both request codes lead to the same reload in onActivityResult, whichever screen was opened
	 * with them.
	 */
	private static final int REQUEST_CODE_LOGISTICS = 1;
	private static final String KEY_REFUND_STATUS = "key_refund_status";
	private static final int REQUEST_CODE_REFUND = 2;
	private static final String KEY_SEARCH = "key_search";

	/**
	 * Set once from the arguments in onCreate; a key the factory did not set reads as 0 or false,
	 * e.g. newSupplyInstance leaves orderType, refundStatus and showCommission at 0.
	 */
	private int orderType;
	private int orderStatus;
	private int refundStatus;
	private boolean isSearch;
	private int showCommission;
	private boolean isForSupply;
	/**
	 * Search text passed to every endpoint except the supply one; it stays null until setKeyword
	 * is called.
	 */
	private String mKeyword;
	/**
	 * Action shared by sendRefreshBroadcast and refreshReceiver, so every tab that has a view
	 * hears the others' changes.
	 */
	private static final String ACTION_ORDER_REFRESH = "_ORDER_REFRESH_";

	/**
	 * requestPage and getCacheKey both read the keyword. It reloads only once the view exists;
	 * before that it is just stored for the first load. It passes true when the adapter holds no
	 * rows yet.
	 */
	public void setKeyword(String keyword) {
		mKeyword = keyword;
		if(isAdded() && getView() != null) {
			refresh(getOrCreateAdapter().getDataSize() <= 0);
		}
	}

	/**
	 * Plain tab with no commission filter and no search, so it loads as soon as it is created.
	 */
	public static OrderListFragment newInstance(int orderType, int orderStatus) {
		return newInstanceOfType(orderType, orderStatus, false);
	}

	public static OrderListFragment newInstanceWithShowComm(int orderType, int showComm, int orderStatus) {
		return newFullInstance(orderType, orderStatus, showComm, false);
	}

	/**
	 * With isSearch true, shouldRefreshOnCreate returns false and the list waits for setKeyword
	 * before its first load.
	 */
	public static OrderListFragment newInstanceOfType(int orderType, int orderStatus, boolean isSearch) {
		return newFullInstance(orderType, orderStatus, 0, isSearch);
	}

	/**
	 * Sets only the status and the supply flag; requestPage tests the supply flag first, so this
	 * instance always takes the supply endpoint.
	 */
	public static OrderListFragment newSupplyInstance(int orderStatus) {
		OrderListFragment fragment = new OrderListFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_STATUS, orderStatus);
		args.putBoolean(KEY_FOR_SUPPLY, true);
		fragment.setArguments(args);
		return fragment;
	}

	public static OrderListFragment newFullInstance(int orderType, int orderStatus, int show, boolean isSearch) {
		OrderListFragment fragment = new OrderListFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_SEARCH, isSearch);
		args.putInt(KEY_TYPE, orderType);
		args.putInt(KEY_STATUS, orderStatus);
		args.putInt(KEY_SHOW_COMM, show);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Leaves orderStatus at 0. Any refundStatus above 0 sends requestPage into the refund branch.
	 */
	public static OrderListFragment newRefundInstance(int orderType, int refundStatus) {
		OrderListFragment fragment = new OrderListFragment();
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, orderType);
		args.putInt(KEY_REFUND_STATUS, refundStatus);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public OrderListPresenter2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>,
			OrderListView2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>> createPresenter() {
		return new OrderListPresenterImpl();
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		// Registration follows the view: it is made here and undone in onDestroyView, so a
		// fragment without a view gets no refresh broadcasts.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver,
				new IntentFilter(ACTION_ORDER_REFRESH));
		super.onViewCreated(rootView, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
		super.onDestroyView();
	}

	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(!ACTION_ORDER_REFRESH.equals(intent.getAction())) { return; }
			int tStatus = intent.getIntExtra(KEY_STATUS, 0);
			// The sender puts its own status in the intent and has already reloaded itself, so a
			// tab with that status skips; e.g. closing an order on a status-2 tab reloads the
			// other tabs but not any status-2 tab.
			if(orderStatus == tStatus) {
				return;
			}
			// The first flag is true only while the adapter has no rows yet.
			tryToRefresh(getOrCreateAdapter().getDataSize() <= 0, true);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null) {
			orderType = bundle.getInt(KEY_TYPE);
			orderStatus = bundle.getInt(KEY_STATUS);
			refundStatus = bundle.getInt(KEY_REFUND_STATUS);
			// Supply and refund instances never store this key, so they default to false and load
			// on creation.
			isSearch = bundle.getBoolean(KEY_SEARCH, false);
			showCommission = bundle.getInt(KEY_SHOW_COMM);
			isForSupply = bundle.getBoolean(KEY_FOR_SUPPLY);
		}
	}

	@Override
	protected boolean shouldRefreshOnCreate() {
		return !isSearch;
	}

	@Override
	public String getCacheKey() {
		// Joins user id, type, status, refund status, supply flag, commission flag and keyword, so
		// each tab and each search term keep their own cached pages; a null keyword becomes the
		// text null.
		return Application.getCurrentUserId() + "_" + "order_list" + orderType + "_" + Application.getCurrentUserId() +
				"_" + orderStatus + "_" + refundStatus + "_FS_" + isForSupply + "_SC_" + showCommission + "_" + mKeyword;
	}

	@Override
	public GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>> parseClientResponse(String json) {
		// The concrete subclass carries the generic argument Order in its superclass, which lets
		// Gson build Order objects instead of untyped maps.
		return new Gson().fromJson(json, OrderListResponse.class);
	}

	static class OrderListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>> {}

	@Override
	protected boolean isFullPage(int count) {
		// A page counts as full only with more than 3 rows, so a page of exactly 3 does not.
		return count >3;
	}

	@Override
	public void onGoodsClick(OrderGoods orderGoods) {//删除订单
		// Asks for confirmation, then passes this line to the presenter's deleteOrder2; success
		// comes back through onOrderDeleted.
		new CustomDialog.CustomDialogBuilder(getActivity()).setMessageText("确认删除该订单吗？")
				.setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				((OrderListPresenter2) presenter).deleteOrder2(orderGoods);
			}
		}).show();
	}

	@Override
	public void onCancelOrder(final OrderGoods orderGoods) {//取消订单
		// Reason set 20 is used when the current user is this order's buyer, otherwise set 30.
		Map<String, String> map = Application.getOrderReasons(orderGoods.getOrder()
				.getBuyerId() == Application.getCurrentUserId() ? 20 : 30);
		// Keys and values are filled in the same iteration order, so the tapped index shows
		// values[which] and sends keys[which]; e.g. tapping the third reason sends the third key.
		Iterator<String> iterator = map.keySet().iterator();
		final String[] keys = new String[map.size()];
		final String[] values = new String[map.size()];
		int i = 0;
		while(iterator.hasNext()) {
			String key = iterator.next();
			keys[i] = key;
			values[i++] = map.get(key);
		}
		new CustomDialog.CustomDialogBuilder(getActivity()).setTitle("取消订单").setItems(values,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The key must be numeric text, or Integer.parseInt throws
						// NumberFormatException; the last argument tells closeOrder whether the
						// buyer is the one closing.
						dialog.dismiss();
						((OrderListPresenter2) presenter).closeOrder(orderGoods, Integer.parseInt(keys[which]),
								orderGoods.getOrder().getBuyerId() == Application.getCurrentUserId());
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	public void onViewLogistics(OrderGoods orderGoods) {
		// The flag is false when the logistics number is null or empty; the consignee info is
		// passed as its toString text.
		ActivityNavigator.openLogisticsDetail(getActivity(), isForSupply, orderGoods.getOrder().getSerialNumber(),
				!TextUtils.isEmpty(orderGoods.getOrder().getLogisticsOrderNumber()),orderGoods.getOrder().getConsigneeInfo().toString());
	}

	@Override
	public void onOrderClick(final Order order) {//点击收货按钮
		// The presenter gets an empty second argument; success comes back through
		// onDeliveryConfirmed.
		new CustomDialog.CustomDialogBuilder(getActivity()).setMessageText("是否确认收货？").setNegativeButton(R
				.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((OrderListPresenter2) presenter).confirmDelivery2(order, "");
			}
		}).show();
	}

	@Override
	public void onRefundClick(OrderGoods orderGoods) {//点击退款
		// Opens the order detail; if it returns RESULT_OK, onActivityResult reloads this tab.
		ActivityNavigator.openOrderDetail(this, orderGoods.getOrder().getSerialNumber(), REQUEST_CODE_LOGISTICS);
	}

	@Override
	public void onShipOrder(OrderGoods orderGoods) {//供货商开始发货
		ActivityNavigator.openDeliverGoods(this, isForSupply,orderGoods.getOrder()
				.getSerialNumber(), REQUEST_CODE_REFUND);
	}

	@Override
	protected com.midatia.common.base.BaseListAdapter createAdapter() {
		// The adapter gets the type and supply flag for its rows, and this fragment as the
		// listener for its row buttons.
		return new OrderListAdapter(orderType, isForSupply, this);
	}

	@Override
	public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> requestPage(ApiService
			                                                                                                 apiService, int pageNumber, int pageSize) {
		// Branch order matters: the supply flag wins, then any refund status above 0, then any
		// commission flag above 0, then type 0 takes the call without a channel and any other type
		// takes the channel call. E.g. newInstanceWithShowComm(3, 1, 2) reaches the commission
		// branch and type 3 is not sent.
		if(isForSupply) {
			return apiService.getSoldOrderListSupply(pageNumber, pageSize, orderStatus, Application.getAccessToken(),
					Application.getCurrentUserId());
		} else if(refundStatus > 0) {
			if(orderType == 0) {
				return apiService.getSoldOrderListWithRefundStatusNoChannel(pageNumber, pageSize, mKeyword, refundStatus,
						Application.getAccessToken(), Application.getCurrentUserId());
			}
			return apiService.getSoldOrderListWithRefundStatus(pageNumber, pageSize, orderType, mKeyword,
					refundStatus,
					Application.getAccessToken(), Application.getCurrentUserId());
		} else if(showCommission > 0) {
			return apiService.getSoldOrderListDistributeWithoutChannel(pageNumber, pageSize, mKeyword,
					orderStatus, showCommission, Application.getAccessToken(), Application.getCurrentUserId());
		} else if(orderType == 0) {
			return apiService.getSoldOrderListWithoutChannel(pageNumber, pageSize, mKeyword, orderStatus,
					Application.getAccessToken(), Application.getCurrentUserId());
		}
		return apiService.getSoldOrderListWithChannel(pageNumber, pageSize, orderType, mKeyword, orderStatus,
				Application.getAccessToken(), Application.getCurrentUserId());
	}

	@Override
	public IPagerResult toPagerResult(GetBaseListResultClientResponse response) {//转化为统一模型
		// A failed response still returns a page object, but no rows, count or paging values are
		// set on it.
		GetBaseListPageResultV2<OrderGoods> result = new GetBaseListPageResultV2<>();
		GetBaseListResultV2<OrderGoods> pageResult = new GetBaseListResultV2<>();
		if(response.isOk()) {
			List<Order> orders = ((GetBaseListPageResultV2)response.getData()).getPage().getRows();
			pageResult.setCount(((GetBaseListPageResultV2)response.getData()).getPage().getCount());
			pageResult.setPageSize(((GetBaseListPageResultV2)response.getData()).getPage().getPageSize());
			pageResult.setPageNumber(((GetBaseListPageResultV2)response.getData()).getPage().getPageNumber());
			List<OrderGoods> realRows = new ArrayList<>();
			// Example: an order with lines of quantity 2 at price 150 and quantity 1 at price 300
			// gets goodsCount 3 and goodsSize 2, adds two rows and, if its amount is 0 or less,
			// gets amount 600.
			for(Order order : orders) {
				int totalGoodsCount = 0;
				int totalGoodsMoney = 0;
				List<OrderGoods> rows = order.getOrderProductList();
				// An order with no line list adds no rows and keeps its goods count and size; if
				// its amount is 0 or less it is set to 0.
				if(rows != null) {
					for(OrderGoods row : rows) {
						totalGoodsCount += row.getQuantity();
						totalGoodsMoney += row.getQuantity() * row.getPrice();
					}
					order.setGoodsCount(totalGoodsCount);
					for(OrderGoods row : rows) {
						// The row handlers above read order fields through getOrder(), so each row
						// must point back to its Order.
						row.setOrder(order);
						realRows.add(row);
					}
					order.setGoodsSize(rows.size());
				}
				if(order.getAmount() <= 0) {
					order.setAmount(totalGoodsMoney);
				}
			}
			pageResult.setRows(realRows);
		}
		result.setPage(pageResult);
		return result;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// Each row is an OrderGoods, so a tap opens the detail of its owning order; supply lists
		// also pass the supply flag to that screen.
		OrderGoods orderGoods = (OrderGoods) getOrCreateAdapter().getItem(position);
		if(orderGoods != null) {
			if(isForSupply) {
				ActivityNavigator.openOrderDetail(this, isForSupply, orderGoods.getOrder().getSerialNumber(),
						REQUEST_CODE_LOGISTICS);
			} else {
				ActivityNavigator.openOrderDetail(this, orderGoods.getOrder().getSerialNumber(),
						REQUEST_CODE_LOGISTICS);
			}
		}
	}

	@Override
	public void onOrderClosed(OrderGoods orderGoods) {
		Application.showToast("订单已取消");
		// Reloads this tab, then broadcasts so tabs with other statuses reload too; the two
		// sibling callbacks below follow the same steps.
		refresh(false);
		sendRefreshBroadcast();
	}

	@Override
	public void onDeliveryConfirmed(Order order) {
		Application.showToast("已确认收货");
		refresh(false);
		sendRefreshBroadcast();
	}

	@Override
	public void onOrderDeleted(OrderGoods orderGoods) {
		Application.showToast("订单已删除");
		refresh(false);
		sendRefreshBroadcast();
	}

	private void sendRefreshBroadcast() {
		// Carries this tab's status, and receivers with the same status skip the reload.
		Intent intent = new Intent(ACTION_ORDER_REFRESH);
		intent.putExtra(KEY_STATUS, orderStatus);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from either request code causes a reload; a cancelled screen leaves the
		// list as it is.
		if(resultCode == Activity.RESULT_OK) {
			if(requestCode == REQUEST_CODE_LOGISTICS || requestCode == REQUEST_CODE_REFUND) {
				refresh(false);
				sendRefreshBroadcast();
			}
		}
	}

	@Override
	public String getEmptyMessage() {
		return "没有找到相关订单！";
	}

	@Override
	protected boolean shouldShowDivider() {
		return false;
	}
}
