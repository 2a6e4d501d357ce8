/*
 * Data holder extending BaseLogisticsTemplate with a start amount and price, a step and step
 * price, a cities string and a type code; nothing here computes with these values.
 */
package com.m1248.android.mall.model;

public class LogisticsTemplateItem extends BaseLogisticsTemplate{
    private int start;
    /**
     * Cities are kept as one string, not a LimitCity list; no parsing happens in this class.
     */
    private String cities;
    private int type;
    private int stepPrice;
    private int step;
    private int startPrice;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStepPrice() {
        return stepPrice;
    }

    public void setStepPrice(int stepPrice) {
        this.stepPrice = stepPrice;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
