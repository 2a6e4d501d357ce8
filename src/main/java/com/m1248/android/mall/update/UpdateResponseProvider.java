/*
 * Supplies the current update response to whoever needs it.
 */
package com.m1248.android.mall.update;

public interface UpdateResponseProvider {
    UpdateResponse getResponse();
}
