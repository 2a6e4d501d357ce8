/*
 * Shows a confirmation dialog for quitting a circle. Confirm reports BUTTON_POSITIVE to the
 * caller's listener and leaves the dialog open. Cancel only dismisses it. The layout is inflated
 * and bound in the constructor.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.R;

public class CircleQuitDialog extends Dialog {
    private DialogInterface.OnClickListener clickCallback;

    public CircleQuitDialog(@NonNull Context context, DialogInterface.OnClickListener callback) {
        super(context, R.style.Widget_Dialog_Trans);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_circle_quit, null);
        ButterKnife.bind(this, root);
        setContentView(root);
        this.clickCallback = callback;
    }

    @OnClick(R.id.tv_positive)
    void clickPos() {
        // No dismiss here: the caller closes the dialog when its own handling finishes.
        if (clickCallback != null) clickCallback.onClick(this, DialogInterface.BUTTON_POSITIVE);
    }

    @OnClick(R.id.tv_negative)
    void clickNeg() {
        // Dismissal does not notify the listener.
        dismiss();
    }
}
