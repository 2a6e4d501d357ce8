/*
 * Wraps one CircleMember in a mutable holder; getCurrentMember returns null until setCurrentMember
 * stores one.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.circle.CircleMember;

public class JoinCircleResult {
    private CircleMember currentMember;

    public CircleMember getCurrentMember() {
        return currentMember;
    }

    public void setCurrentMember(CircleMember currentMember) {
        this.currentMember = currentMember;
    }
}
