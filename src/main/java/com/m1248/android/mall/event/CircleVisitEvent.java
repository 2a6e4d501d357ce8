package com.m1248.android.mall.event;

/**
 * EventBus event: a circle detail was visited, so the circle lists reload.
 */
public class CircleVisitEvent {
}
