/*
 * Holds the pricing and reward figures for one SKU as a plain mutable bean with no logic. Every
 * field is reachable only through its getter and setter pair, and each setter stores the value
 * exactly as passed, with no checks and no link to any other field. Fields never set keep Java
 * defaults: 0 for the int figures, null for skuSpecs and false for hasLevelReward, so a caller
 * cannot tell "unset" from a real zero.
 */
package com.m1248.android.model;

/**
 * No constructor is declared, so instances start from the implicit no-argument one and are filled
 * field by field afterwards.
 */
public class ProxyReward {

    /**
     * Stored separately from price; nothing here derives one from the other, so any relation
     * between them is up to the caller.
     */
    private int settlementPrice;
    /**
     * The five agent rewards, first to fifth, are independent ints; setting one leaves the others
     * and the matching level prices unchanged.
     */
    private int firstAgentReward;
    private int secondLevelPrice;
    private int thirdAgentReward;
    /**
     * The five level prices, first to fifth, are declared out of order, so search by name rather
     * than by position.
     */
    private int firstLevelPrice;
    private int fourthLevelPrice;
    /**
     * Held as an int, so identifiers beyond Integer.MAX_VALUE cannot be stored.
     */
    private int skuId;
    private int fifthAgentReward;
    private int price;
    private int fourthAgentReward;
    private int fifthLevelPrice;
    private int secondAgentReward;
    private int thirdLevelPrice;
    private int guaranteeProfit;

    public int getFirstAgentReward() {
        return firstAgentReward;
    }

    public void setFirstAgentReward(int firstAgentReward) {
        this.firstAgentReward = firstAgentReward;
    }

    public int getThirdLevelPrice() {
        return thirdLevelPrice;
    }

    public void setThirdLevelPrice(int thirdLevelPrice) {
        this.thirdLevelPrice = thirdLevelPrice;
    }

    public int getFirstLevelReward() {
        return firstLevelReward;
    }

    public void setFirstLevelReward(int firstLevelReward) {
        this.firstLevelReward = firstLevelReward;
    }

    public int getFifthAgentReward() {
        return fifthAgentReward;
    }

    public void setFifthAgentReward(int fifthAgentReward) {
        this.fifthAgentReward = fifthAgentReward;
    }

    public int getThirdAgentReward() {
        return thirdAgentReward;
    }

    public void setThirdAgentReward(int thirdAgentReward) {
        this.thirdAgentReward = thirdAgentReward;
    }

    public int getFourthAgentReward() {
        return fourthAgentReward;
    }

    public void setFourthAgentReward(int fourthAgentReward) {
        this.fourthAgentReward = fourthAgentReward;
    }

    public int getFirstLevelPrice() {
        return firstLevelPrice;
    }

    public void setFirstLevelPrice(int firstLevelPrice) {
        this.firstLevelPrice = firstLevelPrice;
    }

    public int getFifthLevelPrice() {
        return fifthLevelPrice;
    }

    public void setFifthLevelPrice(int fifthLevelPrice) {
        this.fifthLevelPrice = fifthLevelPrice;
    }

    public int getFourthLevelPrice() {
        return fourthLevelPrice;
    }

    public void setFourthLevelPrice(int fourthLevelPrice) {
        this.fourthLevelPrice = fourthLevelPrice;
    }

    public int getGuaranteeProfit() {
        return guaranteeProfit;
    }

    public void setGuaranteeProfit(int guaranteeProfit) {
        this.guaranteeProfit = guaranteeProfit;
    }

    public int getSecondAgentReward() {
        return secondAgentReward;
    }

    public void setSecondAgentReward(int secondAgentReward) {
        this.secondAgentReward = secondAgentReward;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSecondLevelPrice() {
        return secondLevelPrice;
    }

    public void setSecondLevelPrice(int secondLevelPrice) {
        this.secondLevelPrice = secondLevelPrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuSpecs() {
        return skuSpecs;
    }

    public void setSkuSpecs(String skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    public int getSecondLevelReward() {
        return secondLevelReward;
    }

    public void setSecondLevelReward(int secondLevelReward) {
        this.secondLevelReward = secondLevelReward;
    }

    public int getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(int settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    /**
     * The is-prefix is the JavaBeans form for a boolean read, so introspection sees a property
     * named hasLevelReward.
     */
    public boolean isHasLevelReward() {
        return hasLevelReward;
    }

    public void setHasLevelReward(boolean hasLevelReward) {
        this.hasLevelReward = hasLevelReward;
    }

    /**
     * These two level rewards sit apart from the five agent rewards and are not tied to
     * hasLevelReward, which is stored on its own.
     */
    private int firstLevelReward;

    private int secondLevelReward;

    /**
     * The only String field, null until set; readers must handle that before using it.
     */
    private String skuSpecs;


    private boolean hasLevelReward;




}
