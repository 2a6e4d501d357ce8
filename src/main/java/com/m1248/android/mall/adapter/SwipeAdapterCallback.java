package com.m1248.android.mall.adapter;

/**
 * What a list with swipeable rows answers about moving, dismissing and swiping its rows.
 */
public interface SwipeAdapterCallback {

    /**
     * True when the row at fromPosition was moved to toPosition.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    default boolean canDismiss(int position) {
        return false;
    }

    default boolean isItemSwipeable(int position) {
        return false;
    }
}
