/*
 * Formats a price string by optionally adding a currency sign, shrinking the sign and/or the
 * decimal digits with RelativeSizeSpan, and optionally striking through the whole text. Styling is
 * read from XML attributes at construction. Every later setText call goes through applySmallSpans
 * once initialized is set. setText(double) formats the number to two decimals first.
 */
package com.m1248.android.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.m1248.android.base.R;

import java.text.DecimalFormat;

public class PriceTextView extends TextView {
    /**
     * These values select which part applySmallSpans scales by proportion: the currency sign,
     * nothing, the digits after the point, or both the sign and those digits.
     */
    public static final int TYPE_SYMBOL = 0;
    public static final int TYPE_NONE = 1;
    public static final int TYPE_DECIMAL = 2;
    public static final int TYPE_SYMBOL_DECIMAL = 3;

    /**
     * Without XML attributes these fields keep their Java defaults: proportion 0, no unit, no
     * strikethrough and TYPE_SYMBOL. With TYPE_SYMBOL and no unit, no size span is added.
     */
    private float proportion;

    private boolean strikeThrough;
    private boolean hasUnit;
    private int smallType;
    private boolean initialized;

    public PriceTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Example with a unit and TYPE_DECIMAL: key "12.50" becomes "¥12.50". indexOf(".") is 2, so
     * the span runs from 4 to 6 and covers "50". If key has no point, indexOf returns -1 and the
     * span covers everything after the sign.
     */
    private CharSequence applySmallSpans(CharSequence key) {
        SpannableString formattedText = null;
        if (hasUnit) {
            formattedText = new SpannableString("" + '\u00A5' + key);
            switch (smallType) {
                case TYPE_SYMBOL:
                    formattedText.setSpan(
                            new RelativeSizeSpan(proportion), 0, 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case TYPE_NONE:
                    break;
                case TYPE_DECIMAL:
                    int index = key.toString().indexOf(".") + 2;// 加1为符号位，再加1为"."
                    int length = key.toString().length() + 1;//加一个符号位
                    formattedText.setSpan(
                            new RelativeSizeSpan(proportion), index, length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case TYPE_SYMBOL_DECIMAL:
                    index = key.toString().indexOf(".") + 2;// 加1为符号位，再加1为"."
                    length = key.toString().length() + 1;//加一个符号位
                    formattedText.setSpan(
                            new RelativeSizeSpan(proportion), 0, 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    formattedText.setSpan(
                            new RelativeSizeSpan(proportion), index, length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
            }
        } else {
            // Without a currency sign only TYPE_DECIMAL has an effect. Here the span starts just
            // after the point, or at 0 when there is no point.
            formattedText = new SpannableString("" + key);
            switch (smallType) {
                case TYPE_SYMBOL:
                    break;
                case TYPE_NONE:
                    break;
                case TYPE_DECIMAL:
                    int index =key.toString().indexOf(".") + 1;// 加1为"."
                    int length = key.toString().length();
                    formattedText.setSpan(
                            new RelativeSizeSpan(proportion), index, length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case TYPE_SYMBOL_DECIMAL:
                    break;
            }
        }

        // The strikethrough covers the whole text, including the currency sign.
        if (strikeThrough) {
            formattedText.setSpan(
                    new StrikethroughSpan(), 0,
                    formattedText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        return formattedText;
    }

    /**
     * The TextView constructor may set text before these fields are filled, and initialized blocks
     * spans until then. super.setText(CharSequence) calls the overridden two-argument setText, so
     * the text from XML is re-applied with spans.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
            proportion = typedArray.getFloat(R.styleable.PriceTextView_proportion, 0.6f);
            strikeThrough = typedArray.getBoolean(R.styleable.PriceTextView_strikeThrough, false);
            hasUnit = typedArray.getBoolean(R.styleable.PriceTextView_hasUnit, true);
            smallType = typedArray.getInt(R.styleable.PriceTextView_smallType, TYPE_SYMBOL);
            typedArray.recycle();
        }
        initialized = true;
        super.setText(getText());
    }

    public void setText(double text) {
        // The "0.00" pattern always gives two decimals, so 12.5 becomes "12.50" and TYPE_DECIMAL
        // always has digits to shrink.
        setText(new DecimalFormat("0.00").format(text));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Each call adds the currency sign again when hasUnit is set, so callers must pass the
        // bare number, not text already returned by getText.
        super.setText(initialized ? applySmallSpans(text) : text, type);
    }
}
