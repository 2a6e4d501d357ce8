/*
 * Read-only record of one settled goods item: its title, long price and creation time string, with
 * getters only.
 */
package com.m1248.android.model;

public class SettleAccountGoods {
    private String title;
    private long price;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public long getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }
}
