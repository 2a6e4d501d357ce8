/*
 * Groups a Logistics record with an Order and a GrouponOrder named team. The three fields are
 * independent. Nothing here requires any of them or chooses between order and team, so either may
 * be null.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.order.Logistics;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.groupon.GrouponOrder;

public class GetLogisticsDetailResult {

    private Logistics logistics;
    private Order order;
    private GrouponOrder team;


    public Logistics getLogistics() {
        return logistics;
    }

    public void setLogistics(Logistics logistics) {
        this.logistics = logistics;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public GrouponOrder getTeam() {
        return team;
    }

    public void setTeam(GrouponOrder team) {
        this.team = team;
    }

}
