/*
 * Bundles a user's UserRelationInfo with a numeric partner shop id, held in plain fields behind
 * accessors that contain no logic.
 */
package com.m1248.android.model.im;

public class UserExData {
    private UserRelationInfo agentInfos;
    private long partnerShopId;

    public UserRelationInfo getAgentInfos() {
        return agentInfos;
    }

    public void setAgentInfos(UserRelationInfo agentInfos) {
        this.agentInfos = agentInfos;
    }

    public long getPartnerShopId() {
        return partnerShopId;
    }
}
