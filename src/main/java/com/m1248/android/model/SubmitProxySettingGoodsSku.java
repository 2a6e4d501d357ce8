/*
 * Holds one SKU's price, settlement price, guaranteed profit and reward values as plain fields
 * with getters and setters. It matches the per-SKU values of ProxySettingGoods.AgentProduct,
 * leaves out its shop, product and spec fields, and adds a third agent reward.
 */
package com.m1248.android.model;

public class SubmitProxySettingGoodsSku {

    private int skuId;
    private int price;
    private int firstLevelReward;
    private int secondLevelReward;
    /**
     * Independent of the reward fields; no setter keeps the flag and the level reward values in
     * step.
     */
    private boolean hasLevelReward;
    private int guaranteeProfit;
    private int firstAgentReward;
    private int secondAgentReward;
    /**
     * AgentProduct has no such field, so a value built only from an AgentProduct leaves this at
     * the int default 0.
     */
    private int thirdAgentReward;
    private int settlementPrice;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getFirstLevelReward() {
        return firstLevelReward;
    }

    public void setFirstLevelReward(int firstLevelReward) {
        this.firstLevelReward = firstLevelReward;
    }

    public int getSecondLevelReward() {
        return secondLevelReward;
    }

    public void setSecondLevelReward(int secondLevelReward) {
        this.secondLevelReward = secondLevelReward;
    }

    public boolean isHasLevelReward() {
        return hasLevelReward;
    }

    public void setHasLevelReward(boolean hasLevelReward) {
        this.hasLevelReward = hasLevelReward;
    }

    public int getGuaranteeProfit() {
        return guaranteeProfit;
    }

    public void setGuaranteeProfit(int guaranteeProfit) {
        this.guaranteeProfit = guaranteeProfit;
    }

    public int getFirstAgentReward() {
        return firstAgentReward;
    }

    public void setFirstAgentReward(int firstAgentReward) {
        this.firstAgentReward = firstAgentReward;
    }

    public int getSecondAgentReward() {
        return secondAgentReward;
    }

    public void setSecondAgentReward(int secondAgentReward) {
        this.secondAgentReward = secondAgentReward;
    }

    public int getThirdAgentReward() {
        return thirdAgentReward;
    }

    public void setThirdAgentReward(int thirdAgentReward) {
        this.thirdAgentReward = thirdAgentReward;
    }

    public int getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(int settlementPrice) {
        this.settlementPrice = settlementPrice;
    }
}
