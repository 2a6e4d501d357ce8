package com.m1248.android.mall.util;

import android.text.TextUtils;
import android.widget.EditText;

import com.m1248.android.mall.Application;
import com.midatia.common.kit.util.KeyboardUtils;

/**
 * Reads whole-number fields the way MoneyFormatter reads amounts.
 */
public class InputUtils {

    public static int getPositiveInt(EditText editText) {
        return getPositiveIntOrShowHint(editText, null);
    }

    /**
     * Returns the number typed, or -1 when the field is empty, not a whole number or not positive.
     * On -1 it shows a toast and focuses the field with the keyboard up; an empty field toasts the
     * hint argument, falling back to the field's own hint.
     */
    public static int getPositiveIntOrShowHint(EditText editText, String hint) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return reject(editText, TextUtils.isEmpty(hint) ? editText.getHint().toString() : hint);
        }
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return reject(editText, "您输入的数量不合法,请重新输入");
        }
        if (value <= 0) {
            return reject(editText, "您输入的数量不合法,请重新输入");
        }
        return value;
    }

    private static int reject(EditText editText, String message) {
        Application.showToast(message);
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText);
        return -1;
    }
}
