/*
 * Groups three summary figures: a nested paid-order block and two int counts. It is a plain holder
 * with no Parcelable support, so it can't be put in an Intent or Bundle as it is; values are set
 * and read only through the getters and setters.
 */
package com.m1248.android.mall.model;

public class ProxySummary {
    /**
     * Stays null until setAgentPaidOrder is called, so callers of getAgentPaidOrder must handle
     * null before reading its counts.
     */
    private AgentPaidOrder agentPaidOrder;
    private int allUserAgentCount;
    private int nextUserAgentCount;

    public AgentPaidOrder getAgentPaidOrder() {
        return agentPaidOrder;
    }

    public void setAgentPaidOrder(AgentPaidOrder agentPaidOrder) {
        this.agentPaidOrder = agentPaidOrder;
    }

    public int getAllUserAgentCount() {
        return allUserAgentCount;
    }

    public void setAllUserAgentCount(int allUserAgentCount) {
        this.allUserAgentCount = allUserAgentCount;
    }

    public int getNextUserAgentCount() {
        return nextUserAgentCount;
    }

    public void setNextUserAgentCount(int nextUserAgentCount) {
        this.nextUserAgentCount = nextUserAgentCount;
    }

    /**
     * Static nested holder of four int counts, usable without a ProxySummary instance. Unset
     * counts read as 0, so a missing block and an all-zero block look the same once accessed
     * through defaults.
     */
    public static class AgentPaidOrder {
        private int orderCount;
        private int moneyCount;
        private int userCount;
        private int orderProductCount;

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getMoneyCount() {
            return moneyCount;
        }

        public void setMoneyCount(int moneyCount) {
            this.moneyCount = moneyCount;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getOrderProductCount() {
            return orderProductCount;
        }

        public void setOrderProductCount(int orderProductCount) {
            this.orderProductCount = orderProductCount;
        }
    }
}
