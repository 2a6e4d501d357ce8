/*
 * Holds the signed-in user with two shop fields, currentShop and shop, which are separate fields
 * of the same type. It also holds a Verify block of status values and an opinion text. Each field
 * is returned as held, so any of them reads null when unset.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.User;
import com.m1248.android.model.shop.ShopStringAddr;

/**
 * The signed-in user with the current shop and the shop's verification.
 */
public class GetCurrentUserResult {
    private User currentUser;
    private ShopStringAddr currentShop;
    /**
     * Separate from currentShop; nothing here links or copies one into the other.
     */
    private ShopStringAddr shop;
    private Verify verify;

    public User getCurrentUser() {
        return currentUser;
    }

    public ShopStringAddr getCurrentShop() {
        return currentShop;
    }

    public ShopStringAddr getShop() {
        return shop;
    }

    public Verify getVerify() {
        return verify;
    }

    /**
     * Holds numeric status codes whose meaning this class does not define, and an opinion text.
     */
    public static class Verify {
        private int status;
        private int businessTypeAuditStatus;
        private String businessTypeApproveOpinion;

        public int getStatus() {
            return status;
        }

        public int getBusinessTypeAuditStatus() {
            return businessTypeAuditStatus;
        }

        public String getBusinessTypeApproveOpinion() {
            return businessTypeApproveOpinion;
        }
    }
}
