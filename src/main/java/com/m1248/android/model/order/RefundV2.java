/*
 * Refund details of an order: its kind, status code, amount, reason and the list of RefundRemark
 * notes, all read-only.
 */
package com.m1248.android.model.order;

import java.util.List;

/**
 * type 10 仅退款, 20 退货退款; fee in fen.
 */
public class RefundV2 {
    private int type;
    private int status;
    /**
     * A long count of fen, so 1250 means 12.50 yuan.
     */
    private long fee;
    private String reason;
    private List<RefundRemark> remarks;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public long getFee() {
        return fee;
    }

    public String getReason() {
        return reason;
    }

    public List<RefundRemark> getRemarks() {
        return remarks;
    }
}
