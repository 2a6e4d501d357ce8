// Stand-in for the obfuscated name uk.co.senab.photoview.e_2.d_2: PhotoView 1.x's
// PhotoViewAttacher.OnPhotoTapListener; a(..) receives onPhotoTap.
package uk.co.senab.photoview.e_2;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public interface d_2 extends PhotoViewAttacher.OnPhotoTapListener {

    /** onPhotoTap(view, x, y) */
    void a(View view, float x, float y);

    @Override
    default void onPhotoTap(View view, float x, float y) {
        a(view, x, y);
    }
}
