/*
 * A Dialog built in code from a title, a row of six equal-width boxes and a three-column
 * GridLayout of twelve buttons. Digit keys call addDigit and the delete key calls deleteDigit.
 * Together they keep the boxes in step with the password buffer, so box i shows a dot exactly when
 * i < password.length(). Reaching six digits dismisses the dialog and then hands the string to the
 * listener. The buffer is never cleared in this class, and addDigit ignores any key once it is
 * full.
 */
package com.m1248.android.mall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Takes the six-digit pay password on its own number pad. Each digit shows as a dot in one of six
 * boxes; the sixth digit closes the dialog and hands the password to the listener.
 */
public class PayKeyboardDialog extends Dialog {

    private static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private PasswordListener passwordListener;

    public PayKeyboardDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        LinearLayout boxRow = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));
            // Width 0 with weight 1 splits the row evenly; the 96 height and the margins are raw
            // pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 96, 1);
            lp.setMargins(4, 4, 4, 4);
            boxRow.addView(boxes[i], lp);
        }
        root.addView(boxRow);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        // The empty label is a spacer that keeps 0 in the middle column under 8.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (final String label : labels) {
            Button key = new Button(context);
            key.setText(label);
            // Only the blank spacer is disabled.
            key.setEnabled(!label.isEmpty());
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("删除".equals(label)) {
                        deleteDigit();
                    } else {
                        addDigit(label);
                    }
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Each key takes a third of the screen width, so the three columns span it.
            lp.width = context.getResources().getDisplayMetrics().widthPixels / 3;
            keys.addView(key, lp);
        }
        root.addView(keys);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    private void addDigit(String digit) {
        // Keys pressed after the sixth digit are ignored.
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(digit);
        // length() - 1 is the index of the digit just added: the third digit puts a dot in
        // boxes[2].
        boxes[password.length() - 1].setText("●");
        if (password.length() == LENGTH) {
            // Dismissal comes before the callback, so the listener runs with the dialog already
            // closing.
            dismiss();
            if (passwordListener != null) {
                passwordListener.onPasswordComplete(password.toString());
            }
        }
    }

    private void deleteDigit() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            // After the delete, length() is the index of the removed digit's box: going from 3
            // digits to 2 clears boxes[2].
            boxes[password.length()].setText("");
        }
    }

    public interface PasswordListener {
        void onPasswordComplete(String password);
    }
}
