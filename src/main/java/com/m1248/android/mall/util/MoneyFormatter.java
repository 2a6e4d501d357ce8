/*
 * Turns amounts stored in fen (hundredths of a yuan) into display strings, and parses yuan amounts
 * typed by the user back into fen. Each format method divides by 100 and applies one of the shared
 * DecimalFormat patterns. Each parse method returns -1 after showing a toast for empty,
 * non-numeric or out-of-range input.
 */
package com.m1248.android.mall.util;

import android.text.TextUtils;
import android.widget.EditText;

import com.m1248.android.mall.Application;
import com.midatia.common.kit.util.KeyboardUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyFormatter {

    /**
     * For 123456 fen the four patterns give "1,234.56", "1234.56", "1,235" and "1234.56". For 1990
     * fen the last pattern gives "19.9", and for 2000 fen it gives "20".
     */
    static DecimalFormat groupedTwoDecimalFormat = new DecimalFormat("#,##0.00");
    static DecimalFormat plainTwoDecimalFormat = new DecimalFormat("###0.00");
    static DecimalFormat groupedIntegerFormat = new DecimalFormat("#,##0");
    static DecimalFormat optionalDecimalFormat = new DecimalFormat("###0.##");

    public static String formatYuanPrice(double amountFen) {
        // Grouped two-decimal form with the yuan sign in front, so 1990 fen becomes "¥19.90".
        return String.valueOf('¥') + formatGroupedPrice(amountFen);
    }

    public static String prefixYuanSymbol(String priceWithoutSymbol) {
        return String.valueOf('¥') + priceWithoutSymbol;
    }

    public static String formatGroupedPrice(double amountFen) {
        return groupedTwoDecimalFormat.format(new BigDecimal(amountFen / 100d));
    }

    public static String formatPlainPrice(double amountFen) {
        return plainTwoDecimalFormat.format(new BigDecimal(amountFen / 100d));
    }

    public static String formatIntegerPrice(double amountFen) {
        return groupedIntegerFormat.format(new BigDecimal(amountFen / 100d));
    }

    public static String formatOptionalPrice(double amountFen) {
        return optionalDecimalFormat.format(new BigDecimal(amountFen / 100d));
    }

    /**
     * With no hint given, the empty-input toast shows the field's own hint text.
     */
    public static long parseAmountFen(EditText editText) {
        return parseAmountFenWithHint(editText, null);
    }

    public static long parseAmountFenWithHint(EditText editText, String hint) {
        String amountStr = editText.getText().toString().trim();
        long amountFen = -1;
        if (!TextUtils.isEmpty(amountStr)) {
            try {
                // Rounded to the fen: "19.9" gives 1990.
                amountFen = Math.round(Double.parseDouble(amountStr) * 100);
                // Only 1 fen up to Integer.MAX_VALUE is accepted. Zero, negative or larger values
                // are rejected, and focus returns to the field with the keyboard open so the user
                // can correct it.
                if (amountFen > Integer.MAX_VALUE || amountFen <= 0) {
                    Application.showToast("您输入的金额不合法,请重新输入");
                    amountFen = -1;
                    editText.requestFocus();
                    KeyboardUtils.showKeyboard(editText);
                }
            } catch (NumberFormatException e) {
                Application.showToast("您输入的金额不合法,请重新输入");
                editText.requestFocus();
                KeyboardUtils.showKeyboard(editText);
            }
        } else {
            // A non-empty hint argument replaces the EditText's own hint as the toast text.
            Application.showToast(TextUtils.isEmpty(hint) ? editText.getHint().toString() : hint);
            editText.requestFocus();
            KeyboardUtils.showKeyboard(editText);
        }
        return amountFen;
    }

    /**
     * Applies the same parsing and range rules to a plain string; it shows toasts but touches no
     * view.
     */
    public static long parseFenFromString(String amountYuan, String hint) {
        long amountFen = -1;
        if (!TextUtils.isEmpty(amountYuan)) {
            try {
                amountFen = Math.round(Double.parseDouble(amountYuan) * 100);
                if (amountFen > Integer.MAX_VALUE || amountFen <= 0) {
                    Application.showToast("您输入的金额不合法,请重新输入");
                    amountFen = -1;
                }
            } catch (NumberFormatException e) {
                Application.showToast("您输入的金额不合法,请重新输入");
            }
        } else {
            Application.showToast(hint);
        }
        return amountFen;
    }

}
