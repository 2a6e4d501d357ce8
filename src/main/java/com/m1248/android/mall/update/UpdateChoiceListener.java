/*
 * Receives the user's update choice as an integer code.
 */
package com.m1248.android.mall.update;

public interface UpdateChoiceListener {
    void onClick(int code);
}
