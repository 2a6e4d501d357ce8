/*
 * Shared base for logistics template rows, holding only the formatted location string that
 * LogisticsTemplateItem and LogisticsTemplateExtra inherit.
 */
package com.m1248.android.mall.model;

public class BaseLogisticsTemplate {
    private String formatLocation;

    public String getFormatLocation() {
        return formatLocation;
    }

    public void setFormatLocation(String formatLocation) {
        this.formatLocation = formatLocation;
    }
}
