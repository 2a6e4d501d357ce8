/*
 * Checks the money helpers that turn integer hundredths of a yuan into plain yuan text and back,
 * their rounding to two places, and the input filter that limits a typed amount to two decimals.
 */
package com.m1248.android.mall.util;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PriceRulesTest {

    @Test
    public void fenAreShownAsPlainYuanThatParsesBack() {
        assertEquals("1234.50", MoneyFormatter.formatPlainPrice(123450));
        assertEquals(123450, PriceUtils.parsePrice(MoneyFormatter.formatPlainPrice(123450)));
        // 12.345 becomes 1235, so the third decimal is rounded half up, not cut off.
        assertEquals(1235, PriceUtils.yuanToCent("12.345"));
        assertEquals(0, PriceUtils.parsePrice(""));
        // round takes 0.795 to 0.80, while roundUp lifts any remainder, so 0.011 becomes 0.02.
        assertEquals(new BigDecimal("0.80"), PriceUtils.round(new BigDecimal("0.795")));
        assertEquals(new BigDecimal("0.02"), PriceUtils.roundUp(new BigDecimal("0.011")));
    }

    @Test
    public void decimalFilterKeepsTwoDecimals() {
        DecimalInputFilter filter = new DecimalInputFilter();
        filter.setDecimalDigits(2);
        SpannableStringBuilder dest = new SpannableStringBuilder("12.3");
        // filter gives null to keep the typed text and an empty string to drop it; with 12.3 and
        // the cursor at 4 there is still room for a second decimal.
        assertNull(filter.filter("4", 0, 1, dest, 4, 4));
        assertEquals("", filter.filter("4", 0, 1, new SpannableStringBuilder("12.34"), 5, 5).toString());
        // A second point is dropped, and so is a letter in the next check.
        assertEquals("", filter.filter(".", 0, 1, new SpannableStringBuilder("12.3"), 4, 4).toString());
        assertEquals("", filter.filter("a", 0, 1, new SpannableStringBuilder("12"), 2, 2).toString());
    }
}
