/*
 * Holds the withdrawal details from a response: a balance, a lower limit, a fixed amount, a flag
 * for whether a withdrawal happened today, and the bank to pay into. Each field has one plain
 * getter and setter and no logic or checks. The ints default to 0, the flag to false and the bank
 * to null until they are set.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.BankInfo;

public class GetWithdrawInfoResult {

  private int balance;
  private int amountLowerLimit;
  private int fixedAmount;
  private boolean isWithdrawedToday;
  private BankInfo balancingBank;

  public int getBalance() {
    return balance;
  }

  public void setBalance(int balance) {
    this.balance = balance;
  }

  public int getAmountLowerLimit() {
    return amountLowerLimit;
  }

  public void setAmountLowerLimit(int amountLowerLimit) {
    this.amountLowerLimit = amountLowerLimit;
  }

  public int getFixedAmount() {
    return fixedAmount;
  }

  public void setFixedAmount(int fixedAmount) {
    this.fixedAmount = fixedAmount;
  }

  /**
   * The getter keeps the field's whole name after its own "is" prefix, matching
   * setIsWithdrawedToday.
   */
  public boolean isIsWithdrawedToday() {
    return isWithdrawedToday;
  }

  public void setIsWithdrawedToday(boolean isWithdrawedToday) {
    this.isWithdrawedToday = isWithdrawedToday;
  }

  public BankInfo getBalancingBank() {
    return balancingBank;
  }

  public void setBalancingBank(BankInfo balancingBank) {
    this.balancingBank = balancingBank;
  }
}
