/*
 * Empty model class with no fields, methods or parcelling.
 */
package com.m1248.android.model;

public class MessagePayback {}
