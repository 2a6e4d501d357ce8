/*
 * String helpers for display: masking, capped counters, percentages, comma joins, pulling image
 * URLs out of HTML and spotting emoji-range characters. The join methods take a count plus an
 * accessor callback, so callers can join any indexed source without first building a list.
 */
package com.m1248.android.mall.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 中间用****替换
     *
     * @param input
     * @return
     */
    public static String maskMiddle(String input) {
        // The middle third is replaced by four asterisks. For "abcdefghijk" (length 11), start is
        // 3 and end is 22 / 3 = 7, giving "abc****hijk".
        int start = input.length() / 3;
        int end = input.length() * 2 / 3;
        StringBuilder builder = new StringBuilder();
        builder.append(input.substring(0, start));
        builder.append("****");
        builder.append(input.substring(end, input.length()));
        return builder.toString();
    }

    public static String formatCount(int count) {
        // Counts above 99 display as "99+".
        return formatLimited(count, 99);
    }

    public static String formatCountDisplay(int count) {
        return formatLimited(count, 99);
    }

    /**
     * 计算百分比
     * @param start
     * @param end
     * @return
     */
    public static String formatPercent(int start, int end) {
        // The cast truncates toward zero, so 1 of 3 gives "33%" and 2 of 3 gives "66%".
        int percent = (int) (start * 1.0f / end * 100.0f);
        return percent + "%";
    }

    public static String formatLimited(int count, int limit) {
        return count <= limit ? String.valueOf(count) : (limit + "+");
    }

    public static String wrapInBrackets(String input) {
        return String.format("[%s]", input);
    }

    /**
     * Asks the accessor for positions 0 to count-1 and joins the values with commas, none
     * trailing. A count of zero or less yields "".
     */
    public static String joinLongs(int count, LongAccessor accessor) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < count; i++) {
            long value = accessor.getLong(i);
            result.append(value);
            if (i < count - 1)
                result.append(",");
        }
        return result.toString();
    }

    public static String joinStrings(int count, StringAccessor accessor) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < count; i++) {
            String value = accessor.getString(i);
            result.append(value);
            if (i < count - 1)
                result.append(",");
        }
        return result.toString();
    }

    public interface LongAccessor {
        long getLong(int position);
    }

    public interface StringAccessor {
        String getString(int position);
    }


    public static  List<String> extractImageUrls(String htmlStr){
        String img="";
        List<String> pics = new ArrayList<>();
        Pattern p_image;
        Matcher m_image;
        // The outer pattern finds img tags case-insensitively. The inner one captures the src
        // value without its opening quote, stopping at a quote, '>' or whitespace. For example,
        // <img src="a.png" alt=x> yields a.png.
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_image = Pattern.compile(regEx_img,Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(htmlStr);
        while(m_image.find())
        {            // 得到<img />数据
            img = m_image.group();
            // 匹配<img>中的src数据
            Matcher m = Pattern.compile("src\\s*=\\s*[\"']?(.*?)([\"']|>|\\s+)").matcher(img);
            while(m.find()){
                pics.add(m.group(1));
            }
        }
        return pics;
    }

    public static boolean containsEmojis(String input) {

        // The two surrogate-pair ranges cover code points U+1F000 to U+1F7FF, and the third covers
        // the BMP symbol block U+2600 to U+27FF.
        String regEx= "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";

        Pattern pattern= Pattern.compile(regEx);

        Matcher   matcher= pattern.matcher(input);

        // A single match anywhere in the input is enough to return true.
        if(matcher.find()){
            return true;
        }

        return false;
    }
}
