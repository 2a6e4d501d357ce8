/*
 * Declares an empty class: it has no fields, constructors or methods beyond those inherited from
 * Object.
 */
package com.m1248.android.mall.model;

public class WaitAccount {
}
