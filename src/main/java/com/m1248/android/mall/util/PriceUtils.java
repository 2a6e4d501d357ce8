package com.m1248.android.mall.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Yuan amounts typed by the user are turned into fen (1/100 yuan); fen from the server into yuan.
 */
public class PriceUtils {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * "12.5" gives 1250; more than two decimals are rounded half up to the fen. Empty or
     * unparsable input gives 0.
     */
    public static int parsePrice(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return 0;
        }
        try {
            return new BigDecimal(yuan.trim()).multiply(HUNDRED).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int yuanToCent(String yuan) {
        return parsePrice(yuan);
    }

    public static BigDecimal centToYuan(long fen) {
        return new BigDecimal(fen).divide(HUNDRED);
    }

    /**
     * The fee taken off a yuan price at feeRate percent.
     */
    public static BigDecimal calculateFee(BigDecimal price, int feeRate) {
        return price.multiply(new BigDecimal(feeRate)).divide(HUNDRED);
    }

    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return a.subtract(b);
    }

    /**
     * Rounds a yuan amount half up to whole fen.
     */
    public static BigDecimal round(BigDecimal yuan) {
        return roundToCent(yuan);
    }

    public static BigDecimal roundToCent(BigDecimal yuan) {
        return yuan.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal roundUp(BigDecimal yuan) {
        return yuan.setScale(2, BigDecimal.ROUND_UP);
    }
}
