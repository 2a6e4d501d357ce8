package com.midatia.common.base.mvp;

import android.content.DialogInterface;
import android.os.Bundle;

import com.midatia.common.widget.WaitDialog;

/**
 * An LCE view that can show a blocking wait dialog and create its API services.
 */
public interface WaitDialogView extends LceView {

    boolean isVisible();

    /**
     * False once the screen is destroyed.
     */
    boolean isAvailable();

    WaitDialog showWaitDialog();

    WaitDialog showWaitDialog(int messageId);

    WaitDialog showWaitDialog(int messageId, boolean cancelable);

    WaitDialog showWaitDialog(String message);

    WaitDialog showWaitDialog(String message, DialogInterface.OnCancelListener onCancelListener);

    WaitDialog showWaitDialog(int messageId, DialogInterface.OnCancelListener onCancelListener);

    WaitDialog showWaitDialog(String message, boolean cancelable);

    void hideWaitDialog();

    <API> API createApiService(Class<API> serviceClass);

    /**
     * A wait dialog is not restored with the screen, so it is dismissed before the state is saved.
     */
    static void saveInstanceState(WaitDialogView view, Bundle outState) {
        view.hideWaitDialog();
    }
}
