/*
 * View notified once a profile field change has been saved.
 */
package com.m1248.android.mall.account3;

import com.m1248.android.mall.base.list.BaseView;

public interface ProfileFieldView extends BaseView {
    void onProfileUpdated();
}
