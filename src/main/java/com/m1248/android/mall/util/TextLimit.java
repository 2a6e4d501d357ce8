/*
 * Caps EditText input length, showing a toast on overflow, and provides two string counters. The
 * length filter uses charLength to measure both the current text and the incoming input.
 */
package com.m1248.android.mall.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.m1248.android.mall.Application;

public class TextLimit {

    /**
     * 限制输入框的字符数，超出时提示errorText并拒绝本次输入
     */
    public static void setMaxLength(Context context,EditText editText,final int maxLength, final String errorText) {
        // setFilters replaces any filters already on the view. The LengthFilter subclass overrides
        // filter without calling super, so its own rule is the only check.
        editText.setFilters(new InputFilter[]
                {
                        new InputFilter.LengthFilter(maxLength)
                        {
                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                                       int dstart, int dend)
                            {
                                // The span being replaced is subtracted from the current text
                                // before the full new input is added. With maxLength 10, 8
                                // existing chars and 3 pasted chars, keep is -1.
                                int keep = maxLength - (charLength(dest.toString()) - (dend - dstart) + charLength(source.toString()));
                                if (keep < 0)
                                {
                                    Application.showToast(errorText);
                                    // Returning an empty string discards the whole edit, so a
                                    // paste that would only partly fit is rejected rather than
                                    // truncated.
                                    return "";
                                }
                                return source;
                            }
                        }
                });

    }

    /**
     * 返回字符串长度，null或空串返回0
     */
    public static int charLength(String str) {
        if ("".equals(str) || null == str) {
            return 0;
        }
        return str.length();
    }

    // 统计无法用单字节表示的字符个数
    public static int countWideChars(String str){
        // str must not be null. Casting to byte keeps the low 8 bits and casting back
        // sign-extends, so every char above 127 differs from itself and is counted: 'a中é' gives 2.
        char[] chars = str.toCharArray();

        int count = 0;


        for (int i=0;i<chars.length;i++){
            if ((char)(byte)chars[i] != chars[i]){
                count ++;
            }
        }
        return count;
    }
}
