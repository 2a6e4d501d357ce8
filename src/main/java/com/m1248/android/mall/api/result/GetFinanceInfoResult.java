/*
 * Holds four int amounts, balance, fixedAmount, notStatedRewardAmount and withdrewingAmount, each
 * defaulting to 0. The first three have both getters and setters.
 */
package com.m1248.android.mall.api.result;

public class GetFinanceInfoResult {

    private int balance;
    private int fixedAmount;
    private int notStatedRewardAmount;
    private int withdrewingAmount;


    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(int fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public int getNotStatedRewardAmount() {
        return notStatedRewardAmount;
    }

    public void setNotStatedRewardAmount(int notStatedRewardAmount) {
        this.notStatedRewardAmount = notStatedRewardAmount;
    }

    /**
     * withdrewingAmount has a getter but no setter in this class, so code here can read it but not
     * assign it.
     */
    public int getWithdrewingAmount() {
        return withdrewingAmount;
    }
}
