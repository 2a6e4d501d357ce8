package com.m1248.android.mall.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field take digits and one point with at most decimalDigits digits after it.
 */
public class DecimalInputFilter implements InputFilter {

    private int decimalDigits = 2;

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        String pattern = decimalDigits > 0 ? "\\d*(\\.\\d{0," + decimalDigits + "})?" : "\\d*";
        if (result.matches(pattern)) {
            return null;
        }
        // The edit is refused: replaced spans keep their old text, insertions become nothing.
        return dest.subSequence(dstart, dend);
    }
}
