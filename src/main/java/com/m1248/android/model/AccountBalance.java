/*
 * Holds one shop's balance statistics as plain mutable fields, with a getter and a setter for each
 * field. Nothing here computes or checks a value, so each total is whatever a caller or a
 * deserializer stores. Amounts are int and ids are long. Times are kept as unparsed strings, so
 * any date parsing, formatting or comparison is left to the caller.
 */
package com.m1248.android.model;

/**
 * 店主余额实体
 * @package com.m1248.android.model
 */
public class AccountBalance {
    /**
     * id
     */
    private long id;
    /**
     * 当期自售的收入
     */
    private int daySelfReceive;
    /**
     * 临近有效期的自售分成(已除去赔付部分）
     */
    private int dayAffiliateFee;
    /**
     * 临近有效期的直销收入分成
     */
    private int daySelfFee;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 总收入
     */
    private int totalReceiveFee;
    /**
     * 总的分成收入，含自售和铺货分成
     */
    private int totalFee;
    /**
     * 统计日期
     */
    private String statedTime;
    /**
     * 店铺id
     */
    private long tinyShopId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 当期推广的收入分成
     */
    private int dayAffiliateReward;

    /**
     * The no-argument constructor leaves every amount and id at 0 and every string at null until
     * setters run. This lets a reflection-based mapper create the object first and fill the fields
     * afterwards.
     */
    public AccountBalance() {
    }

    public long getId() {

        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDaySelfReceive() {
        return daySelfReceive;
    }

    public void setDaySelfReceive(int daySelfReceive) {
        this.daySelfReceive = daySelfReceive;
    }

    public int getDayAffiliateFee() {
        return dayAffiliateFee;
    }

    public void setDayAffiliateFee(int dayAffiliateFee) {
        this.dayAffiliateFee = dayAffiliateFee;
    }

    public int getDaySelfFee() {
        return daySelfFee;
    }

    public void setDaySelfFee(int daySelfFee) {
        this.daySelfFee = daySelfFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTotalReceiveFee() {
        return totalReceiveFee;
    }

    public void setTotalReceiveFee(int totalReceiveFee) {
        this.totalReceiveFee = totalReceiveFee;
    }

    /**
     * Nothing ties totalFee to the day fields or to totalReceiveFee, so any sum built from these
     * getters must be computed by the caller. Because the amounts are int, a total above
     * 2147483647 cannot be stored.
     */
    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public String getStatedTime() {
        return statedTime;
    }

    public void setStatedTime(String statedTime) {
        this.statedTime = statedTime;
    }

    public long getTinyShopId() {
        return tinyShopId;
    }

    public void setTinyShopId(long tinyShopId) {
        this.tinyShopId = tinyShopId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public int getDayAffiliateReward() {
        return dayAffiliateReward;
    }

    public void setDayAffiliateReward(int dayAffiliateReward) {
        this.dayAffiliateReward = dayAffiliateReward;
    }

}
