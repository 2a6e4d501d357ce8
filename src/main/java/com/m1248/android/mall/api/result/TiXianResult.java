/*
 * Result holding a serial number and a creation time, both kept as plain strings.
 */
package com.m1248.android.mall.api.result;

public class TiXianResult {
    private String serialNumber;
    private String createTime;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getCreateTime() {
        return createTime;
    }
}
