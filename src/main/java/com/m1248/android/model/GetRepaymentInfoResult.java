/*
 * Holds a count in loanSize and an amount in loanMoney as a plain bean. The amount is a long, so
 * it can exceed the int range used for the count.
 */
package com.m1248.android.model;

/**
 * @package com.m1248.android.model
 */
public class GetRepaymentInfoResult {
    /**
     * 笔数
     */
    private int loanSize;
    /**
     * 金额
     */
    private long loanMoney;

    public GetRepaymentInfoResult() {
    }

    public long getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(long loanMoney) {
        this.loanMoney = loanMoney;
    }

    public int getLoanSize() {
        return loanSize;
    }

    public void setLoanSize(int loanSize) {
        this.loanSize = loanSize;
    }
}
