// Stand-in for Luban (top.zibin.luban.Luban, not served): with(context).load(path).get(path). Decodes the
// image with a sample size that brings its long side under 1664 px, and writes it as a quality-60 JPEG
// into the app's cache folder; returns that file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {

    private static final int MAX_LONG_SIDE = 1664;
    private static final int QUALITY = 60;

    private final Context context;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /** The file is named again to get(path), which does the work. */
    public Luban load(String path) {
        return this;
    }

    /** Compresses the file at path. */
    public File get(String path) throws IOException {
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
