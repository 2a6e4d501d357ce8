/*
 * Plain data holder extending BaseLogisticsTemplate with a Condition, a cities string, a result
 * price, a type code and extra text; it has no logic and, unlike the Limit classes, is not
 * Parcelable.
 */
package com.m1248.android.mall.model;

public class LogisticsTemplateExtra extends BaseLogisticsTemplate{
    /**
     * Nested value object that stays null until set, so readers must check it before calling
     * getLeastAmount or getSteps.
     */
    private Condition condition;
    private String cities;
    private int resultPrice;
    private int type;
    private String extraInfo;

    public Condition getCondition() {
        return condition;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public int getResultPrice() {
        return resultPrice;
    }

    public void setResultPrice(int resultPrice) {
        this.resultPrice = resultPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Static nested, so it can be created without an outer LogisticsTemplateExtra; it holds two
     * ints with no checks on their range.
     */
    public static class Condition{
        private int leastAmount;
        private int steps;

        public int getLeastAmount() {
            return leastAmount;
        }

        public void setLeastAmount(int leastAmount) {
            this.leastAmount = leastAmount;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }
    }
}
