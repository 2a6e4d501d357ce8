/*
 * Marker view contract for the manage screen, adding nothing to BaseView.
 */
package com.m1248.android.mall.webpage.presenter;

import com.m1248.android.mall.base.list.BaseView;

public interface ManageBaseView extends BaseView{
}
