/*
 * Shows a bottom-anchored dialog, stretched to the full display width, that offers camera, library
 * and cancel rows. The camera and library rows report options 0 and 1 through the choose callback.
 * The cancel row notifies the optional cancel callback, which stays null unless setCancelCallback
 * is called. Every row dismisses the dialog after its callback, and it still dismisses when no
 * callback is set. The layout is inflated and bound in the constructor, so clicks are wired before
 * the dialog is first shown.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.R;

public class ChooseImageFromDialog extends Dialog {
    private ImageChooseCallback chooseCallback;
    private ImageCancelCallback cancelCallback;

    public void setCancelCallback(ImageCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public ChooseImageFromDialog(Context context, ImageChooseCallback callback) {
        super(context, R.style.Widget_Dialog_Bottom);
        init(context);
        this.chooseCallback = callback;
    }

    private void init(Context context) {
        // A window feature must be requested before any content is added, or Android throws, so
        // this call has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_choose_image_from, null);
        // Binds against the freshly inflated view rather than the window, whose decor view does
        // not yet contain these rows.
        ButterKnife.bind(this, v);
        setContentView(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown; pinning the window to the bottom and
        // setting its width to the display width in pixels makes it span the screen edge to edge.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.tv_camera)
    void clickCamera() {
        if (chooseCallback != null) {
            // Option 0 means camera; the library row reports 1.
            chooseCallback.choose(0);
        }
        // Dismissal follows the callback, so the callback runs while the dialog is still showing.
        dismiss();
    }

    @OnClick(R.id.tv_library)
    void clickLibrary() {
        if (chooseCallback != null) {
            chooseCallback.choose(1);
        }
        dismiss();
    }

    public interface ImageChooseCallback {
        void choose(int option);
    }

    public interface ImageCancelCallback {
        void onCancel();
    }
}
