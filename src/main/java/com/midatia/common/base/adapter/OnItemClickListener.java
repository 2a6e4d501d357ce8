package com.midatia.common.base.adapter;

import android.view.View;

/**
 * Click on an item of a menu/grid adapter.
 */
public interface OnItemClickListener {

    void onMenuItemClick(View view, int position);
}
