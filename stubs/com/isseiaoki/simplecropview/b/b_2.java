// Stand-in for SimpleCropView's callback.CropCallback (not served), under the obfuscated name the app
// uses: w(Bitmap) is onSuccess(Bitmap).
package com.isseiaoki.simplecropview.b;

import android.graphics.Bitmap;

public interface b_2 {

    /** onSuccess(cropped) */
    void w(Bitmap cropped);

    void onError(Throwable e);
}
