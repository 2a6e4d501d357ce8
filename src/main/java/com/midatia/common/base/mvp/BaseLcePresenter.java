package com.midatia.common.base.mvp;

/**
 * Presenter of a screen that also shows a wait dialog.
 */
public interface BaseLcePresenter<V extends WaitDialogView> extends BasePresenter<V> {
}
