// Stand-in for Luban (top.zibin.luban.Luban, not served), under the obfuscated name the app calls it by:
// co(context) = with(context), gI(path) = load(path), ak(path) = get(path). Decodes the image with a
// sample size that brings its long side under 1664 px, and writes it as a quality-60 JPEG into the
// app's cache folder; returns that file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class d_2 {

    private static final int MAX_LONG_SIDE = 1664;
    private static final int QUALITY = 60;

    private final Context context;

    private d_2(Context context) {
        this.context = context;
    }

    /** with(context) */
    public static d_2 co(Context context) {
        return new d_2(context);
    }

    /** load(path): the file is named again to get(path), which does the work. */
    public d_2 gI(String path) {
        return this;
    }

    /** get(path): compresses the file at path. */
    public File ak(String path) throws IOException {
        String from = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(from, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) {
            throw new IOException("not an image: " + from);
        }
        int sample = 1;
        while (longSide / sample > MAX_LONG_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(from, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + from);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
