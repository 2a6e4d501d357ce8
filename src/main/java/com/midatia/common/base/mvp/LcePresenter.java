/*
 * Mosby presenter typed to an LceView; it adds no methods.
 */
package com.midatia.common.base.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface LcePresenter<V extends LceView> extends MvpPresenter<V> {
}
