package com.m1248.android.mall.widget.wheel;

/**
 * Told each time the wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
