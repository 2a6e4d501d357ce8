/*
 * Result with one int, seconds, exposed read-only; nothing here sets it.
 */
package com.m1248.android.mall.api.result;

public class GetRegCodeResult {
    private int seconds;

    public int getSeconds() {
        return seconds;
    }
}
