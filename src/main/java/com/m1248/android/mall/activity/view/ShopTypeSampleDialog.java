/*
 * Shows a full-screen sample image for a merchant type and closes when the image is tapped. The
 * constructor does all the work: it picks the image from the type and sets it as the dialog's only
 * content.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.m1248.android.mall.R;

/**
 * Shows the sample licence of a merchant type (0 enterprise, 1 individual); a tap closes it.
 */
public class ShopTypeSampleDialog extends Dialog {

    public ShopTypeSampleDialog(@NonNull Context context, int type) {
        super(context, R.style.Widget_Dialog_Trans);
        // Has to come before setContentView, because Android refuses window features once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView sample = new ImageView(context);
        // Lets the view resize its bounds to the image's aspect ratio.
        sample.setAdjustViewBounds(true);
        // Only 0 picks the enterprise sample; any other value, not just 1, shows the individual
        // sample.
        sample.setImageResource(type == 0 ? R.mipmap.ic_shop_type_sample_enterprise : R.mipmap.ic_shop_type_sample_individual);
        sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(sample);
    }
}
