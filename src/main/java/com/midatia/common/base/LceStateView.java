package com.midatia.common.base;

import android.view.View;

/**
 * The view with id lce_view: it shows loading, empty and error states over the content view and
 * hides itself to reveal the content.
 */
public interface LceStateView {

    void showLoading(View contentView);

    void hide(View contentView);

    void showEmpty(View contentView, String message);

    void showError(View contentView, String message, int errorCode);

    boolean isLoading();
}
