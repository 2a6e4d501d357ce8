/*
 * Adds to Shop the address as a raw JSON string, a business type code and its info, use status,
 * usage end, server system time and sales channel, all read-only.
 */
package com.m1248.android.model.shop;

/**
 * A shop whose address comes as a JSON string (see ShopAddress).
 */
public class ShopStringAddr extends Shop {
    /**
     * Kept as unparsed text; turning it into a ShopAddress is left to the code that reads it.
     */
    private String address;
    private int businessType;
    private BusinessTypeInfo businessTypeInfo;
    private int useStatus;
    private String useEnd;
    private String systemTime;
    private int sellChannel;

    public String getAddress() {
        return address;
    }

    public int getBusinessType() {
        return businessType;
    }

    public BusinessTypeInfo getBusinessTypeInfo() {
        return businessTypeInfo;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public String getUseEnd() {
        return useEnd;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public int getSellChannel() {
        return sellChannel;
    }
}
