package com.m1248.android.mall.api.result;

import com.m1248.android.model.Express;
import com.m1248.android.model.address.Consignee;
import com.m1248.android.model.address.ShopAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * What the deliver screen needs: buyers, express companies and the shop's shipping addresses.
 */
public class GetPrepareDeliverGoodsResult {
    private List<Buyer> buyerList;
    private long expressId;
    private ArrayList<Express> expressList;
    private List<ShopAddress> shippingAddressList;

    public List<Buyer> getBuyerList() {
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
     * A buyer: the consignee with the buyer's orders, and the team number of a group buy.
     */
    public static class Buyer {
        private Consignee consignee;
        private String teamNumber;

        public Consignee getConsignee() {
            return consignee;
        }

        public String getTeamNumber() {
            return teamNumber;
        }
    }
}
