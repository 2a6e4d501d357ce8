package com.m1248.android.model.settlementcenter;

/**
 * Empty class with no fields or methods, so it carries no data.
 */
public class SCLogisticsItem {
}
