/*
 * View notified once a gender change has been saved.
 */
package com.m1248.android.mall.account3;

import com.m1248.android.mall.base.list.BaseView;

public interface GenderView extends BaseView {
    void onProfileUpdated();
}
