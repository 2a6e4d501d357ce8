package com.midatia.common.widget;

import android.content.Context;

public class WaitDialogFactory {

    public static WaitDialog create(Context context, String message) {
        WaitDialog dialog = new WaitDialog(context);
        dialog.setMessage(message);
        return dialog;
    }
}
