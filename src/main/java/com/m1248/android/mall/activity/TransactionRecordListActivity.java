/*
 * Shows the signed-in user's transaction records as a paged list built on BaseListClientActivity.
 * requestList fetches a page of orders, and convertToPagerResult turns that page into a page of
 * the orders' goods, so the adapter shows one row per goods item. Tapping a row opens the detail
 * screen with the serial number of the order that item belongs to. An OrderListPresenterImpl
 * drives the list, and this activity acts as its OrderListView.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import reactive.ApiCall;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.account.OrderListPresenter;
import com.m1248.android.mall.account.OrderListPresenterImpl;
import com.m1248.android.mall.account.OrderListView;
import com.m1248.android.mall.adapter.TransactionRecordListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;
import com.m1248.android.mall.activity.wallet.TransactionRecordDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:交易记录列表
 */
public class TransactionRecordListActivity extends BaseListClientActivity<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, OrderListView, OrderListPresenter> implements OrderListView {

    @Override
    @NonNull
    public OrderListPresenter createPresenter() {
        // The presenter comes from newTransactionRecordPresenter, which builds a new
        // OrderListPresenterImpl on every call.
        return newTransactionRecordPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new TransactionRecordListAdapter();
    }

    @NonNull
    public OrderListPresenter newTransactionRecordPresenter(){
        return new OrderListPresenterImpl();
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>
    requestList(ApiService apiService, int pageNo, int pageSize) {
        // The base class supplies the page number and size, while the access token and user id are
        // read on every request, so each page uses the current session.
        return apiService.getTransactionRecordList(pageNo,pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public IPagerResult convertToPagerResult(GetBaseListResultClientResponse repsone) {
        // The result is typed by OrderGoods even though the response holds Orders. The casts below
        // assume getData() is a GetBaseListPageResultV2 of Order. If the response is not ok,
        // setRows is never called and the page keeps its default fields.
        GetBaseListPageResultV2<OrderGoods> baseListPageResult = new GetBaseListPageResultV2<>();
        GetBaseListResultV2<OrderGoods> baseListResult = new GetBaseListResultV2<>();
        //处理返回数据
        if (repsone.isOk()){
            List<Order> rows = ((GetBaseListPageResultV2<Order>) repsone.getData()).getPage().getRows();
            // Count, page size and page number are copied from the order page, so they describe
            // orders while the rows describe goods. For example, one order with three items yields
            // three rows.
            baseListResult.setCount(((GetBaseListPageResultV2<Order>) repsone.getData()).getPage().getCount());
            baseListResult.setPageSize(((GetBaseListPageResultV2<Order>) repsone.getData()).getPage().getPageSize());
            baseListResult.setPageNumber(((GetBaseListPageResultV2<Order>) repsone.getData()).getPage().getPageNumber());

            //将订单展开为商品列表，每个商品关联其所属订单
            List<OrderGoods> goods = new ArrayList<OrderGoods>();
            for (Order row : rows) {
                List<OrderGoods> orderProductList = row.getOrderProductList();
                if (orderProductList!=null){
                    // Example: an order with items of quantity 2 and 3 gets a goods count of 5. An
                    // order whose product list is null is skipped and adds no rows.
                    int quantity = 0;
                    for (OrderGoods orderGoods:orderProductList) {
                        quantity +=orderGoods.getQuantity();
                    }
                    row.setGoodsCount(quantity);
                    for (OrderGoods item : orderProductList) {
                        // This back reference is what onItemClick later reads to get the serial
                        // number.
                        item.setOrder(row);
                        goods.add(item);
                    }
                }
            }
            baseListResult.setRows(goods);
        }
        // The page is attached even when the response failed, so callers always receive a page
        // object.
        baseListPageResult.setPage(baseListResult);
        return baseListPageResult;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("交易记录");
    }

    @Override
    public String getEmptyMessage() {
        return "暂无相关数据哦~";
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Positions index the flattened goods list that convertToPagerResult produced, not the
        // original orders.
        OrderGoods orderGoods = (OrderGoods) getAdapter().getItem(position);
        if (orderGoods!=null)
            TransactionRecordDetailActivity.start(this, orderGoods.getOrder().getSerialNumber());
    }
}
