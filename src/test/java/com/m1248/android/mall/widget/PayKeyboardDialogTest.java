/*
 * Drives the payment keyboard dialog by clicking its buttons by label. It checks that the listener
 * gets the password only at the sixth digit and that the dialog then closes. The delete key
 * removes the last digit, so 1, 2, 3, 9, delete, 4, 5 leaves 12345, only five digits; nothing is
 * handed over and the dialog stays open until 6 completes 123456.
 */
package com.m1248.android.mall.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayKeyboardDialogTest {

    @Test
    public void sixthDigitHandsOverThePassword() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayKeyboardDialog dialog = new PayKeyboardDialog(activity);
        final List<String> passwords = new ArrayList<>();
        dialog.setPasswordListener(new PayKeyboardDialog.PasswordListener() {
            @Override
            public void onPasswordComplete(String password) {
                passwords.add(password);
            }
        });
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        for (String key : new String[]{"1", "2", "3", "9", "删除", "4", "5"}) {
            press(root, key);
        }
        assertTrue(passwords.isEmpty());
        assertTrue(dialog.isShowing());
        press(root, "6");
        assertEquals("123456", passwords.get(0));
        assertFalse(dialog.isShowing());
    }

    /**
     * Walks the view tree depth first and clicks every Button whose text equals the label, so a
     * label shared by two buttons would click both.
     */
    private static void press(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                press(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }
}
