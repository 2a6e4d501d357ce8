package com.m1248.android.model.message;

/**
 * Extra parameters of an order message: a group type code and a team id.
 */
public class MessageParam {
    private int groupType;
    private long teamId;

    public int getGroupType() {
        return groupType;
    }

    public long getTeamId() {
        return teamId;
    }
}
