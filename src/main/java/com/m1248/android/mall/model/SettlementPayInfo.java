/*
 * Carries the details of one payment between screens as a Parcelable: who is paid, the title,
 * total price, time, trade and order numbers, which kind of payment and method it is, and its
 * outcome. writeToParcel writes each field to the Parcel, and the Parcel constructor reads them
 * back in the same order, so the two lists must change together. The int constants give the values
 * used for payType and type.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettlementPayInfo implements Parcelable{
    private String seller;
    private String title;
    private long totalPrice;
    private String dateTime;
    private String tradeNo;
    private String[] payOrderNumbers;
    /**
     * Starts as TYPE_COMMON. payType has no such default: it stays 0, which matches none of the
     * PAY_TYPE constants, until setPayType is called.
     */
    private int type = 1;
    private boolean payResult;
    private String payError;
    private int payType;
    private boolean forBuy;
    private String orderNumber;

    public static final int PAY_TYPE_WALLET = 10;
    public static final int PAY_TYPE_ALIPAY = 20;
    public static final int PAY_TYPE_WECHAT = 30;
    public static final int PAY_TYPE_CREDIT = 40;
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_REPAYMENT = 2;
    public static final int TYPE_DEPOSIT = 3;


    public SettlementPayInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one side but
     * not the other shifts every later read; for example, type would pick up bytes meant for
     * another field.
     */
    protected SettlementPayInfo(Parcel in) {
        seller = in.readString();
        title = in.readString();
        totalPrice = in.readLong();
        dateTime = in.readString();
        tradeNo = in.readString();
        // createStringArray pairs with writeStringArray and gives back null when a null array was
        // written.
        payOrderNumbers = in.createStringArray();
        type = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        payResult = in.readByte() != 0;
        payError = in.readString();
        payType = in.readInt();
        forBuy = in.readByte() != 0;
        orderNumber = in.readString();
    }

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
     * Android calls this to rebuild instances from a Parcel, for example from an Intent extra, and
     * it simply delegates to the Parcel constructor.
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

    public String[] getPayOrderNumbers() {
        // Returns the stored array itself, so changes the caller makes to it show in this object.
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
