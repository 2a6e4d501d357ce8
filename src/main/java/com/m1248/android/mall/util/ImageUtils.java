/*
 * Static helpers for local pictures, with no state shared between calls. Both decoders first do a
 * bounds-only pass to read the size, then decode again with a power-of-two inSampleSize.
 * readPictureDegree and rotateBitmap together turn a camera shot upright, scaleBitmapToWidth keeps
 * the aspect ratio, and saveBitmap picks PNG or JPEG from the path's extension.
 */
package com.m1248.android.mall.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding, rotating, scaling and saving of local pictures (camera shots, posters).
 */
public class ImageUtils {

    /**
     * Decodes with the largest power-of-two sample size that keeps the picture at least
     * reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Example: a 4000x3000 file asked for 1000x1000 goes from 1 to 2 (2000x1500 meets both)
        // and stops before 4 because 3000/4 = 750 < 1000, so the result is 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Decodes so that neither side is much larger than maxSize.
     */
    public static Bitmap decodeBitmapWithinBounds(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The loop stops once halving again would drop below maxSize, so a side can come out just
        // under twice maxSize: a 3999-pixel side with 1000 stops at 2 and decodes to about 1999.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The rotation in degrees that the camera wrote into the file's EXIF data, 0 when none.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file counts as upright instead of failing the caller.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees == 0) {
            // For null or 0 degrees the caller gets back the very object it passed in.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the rotated pixels; the input bitmap is left as is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        // The multiplication comes first in integer math: 3000 wide by 4000 high scaled to width
        // 720 gives 4000*720/3000 = 960.
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void saveBitmap(String path, Bitmap bitmap, int quality) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            // Any path not ending in lowercase ".png" is written as JPEG; PNG ignores quality.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            // The finally block closes the stream even when compress or flush throws.
            out.close();
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // The isRecycled check makes a second call on the same bitmap harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
