package com.m1248.android.model.im;

/**
 * Empty class with no fields or methods; it carries no data.
 */
public class LevelInfo {
}
