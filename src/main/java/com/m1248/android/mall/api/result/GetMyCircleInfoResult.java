/*
 * Holds two int counts, myCommunityCount and mySupplyAmount, and both default to 0.
 */
package com.m1248.android.mall.api.result;

public class GetMyCircleInfoResult {

    private int myCommunityCount;
    private int mySupplyAmount;


    public int getMyCommunityCount() {
        return myCommunityCount;
    }

    public void setMyCommunityCount(int myCommunityCount) {
        this.myCommunityCount = myCommunityCount;
    }

    /**
     * mySupplyAmount has a getter but no setter in this class.
     */
    public int getMySupplyAmount() {
        return mySupplyAmount;
    }
}
