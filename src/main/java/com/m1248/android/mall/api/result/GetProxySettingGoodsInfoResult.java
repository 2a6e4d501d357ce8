/*
 * Holds what the proxy setting screen loads: the product, an int fee rate and four reward shares.
 * The shares cover first and second agent and first and second level. Everything is read through
 * getters only.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.ProxySettingGoods;

public class GetProxySettingGoodsInfoResult {
    private ProxySettingGoods product;
    /**
     * An int, while the four shares below are doubles and can carry fractions such as 2.5.
     */
    private int feeRate;
    private AgentAutomaticProportion agentAutomaticProportion;

    public ProxySettingGoods getProduct() {
        return product;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public AgentAutomaticProportion getAgentAutomaticProportion() {
        return agentAutomaticProportion;
    }

    /**
     * Reward shares in percent.
     */
    public static class AgentAutomaticProportion {
        /**
         * A double reads 0.0 when unset.
         */
        private double firstAgentProportion;
        private double secondAgentProportion;
        private double firstLevelProportion;
        private double secondLevelProportion;

        public double getFirstAgentProportion() {
            return firstAgentProportion;
        }

        public double getSecondAgentProportion() {
            return secondAgentProportion;
        }

        public double getFirstLevelProportion() {
            return firstLevelProportion;
        }

        public double getSecondLevelProportion() {
            return secondLevelProportion;
        }
    }
}
