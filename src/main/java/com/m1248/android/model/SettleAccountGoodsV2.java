/*
 * Read-only record of one settled goods line: serial number, title, thumbnail, price, quantity,
 * reward, remark, two status codes and creation time, exposed only through getters.
 */
package com.m1248.android.model;

public class SettleAccountGoodsV2 {
    private String serialNumber;
    private String title;
    private String thumbnail;
    private long price;
    private int quantity;
    private long reward;
    private String remark;
    /**
     * status and orderStatus are two independent integer codes; nothing in this class relates one
     * to the other.
     */
    private int status;
    private int orderStatus;
    private String createTime;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getReward() {
        return reward;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }
}
