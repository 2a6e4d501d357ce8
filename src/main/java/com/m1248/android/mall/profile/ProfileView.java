/*
 * View contract for the profile screen, adding nothing to BaseView.
 */
package com.m1248.android.mall.profile;

import com.m1248.android.mall.base.list.BaseView;

public interface ProfileView extends BaseView {
}
