/*
 * Carries two facts about a user's relation: an agent membership flag and a LevelInfo object, each
 * stored and returned unchanged by its accessors.
 */
package com.m1248.android.model.im;

public class UserRelationInfo {

    private boolean isAgentMenber;
    private LevelInfo levelInfo;

    public boolean isAgentMenber() {
        return isAgentMenber;
    }

    public void setAgentMenber(boolean agentMenber) {
        isAgentMenber = agentMenber;
    }

    public LevelInfo getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(LevelInfo levelInfo) {
        this.levelInfo = levelInfo;
    }
}
