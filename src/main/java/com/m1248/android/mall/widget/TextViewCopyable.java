/*
 * TextView that copies its trimmed text to the clipboard on a long press and shows a toast. Each
 * constructor installs this long-click listener right after calling super.
 */
package com.m1248.android.mall.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.m1248.android.mall.Application;
import com.midatia.common.kit.util.KeyboardUtils;

public class TextViewCopyable extends TextView {

    public TextViewCopyable(Context context) {
        super(context);
        setupCopyOnLongClick(context);
    }

    public TextViewCopyable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupCopyOnLongClick(context);
    }

    public TextViewCopyable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupCopyOnLongClick(context);
    }

    /**
     * The four-argument TextView constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = 21)
    public TextViewCopyable(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupCopyOnLongClick(context);
    }

    /**
     * Delegates unchanged; a View holds one long-click listener, so a caller that sets its own
     * replaces the copy behaviour.
     */
    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        super.setOnLongClickListener(l);
    }

    private void setupCopyOnLongClick(Context context) {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Text that is empty or only whitespace is not copied and returns false, leaving
                // the long click unconsumed; text "  ab " copies "ab".
                if (!TextUtils.isEmpty(getText().toString().trim())) {
                    KeyboardUtils.copyToClipboard(getText().toString().trim());
                    // Toast text is fixed and is shown after each successful copy.
                    Application.showToast("已复制");
                    return true;
                }
                return false;
            }
        });
    }

}
