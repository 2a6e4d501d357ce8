/*
 * Describes one payment: seller, title, total, trade number, the order numbers being paid, which
 * kind of payment this is and which channel paid it, plus the result and any error text. It
 * implements Android Parcelable so it can be handed between components. CREATOR calls the Parcel
 * constructor, which reads the fields in the sequence writeToParcel writes them. The type field
 * takes the TYPE_ constants and payType takes the PAY_TYPE_ ones.
 */
package com.m1248.android.model.settlementcenter;

import android.os.Parcel;
import android.os.Parcelable;

public class SettlementPayInfo implements Parcelable {
    /**
     * Values for type. A new object starts at TYPE_COMMON through the field initializer, and
     * unparceling overwrites it with the stored value.
     */
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_REPAYMENT = 2;
    /**
     * 定金
     */
    public static final int TYPE_DEPOSIT = 3;
    private String seller;
    private String title;
    private long totalPrice;
    private String dateTime;
    private String tradeNo;
    private String[] payOrderNumbers;
    /**
     * 本次支付类型
     */
    private int type=TYPE_COMMON;
    private boolean payResult;
    private String payError;
    private int payType;
    private boolean forBuy;
    private String orderNumber;

    /**
     * Values for payType, spaced by ten. A new object's payType is 0, which matches none of them
     * until setPayType is called.
     */
    public static final int PAY_TYPE_WALLET = 10;
    public static final int PAY_TYPE_ALIPAY = 20;
    public static final int PAY_TYPE_WECHAT = 30;
    public static final int PAY_TYPE_CREDIT = 40;

    public SettlementPayInfo(){

    }

    /**
     * Must mirror writeToParcel step for step. createStringArray returns null if a null array was
     * written, and each of the two booleans comes back true for any non-zero byte.
     */
    protected SettlementPayInfo(Parcel in) {
        seller = in.readString();
        title = in.readString();
        totalPrice = in.readLong();
        dateTime = in.readString();
        tradeNo = in.readString();
        payOrderNumbers = in.createStringArray();
        type = in.readInt();
        payResult = in.readByte() != 0;
        payError = in.readString();
        payType = in.readInt();
        forBuy = in.readByte() != 0;
        orderNumber = in.readString();
    }

    /**
     * Booleans are written as the bytes 1 or 0 to pair with the != 0 checks on read. A new field
     * must be added here and in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seller);
        dest.writeString(title);
        dest.writeLong(totalPrice);
        dest.writeString(dateTime);
        dest.writeString(tradeNo);
        dest.writeStringArray(payOrderNumbers);
        dest.writeInt(type);
        dest.writeByte((byte) (payResult ? 1 : 0));
        dest.writeString(payError);
        dest.writeInt(payType);
        dest.writeByte((byte) (forBuy ? 1 : 0));
        dest.writeString(orderNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<SettlementPayInfo> CREATOR = new Creator<SettlementPayInfo>() {
        @Override
        public SettlementPayInfo createFromParcel(Parcel in) {
            return new SettlementPayInfo(in);
        }

        @Override
        public SettlementPayInfo[] newArray(int size) {
            return new SettlementPayInfo[size];
        }
    };

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Returns the array itself, not a copy, and it may be null.
     */
    public String[] getPayOrderNumbers() {
        return payOrderNumbers;
    }

    public void setPayOrderNumbers(String[] payOrderNumbers) {
        this.payOrderNumbers = payOrderNumbers;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }

    public String getPayError() {
        return payError;
    }

    public void setPayError(String payError) {
        this.payError = payError;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isForBuy() {
        return forBuy;
    }

    public void setForBuy(boolean forBuy) {
        this.forBuy = forBuy;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
