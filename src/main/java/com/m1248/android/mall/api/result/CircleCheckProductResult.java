/*
 * Holds one boolean flag for whether a community product exists. Being a primitive, it reads false
 * when never set, the same as an explicit false.
 */
package com.m1248.android.mall.api.result;

public class CircleCheckProductResult {

    /**
     * isCommunityProductExist : true
     */

    private boolean isCommunityProductExist;

    public boolean isCommunityProductExist() {
        return isCommunityProductExist;
    }

    public void setCommunityProductExist(boolean communityProductExist) {
        isCommunityProductExist = communityProductExist;
    }
}
