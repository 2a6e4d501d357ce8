/*
 * Loads images into ImageView targets with Glide, and also fetches raw bitmaps. The short load*
 * entry points only pick crop, circle and placeholder settings, then pass them to loadWithFallback
 * or loadRoundedFull. Those two build a RequestOptions step by step and start one Glide request
 * tied to the view's context. loadBitmap instead hands the decoded Bitmap to a BitmapCallback. No
 * state is kept between calls, so each request stands alone.
 */
package com.m1248.android.mall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.m1248.android.base.R;
import com.midatia.common.kit.util.KeyboardUtils;

public class ImageLoader {

    /**
     * Center-cropped, no circle crop, with a light gray color resource as the placeholder.
     */
    public static void loadGrayPlaceholder(ImageView imageView, String url) {
        loadWithFallback(imageView, null, url, true, false, R.color.lightest_gray);
    }

    /**
     * Both center-cropped and circle-cropped, with the default head image as placeholder, so a
     * round default shows until the real image arrives.
     */
    public static void loadHeadDefault(ImageView imageView, String url) {
        loadWithFallback(imageView, null, url, true, true, R.mipmap.im_head_default);
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholderResId) {
        loadWithFallback(imageView, null, url, true, true, placeholderResId);
    }

    /**
     * Neither crop is applied; only the gray placeholder is set.
     */
    public static void loadPlain(ImageView imageView, String url) {
        loadWithFallback(imageView, null, url, false, false, R.color.lightest_gray);
    }

    public static void loadWithOptions(ImageView imageView, String url, boolean centerCrop, boolean roundedCorners, int placeholderRes) {
        loadWithFallback(imageView, null, url, centerCrop, roundedCorners, placeholderRes);
    }

    /**
     * thumbnailUrl is optional; when it is non-empty Glide loads it as a preview that shows until
     * url finishes. The roundedCorners flag applies a circle crop, not a corner radius;
     * loadRoundedFull is the path that uses a radius.
     */
    public static void loadWithFallback(ImageView imageView, @Nullable String thumbnailUrl, String url,boolean centerCrop,boolean roundedCorners,int placeholderRes) {
        RequestOptions options = new RequestOptions();
        if (centerCrop) {
            options = options.centerCrop();
        }
        if (roundedCorners) {
            options = options.circleCrop();
        }
        // A zero or negative id means no placeholder, so callers pass 0 to skip it.
        if (placeholderRes > 0) {
            options = options.placeholder(placeholderRes);
        }
        // The options are built before this check, but no request starts for a null view or a view
        // without a context, so such calls just return.
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            Glide.with(imageView.getContext()).load(url).thumbnail(Glide.with(imageView.getContext()).load(thumbnailUrl)).apply(options).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Cancels any pending Glide load for the view and releases what it holds. Unlike the load
     * methods, there is no null check, so the view must not be null.
     */
    public static void clearImage(ImageView imageView) {
        Glide.with(imageView.getContext()).clear(imageView);
    }

    public static void displayResource(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * fitCenter scales the whole image to fit the view without cropping; no placeholder is set.
     */
    public static void loadFull(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }

    public static void loadRounded(ImageView imageView, String url, int radius) {
        loadRoundedOptions(imageView, url, false, radius, true, R.color.lightest_gray);
    }

    public static void loadRoundedSized(ImageView imageView, String url, int radius, int placeHolderRes) {
        loadRoundedOptions(imageView, url, false, radius, true, placeHolderRes);
    }

    public static void loadRoundedOptions(ImageView imageView, String url, boolean scaleDown, int corners, boolean centerCrop, int placeholderColor) {
        loadRoundedFull(imageView, url, scaleDown, corners, centerCrop, placeholderColor, 0);
    }

    /**
     * scaleDown selects a circle crop and then ignores corners. Otherwise a positive corners value
     * in dp is converted to pixels. With centerCrop, both steps go into one MultiTransformation
     * with center crop first, because transform sets the transformation anew rather than adding to
     * the earlier centerCrop. A positive sizeCount is used as the error drawable resource.
     */
    public static void loadRoundedFull(ImageView imageView, String url, boolean scaleDown, int corners, boolean centerCrop, int placeholderColor, int sizeCount) {
        RequestOptions options = new RequestOptions();
        if (centerCrop) {
            options = options.centerCrop();
        }
        if (scaleDown) {
            options = options.circleCrop();
        } else {
            if (corners > 0) {
                RoundedCorners rounded = new RoundedCorners((int) KeyboardUtils.dpToPx(corners));
                options = centerCrop ? options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), rounded)) : options.transform(rounded);
            }
        }
        if (placeholderColor > 0) {
            options = options.placeholder(placeholderColor);
        }
        if (sizeCount > 0) {
            options = options.error(sizeCount);
        }
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Gets success=false with a null bitmap on failure, or true with the loaded bitmap.
     */
    public interface BitmapCallback {
        void onResult(boolean success, Bitmap bitmap);
    }

    /**
     * Loads the full decoded bitmap without a view. The callback may be null, in which case the
     * result is dropped. Results arrive through Glide's target callbacks on the main thread.
     */
    public static void loadBitmap(Context context, String url, BitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The superclass is notified before the failure is passed to the callback.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onResult(true, resource);
                }
            }
        });
    }

}
