/*
 * Lists the user's transaction records with one row per purchased item rather than per order. The
 * base list activity takes its adapter from createAdapter and its data from requestRecords, which
 * fetches orders using the access token and the current user id. toPageResult flattens each
 * order's goods into rows, links every row back to its order and stores the summed quantity on the
 * order. A tap on a row opens the detail screen for that row's order serial number.
 */
package com.m1248.android.mall.activity.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.TransactionRecordListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.mvp.transaction.TransactionListPresenter;
import com.m1248.android.mall.mvp.transaction.TransactionListPresenterImpl;
import com.m1248.android.mall.mvp.transaction.TransactionListView;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录列表
 */
public class TransactionRecordListActivity extends BaseListClientActivity<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, TransactionListView, TransactionListPresenter> implements TransactionListView {
    @NonNull
    @Override
    public TransactionListPresenter createPresenter() {
        return createListPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new TransactionRecordListAdapter();
    }

    @NonNull
    public TransactionListPresenter createListPresenter() {
        return new TransactionListPresenterImpl();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> requestRecords(ApiService apiService, int pageNumber, int pageSize) {
        // The page number and size come from the base list. The access token and user id are read
        // at request time.
        return apiService.getTransactionRecordList(pageNumber, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public IPagerResult toPageResult(GetBaseListResultClientResponse response) {
        // A page object is returned even for a failed response. In that case its list result keeps
        // default values and has no rows set.
        GetBaseListPageResultV2<OrderGoods> result = new GetBaseListPageResultV2<>();
        GetBaseListResultV2<OrderGoods> listResult = new GetBaseListResultV2<>();
        // Count, page size and page number are copied from the order page, so they describe orders
        // while the rows hold goods.
        if (response.isOk()) {
            List<Order> orders = ((GetBaseListPageResultV2<Order>) response.getData()).getPage().getRows();
            listResult.setCount(((GetBaseListPageResultV2<Order>) response.getData()).getPage().getCount());
            listResult.setPageSize(((GetBaseListPageResultV2<Order>) response.getData()).getPage().getPageSize());
            listResult.setPageNumber(((GetBaseListPageResultV2<Order>) response.getData()).getPage().getPageNumber());
            // each order's goods become separate list rows, linked back to their order
            List<OrderGoods> goodsList = new ArrayList<>();
            for (Order order : orders) {
                List<OrderGoods> goods = order.getOrderProductList();
                // Orders without a goods list add no rows and keep their goods count unchanged.
                if (goods != null) {
                    // Sums quantities, for example two goods with quantities 2 and 1 give a goods
                    // count of 3 and add two rows.
                    int goodsCount = 0;
                    for (OrderGoods g : goods) {
                        goodsCount += g.getQuantity();
                    }
                    order.setGoodsCount(goodsCount);
                    for (OrderGoods g : goods) {
                        // The back-link lets onItemClick reach the order's serial number from a
                        // goods row.
                        g.setOrder(order);
                        goodsList.add(g);
                    }
                }
            }
            listResult.setRows(goodsList);
        }
        result.setPage(listResult);
        return result;
    }

    @Override
    protected boolean isPagingEnabled() {
        // Returns false, which turns off paging in the base list.
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("交易记录");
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
    public String getEmptyText() {
        return "暂无相关数据哦~";
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        OrderGoods orderGoods = (OrderGoods) getAdapter().getItem(position);
        // A null item at the tapped position opens nothing.
        if (orderGoods != null) {
            // Uses the order set on the row in toPageResult to pick the serial number for the
            // detail screen.
            TransactionRecordDetailActivity.start(this, orderGoods.getOrder().getSerialNumber());
        }
    }
}
