/*
 * Result holding a token string and the current User, both exposed read-only.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.User;

public class SignUpResult {
    private String token;
    private User currentUser;

    public String getToken() {
        return token;
    }

    public User getCurrentUser() {
        return currentUser;
    }
}
