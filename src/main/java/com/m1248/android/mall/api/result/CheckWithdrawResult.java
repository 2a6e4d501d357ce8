/*
 * Holds one boolean flag, hasWithdraw, which defaults to false when nothing sets it.
 */
package com.m1248.android.mall.api.result;

public class CheckWithdrawResult {
    private boolean hasWithdraw;

    public boolean isHasWithdraw() {
        return hasWithdraw;
    }

    public void setHasWithdraw(boolean hasWithdraw) {
        this.hasWithdraw = hasWithdraw;
    }
}
