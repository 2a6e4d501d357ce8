/*
 * Bundles an Order, its OrderGoods in productList and a Logistics record, each with a plain getter
 * and setter. Nothing links the three, so the goods list is not checked against the order.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.order.Logistics;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;

import java.util.List;

public class GetOrderDetailResult {

    private Order order;
    private List<OrderGoods> productList;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<OrderGoods> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderGoods> productList) {
        this.productList = productList;
    }

    private Logistics logistics;

    public Logistics getLogistics() {
        return logistics;
    }

    public void setLogistics(Logistics logistics) {
        this.logistics = logistics;
    }

}
