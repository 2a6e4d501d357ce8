/*
 * Parses the string returned by the Alipay SDK pay call into its resultStatus and result parts.
 * The constructor keeps the raw string and parses at once; getters then return what was found.
 * Each part is taken from its "key={...}" segment.
 */
package com.m1248.android.mall.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：PayTask.pay 返回的字符串，形如
 * resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private final String rawResult;
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
        // Parsing happens at construction, so the getters are ready right away.
        parse();
    }

    /**
     * Reads the status and the result again from the raw string; a field that is missing stays null.
     */
    public void parse() {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Segments are split on ";" and matched by their leading key. Segments starting with
        // neither key, such as memo, are ignored.
        for (String item : rawResult.split(";")) {
            // Has to be tested before "result", because "resultStatus" also starts with "result"
            // and would otherwise fall into the next branch.
            if (item.startsWith("resultStatus")) {
                resultStatus = valueOf(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = valueOf(item, "result");
            }
        }
    }

    /**
     * Takes the text between "key={" and the last "}". For "resultStatus={9000}" the prefix is 14
     * characters long and "}" sits at index 18, so substring(14, 18) gives "9000".
     */
    private static String valueOf(String item, String key) {
        String prefix = key + "={";
        return item.substring(item.indexOf(prefix) + prefix.length(), item.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
