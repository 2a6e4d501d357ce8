/*
 * Result carrying one User under the name profile, read-only.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.User;

public class UpdateAccountInfoResult {
    private User profile;

    public User getProfile() {
        return profile;
    }
}
