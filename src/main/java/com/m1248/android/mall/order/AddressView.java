/*
 * View for the address form, told when a save succeeds.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.base.list.BaseView;

public interface AddressView extends BaseView {

  void onAddressSaved();
}
