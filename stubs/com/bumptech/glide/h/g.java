// Stand-in for the obfuscated name com.bumptech.glide.h.g: Glide 4's request.RequestOptions.
package com.bumptech.glide.h;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class g extends RequestOptions {

    /** centerCrop() */
    public g iK() {
        return (g) centerCrop();
    }

    /** transform(transformation) */
    public g b(Transformation<Bitmap> transformation) {
        return (g) transform(transformation);
    }
}
