package com.m1248.android.model;

import com.m1248.android.model.address.Consignee;

/**
 * One delivery sent as JSON: the order's serial number, the express number, and for a group
 * buy the team number and consignee.
 */
public class DeliverInfo {
    private String serialNumber;
    private String expressNumber;
    private String teamNumber;
    private Consignee consignee;
    private String remark;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
