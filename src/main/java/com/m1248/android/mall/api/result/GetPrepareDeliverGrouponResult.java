/*
 * Holds the data for delivering group-buy orders: team entries with their orders, express
 * companies, a default expressId and the shop's shipping addresses. All of it is read through
 * getters only.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.Express;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.groupon.GrouponOrder;

import java.util.ArrayList;
import java.util.List;

public class GetPrepareDeliverGrouponResult {
    private List<BuyerInfo> buyerList;
    /**
     * A long id, which reads 0 when unset.
     */
    private long expressId;
    private ArrayList<Express> expressList;
    private List<ShopAddress> shippingAddressList;

    public List<BuyerInfo> getBuyerList() {
        return buyerList;
    }

    public long getExpressId() {
        return expressId;
    }

    public ArrayList<Express> getExpressList() {
        return expressList;
    }

    public List<ShopAddress> getShippingAddressList() {
        return shippingAddressList;
    }

    /**
     * A group buy team order with the orders to deliver.
     */
    public static class BuyerInfo extends GrouponOrder {
        private List<Order> orderList;

        public List<Order> getOrderList() {
            return orderList;
        }
    }
}
