package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.m1248.android.mall.R;

/**
 * Shows the sample of the licence image asked for under key ("image" is the business licence); a
 * tap closes it. The business licence is the one sample the app's art holds.
 */
public class SampleImageDialog extends Dialog {

    public SampleImageDialog(@NonNull Context context, String key) {
        super(context, R.style.Widget_Dialog_Trans);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView sample = new ImageView(context);
        sample.setAdjustViewBounds(true);
        if ("image".equals(key)) {
            sample.setImageResource(R.mipmap.ic_shop_type_sample_enterprise);
        }
        sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(sample);
    }
}
