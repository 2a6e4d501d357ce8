/*
 * Declares the session view, which adds nothing to the base view.
 */
package com.m1248.android.mall.session;

import com.m1248.android.mall.base.list.BaseView;

public interface SessionView
    extends BaseView {
}
