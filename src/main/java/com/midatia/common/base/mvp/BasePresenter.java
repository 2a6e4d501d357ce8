package com.midatia.common.base.mvp;

/**
 * Presenter type BaseLceFragment binds to.
 */
public interface BasePresenter<V extends LceView> extends LcePresenter<V> {
}
