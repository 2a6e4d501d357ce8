// Stand-in for the obfuscated name com.bumptech.glide.d.d.a.w: Glide 4's
// load.resource.bitmap.RoundedCorners (final there, so this hands on to the same TransformationUtils call).
package com.bumptech.glide.d.d.a;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class w extends BitmapTransformation {

    private final int roundingRadius;
    private final RoundedCorners key;

    public w(int roundingRadius) {
        this.roundingRadius = roundingRadius;
        this.key = new RoundedCorners(roundingRadius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w && ((w) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }
}
